package lyon.mod.blocks.base_blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * An invisible part of a multiblock structure. It has no item of its own: it breaks, drops and
 * reacts to clicks as its main block does.
 */
public class BlockFakeBlock extends Block
{
	/**
	 * The constructor does not add this block to BlockInit.BLOCKS; it reaches registration through
	 * the main block's addFakeBlockToBeRegistered and FAKE_BLOCKS.
	 */
	protected final BlockMultiBlockStructure mainBlock;
	
	public BlockFakeBlock(BlockMultiBlockStructure mainBlock, String name, Material material)
	{
		super(material);
		this.mainBlock = mainBlock;
		this.func_149663_c(name);
		this.setRegistryName("aom", name);
	}
	
	/**
	 * Position of the main block, or null when this part stands alone.
	 */
	public BlockPos getMainBlockPos(World world, IBlockState state, BlockPos pos)
	{
		BlockPos offset = mainBlock.getOffsetFromMultiStructureBlock(world, state, pos);
		// The offset is subtracted, e.g. a part at (10, 65, 10) with offset (0, 1, 0) gives a main
		// block at (10, 64, 10).
		return offset == null ? null : pos.func_177973_b(offset);
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Passes this part's own position and state; the main block resolves the offset itself and
		// calls its activation hook with the main position.
		return mainBlock.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
	}
	
	@Override
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
	{
		BlockPos mainPos = getMainBlockPos(worldIn, state, pos);
		if(mainPos != null)
		{
			// The main block's harvest hook gets the main position and the state read there, not
			// this part's.
			mainBlock.func_176208_a(worldIn, mainPos, worldIn.func_180495_p(mainPos), player);
		}
		super.func_176208_a(worldIn, pos, state, player);
	}
	
	/**
	 * Removing a part removes the main block, which removes the other parts.
	 */
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		super.func_180663_b(worldIn, pos, state);
		// The lookup reads the world block at the main position, so it finds the main block only
		// while it still stands.
		BlockPos mainPos = getMainBlockPos(worldIn, state, pos);
		if(mainPos != null)
		{
			worldIn.func_175698_g(mainPos);
		}
	}
	
	/**
	 * A harvested part drops what the main block drops.
	 */
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Uses the main block's default state at this part's position, so a part never drops
		// anything of its own.
		mainBlock.getDrops(drops, world, pos, mainBlock.func_176223_P(), fortune);
	}
	
	@Override
	public boolean func_149659_a(Explosion explosionIn)
	{
		// No drops of its own from explosions; the main block's onBlockExploded makes them.
		return false;
	}
	
	@Override
	public void onBlockExploded(World world, BlockPos pos, Explosion explosion)
	{
		// The state is read from the world because this hook receives none.
		BlockPos mainPos = getMainBlockPos(world, world.func_180495_p(pos), pos);
		if(mainPos != null)
		{
			mainBlock.onBlockExploded(world, mainPos, explosion);
		}
		super.onBlockExploded(world, pos, explosion);
	}
	
	@Override
	public float func_176195_g(IBlockState state, World worldIn, BlockPos pos)
	{
		// Break speed follows the main block's default state, so every part takes as long to mine
		// as the main block.
		return mainBlock.func_176195_g(mainBlock.func_176223_P(), worldIn, pos);
	}
	
	@Override
	public float func_149638_a(Entity exploder)
	{
		return mainBlock.func_149638_a(exploder);
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.INVISIBLE;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		// Not opaque and not a full cube, so neighbouring faces still render and light passes
		// through.
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
}
