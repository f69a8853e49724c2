/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Block>
{
	public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
	public static final AxisAlignedBB field_185506_k = null;
	protected static final Random RANDOM = new Random();
	protected final Material field_149764_J;
	protected final BlockStateContainer field_176227_L;
	private IBlockState defaultBlockState;
	protected float field_149782_v;
	protected float field_149781_w;
	protected int field_149784_t;
	private String field_149770_b;
	private CreativeTabs field_149772_a;
	private String harvestTool;
	private int harvestLevel = -1;

	public Block(Material material)
	{
		this.field_149764_J = material;
		this.field_176227_L = this.func_180661_e();
		this.func_180632_j(this.field_176227_L.func_177621_b());
	}

	public static Block func_149634_a(Item item)
	{
		return item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : Blocks.field_150350_a;
	}

	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this);
	}

	protected final void func_180632_j(IBlockState state)
	{
		this.defaultBlockState = state;
	}

	public final IBlockState func_176223_P()
	{
		return defaultBlockState;
	}

	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P();
	}

	public int func_176201_c(IBlockState state)
	{
		// Every state gives 0 here. Minecraft returns 0 only for a state without properties and
		// throws IllegalArgumentException otherwise.
		return 0;
	}

	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		return func_176203_a(meta);
	}

	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		return func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
	}

	public Material func_149688_o(IBlockState state)
	{
		return field_149764_J;
	}

	public Block func_149663_c(String name)
	{
		this.field_149770_b = name;
		return this;
	}

	public String func_149739_a()
	{
		return "tile." + field_149770_b;
	}

	public Block func_149647_a(CreativeTabs tab)
	{
		this.field_149772_a = tab;
		return this;
	}

	public Block func_149711_c(float hardness)
	{
		this.field_149782_v = hardness;
		this.field_149781_w = Math.max(field_149781_w, hardness * 5.0F);
		return this;
	}

	public Block func_149752_b(float resistance)
	{
		this.field_149781_w = resistance * 3.0F;
		return this;
	}

	public float func_176195_g(IBlockState state, World worldIn, BlockPos pos)
	{
		return field_149782_v;
	}

	public float func_149638_a(Entity exploder)
	{
		return field_149781_w / 5.0F;
	}

	public float getExplosionResistance(World world, BlockPos pos, Entity exploder, Explosion explosion)
	{
		return func_149638_a(exploder);
	}

	public Block func_149715_a(float value)
	{
		this.field_149784_t = (int) (15.0F * value);
		return this;
	}

	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return field_149784_t;
	}

	/**
	 * The SoundType argument is ignored, whereas Minecraft's Block stores it as the block's sound.
	 */
	public Block func_149672_a(SoundType sound)
	{
		return this;
	}

	/** Forge: the tool (and its level) needed to harvest the block, the same for all its states. */
	public void setHarvestLevel(String toolClass, int level)
	{
		this.harvestTool = toolClass;
		this.harvestLevel = level;
	}

	public String getHarvestTool(IBlockState state)
	{
		return harvestTool;
	}

	public int getHarvestLevel(IBlockState state)
	{
		return harvestLevel;
	}

	public boolean func_149662_c(IBlockState state)
	{
		return true;
	}

	public boolean func_149686_d(IBlockState state)
	{
		return true;
	}

	public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return field_149764_J.func_76220_a() && func_149662_c(state) && func_149686_d(state);
	}

	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}

	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.SOLID;
	}

	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.SOLID;
	}

	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return field_185505_j;
	}

	/** null: nothing collides with the block. */
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		return func_185496_a(state, worldIn, pos);
	}

	public boolean func_176209_a(IBlockState state, boolean hitIfLiquid)
	{
		return true;
	}

	public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos)
	{
		return field_149764_J.func_76222_j();
	}

	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
	}

	public boolean hasTileEntity(IBlockState state)
	{
		return false;
	}

	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return null;
	}

	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
	}

	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
	}

	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
	{
	}

	/** getPlayerRelativeBlockHardness (Forge's blockStrength): the part of the block one tick of digging breaks. */
	public float func_180647_a(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos)
	{
		float hardness = func_176195_g(state, worldIn, pos);
		if (hardness < 0.0F)
		{
			return 0.0F;
		}
		return player.getDigSpeed(state, pos) / hardness / (canHarvestBlock(worldIn, pos, player) ? 30.0F : 100.0F);
	}

	/** Forge: a block with a harvest tool needs that tool in the main hand at the block's harvest level. */
	public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player)
	{
		IBlockState state = world.func_180495_p(pos);
		String tool = getHarvestTool(state);
		ItemStack stack = player.func_184614_ca();
		// Only the held item's level is compared. Forge first passes any block whose material
		// needs no tool, and it defers to the player's own check when the hand is empty, no tool
		// is set or the level is negative.
		return tool == null || stack.func_77973_b().getHarvestLevel(stack, tool, player, state) >= getHarvestLevel(state);
	}

	/** harvestBlock: the block a player broke (already removed) drops its items. */
	public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack)
	{
		// Only the drops are made, with fortune 0. Minecraft also records the mined stat, adds
		// exhaustion and applies silk touch and fortune.
		func_176226_b(worldIn, pos, state, 0);
	}

	/** Called by the world after the block at pos was replaced. */
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
	}

	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
	}

	public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced)
	{
	}

	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		return Item.func_150898_a(this);
	}

	public int func_149745_a(Random random)
	{
		return 1;
	}

	public int func_180651_a(IBlockState state)
	{
		return 0;
	}

	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		int count = func_149745_a(RANDOM);
		for (int i = 0; i < count; i++)
		{
			Item item = func_180660_a(state, RANDOM, fortune);
			if (item != Items.field_190931_a)
			{
				drops.add(new ItemStack(item, 1, func_180651_a(state)));
			}
		}
	}

	public final void func_176226_b(World worldIn, BlockPos pos, IBlockState state, int fortune)
	{
		func_180653_a(worldIn, pos, state, 1.0F, fortune);
	}

	/** Drops each of getDrops with the chance, as item entities at the block (server only). */
	public void func_180653_a(World worldIn, BlockPos pos, IBlockState state, float chance, int fortune)
	{
		if (worldIn.field_72995_K)
		{
			return;
		}
		// Unlike Forge, no harvest-drops event is posted, so handlers cannot change the list or
		// the chance.
		NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		getDrops(drops, worldIn, pos, state, fortune);
		for (ItemStack drop : drops)
		{
			if (worldIn.field_73012_v.nextFloat() <= chance)
			{
				func_180635_a(worldIn, pos, drop);
			}
		}
	}

	public static void func_180635_a(World worldIn, BlockPos pos, ItemStack stack)
	{
		if (!worldIn.field_72995_K && !stack.func_190926_b())
		{
			// The item spawns at the exact centre with no pickup delay. Minecraft offsets it
			// randomly, sets the default delay and skips spawning when doTileDrops is off.
			worldIn.func_72838_d(new EntityItem(worldIn, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack));
		}
	}

	public boolean func_149659_a(Explosion explosionIn)
	{
		return true;
	}

	public void onBlockExploded(World world, BlockPos pos, Explosion explosion)
	{
		world.func_175698_g(pos);
		func_180652_a(world, pos, explosion);
	}

	public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn)
	{
	}

	public boolean addHitEffects(IBlockState state, World worldObj, RayTraceResult target, ParticleManager manager)
	{
		return false;
	}

	public boolean addDestroyEffects(World world, BlockPos pos, ParticleManager manager)
	{
		return false;
	}

	@Override
	public String toString()
	{
		return "Block{" + getRegistryName() + "}";
	}
}
