/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fluids;

public interface IFluidTank
{
	FluidStack getFluid();

	int getFluidAmount();

	int getCapacity();

	FluidTankInfo getInfo();

	int fill(FluidStack resource, boolean doFill);

	FluidStack drain(int maxDrain, boolean doDrain);
}
