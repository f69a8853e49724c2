/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack
{
	public int amount;
	public NBTTagCompound tag;
	private final Fluid fluid;

	public FluidStack(Fluid fluid, int amount)
	{
		// Unlike Forge, an unregistered fluid is accepted here; only null throws.
		if (fluid == null)
		{
			throw new IllegalArgumentException("Cannot create a fluidstack from a null fluid");
		}
		this.fluid = fluid;
		this.amount = amount;
	}

	public FluidStack(Fluid fluid, int amount, NBTTagCompound nbt)
	{
		this(fluid, amount);
		if (nbt != null)
		{
			this.tag = nbt.func_74737_b();
		}
	}

	public final Fluid getFluid()
	{
		return fluid;
	}

	public FluidStack copy()
	{
		return new FluidStack(fluid, amount, tag);
	}

	/** Same fluid and tag, any amount. */

	@Override
	public String toString()
	{
		return amount + "x" + fluid.getName();
	}
}
