/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

public class FluidRegistry
{
	private static final Map<String, Fluid> fluids = new HashMap<String, Fluid>();

	/** false when a fluid of that name is already registered. */
	public static boolean registerFluid(Fluid fluid)
	{
		if (fluids.containsKey(fluid.getName()))
		{
			return false;
		}
		fluids.put(fluid.getName(), fluid);
		return true;
	}

	/** null for an unregistered name. */
	public static Fluid getFluid(String fluidName)
	{
		return fluids.get(fluidName);
	}
}
