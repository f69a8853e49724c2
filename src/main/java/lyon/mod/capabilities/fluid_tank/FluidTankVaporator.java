package lyon.mod.capabilities.fluid_tank;

import lyon.mod.init.FluidInit;

/**
 * The vaporator's tank: holds up to 1000 mB of gas only, filled and drained from outside.
 */
public class FluidTankVaporator extends FluidTank
{
	public FluidTankVaporator()
	{
		this.capacity = 1000;
		this.canFill = true;
		this.canDrain = true;
		this.acceptedFluids.add(FluidInit.GAS);
	}
}
