/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fluids;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** The block of a fluid: no collision, not solid; the stand-in does not simulate fluid flow. */
public abstract class BlockFluidBase extends net.minecraft.block.Block
{
	protected final Fluid definedFluid;

	public BlockFluidBase(Fluid fluid, Material material)
	{
		super(material);
		this.definedFluid = fluid;
	}

	public Fluid getFluid()
	{
		return definedFluid;
	}

	@Override
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		return field_185506_k;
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
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.TRANSLUCENT;
	}
}
