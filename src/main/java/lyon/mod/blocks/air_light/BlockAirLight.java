package lyon.mod.blocks.air_light;

import java.util.Random;

import lyon.mod.init.BlockInit;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Air that gives off full light, placed where a held lamp points. Like air it is invisible,
 * replaceable, has no collision, is skipped by ray traces and drops nothing; its tile entity
 * removes it once the lamp stops refreshing it.
 */
public class BlockAirLight extends Block
{
	public BlockAirLight(String name)
	{
		super(Material.field_151579_a);
		this.func_149663_c(name);
		this.setRegistryName("aom", name);
		this.func_149715_a(1.0F);
		
		BlockInit.BLOCKS.add(this);
	}
	
	@Override
	public boolean hasTileEntity(IBlockState state)
	{
		return true;
	}
	
	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return new TileEntityAirLight();
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.INVISIBLE;
	}
	
	@Override
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		return field_185506_k;
	}
	
	@Override
	public boolean func_176209_a(IBlockState state, boolean hitIfLiquid)
	{
		return false;
	}
	
	@Override
	public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos)
	{
		return true;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public int func_149745_a(Random random)
	{
		return 0;
	}
}
