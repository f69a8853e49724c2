package lyon.mod.blocks.base_blocks;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.Main;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/**
 * Main block of a structure made of itself and fake blocks at fixed offsets. The fakes are placed
 * with it and removed with it, and clicks, harvests and explosions on a fake are handed to the
 * main block through the hooks below, with the main block's position.
 */
public class BlockMultiBlockStructure extends Block
{
	/**
	 * Fake blocks of every structure; they are registered after BlockInit.BLOCKS.
	 */
	public static final List<Block> FAKE_BLOCKS = new ArrayList<Block>();
	
	private final List<BlockFakeBlock> fakeBlocks = new ArrayList<BlockFakeBlock>();
	private final List<Block> structureBlocks = new ArrayList<Block>();
	private final List<BlockPos> structureOffsets = new ArrayList<BlockPos>();
	
	public BlockMultiBlockStructure(String name, Material material)
	{
		super(material);
		this.func_149663_c(name);
		this.setRegistryName("aom", name);
		this.func_149647_a(Main.AOMTAB);
	}
	
	public void addFakeBlockToBeRegistered(BlockFakeBlock block)
	{
		fakeBlocks.add(block);
		FAKE_BLOCKS.add(block);
	}
	
	public BlockFakeBlock getFakeBlockFromClass(Class<? extends BlockFakeBlock> c)
	{
		for(BlockFakeBlock block : fakeBlocks)
		{
			if(block.getClass() == c)
			{
				return block;
			}
		}
		return null;
	}
	
	public void addBlockToMultiBlockStructure(Block block, BlockPos offset)
	{
		structureBlocks.add(block);
		structureOffsets.add(offset);
	}
	
	public boolean belongsBlockToMultiBlockStructure(World world, IBlockState state, BlockPos pos)
	{
		return getOffsetFromMultiStructureBlock(world, state, pos) != null;
	}
	
	/**
	 * Offset of the block at pos from the main block: (0, 0, 0) for the main block, the registered
	 * offset for a part whose main block stands at pos minus that offset, else null.
	 */
	public BlockPos getOffsetFromMultiStructureBlock(World world, IBlockState state, BlockPos pos)
	{
		if(state.func_177230_c() == this)
		{
			return BlockPos.field_177992_a;
		}
		for(int i = 0; i < structureBlocks.size(); i++)
		{
			if(structureBlocks.get(i) == state.func_177230_c() && world.func_180495_p(pos.func_177973_b(structureOffsets.get(i))).func_177230_c() == this)
			{
				return structureOffsets.get(i);
			}
		}
		return null;
	}
	
	public boolean onMultiBlockStructureActivated(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		return false;
	}
	
	/**
	 * Runs before the structure is removed by a player.
	 */
	public void onMultiBlockStructureHarvested(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
	{
	}
	
	/**
	 * Runs before the structure is removed by an explosion and before its drops are made.
	 */
	public void onMultiBlockStructureDestroyedByExplosion(World worldIn, BlockPos pos, Explosion explosionIn)
	{
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		BlockPos offset = getOffsetFromMultiStructureBlock(worldIn, state, pos);
		if(offset == null)
		{
			return false;
		}
		BlockPos mainPos = pos.func_177973_b(offset);
		return onMultiBlockStructureActivated(worldIn, mainPos, worldIn.func_180495_p(mainPos), playerIn, hand, facing, hitX, hitY, hitZ);
	}
	
	/**
	 * Every part of the structure needs a replaceable block at its place.
	 */
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		for(BlockPos offset : structureOffsets)
		{
			if(!super.func_176196_c(worldIn, pos.func_177971_a(offset)))
			{
				return false;
			}
		}
		return super.func_176196_c(worldIn, pos);
	}
	
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		super.func_180633_a(worldIn, pos, state, placer, stack);
		for(int i = 0; i < structureBlocks.size(); i++)
		{
			worldIn.func_175656_a(pos.func_177971_a(structureOffsets.get(i)), structureBlocks.get(i).func_176223_P());
		}
	}
	
	/**
	 * Removes the parts that are still standing; a part's own removal removes the main block.
	 */
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		super.func_180663_b(worldIn, pos, state);
		for(int i = 0; i < structureBlocks.size(); i++)
		{
			BlockPos partPos = pos.func_177971_a(structureOffsets.get(i));
			if(worldIn.func_180495_p(partPos).func_177230_c() == structureBlocks.get(i))
			{
				worldIn.func_175698_g(partPos);
			}
		}
	}
	
	@Override
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
	{
		onMultiBlockStructureHarvested(worldIn, pos, state, player);
		super.func_176208_a(worldIn, pos, state, player);
	}
	
	/**
	 * Drops are made in onBlockExploded, after the explosion hook.
	 */
	@Override
	public boolean func_149659_a(Explosion explosionIn)
	{
		return false;
	}
	
	@Override
	public void onBlockExploded(World world, BlockPos pos, Explosion explosion)
	{
		onMultiBlockStructureDestroyedByExplosion(world, pos, explosion);
		if(!world.field_72995_K)
		{
			this.func_176226_b(world, pos, world.func_180495_p(pos), 0);
		}
		super.onBlockExploded(world, pos, explosion);
	}
}
