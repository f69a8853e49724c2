/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fluids.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class CapabilityFluidHandler
{
	public static final Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY = CapabilityManager.INSTANCE.create(IFluidHandler.class, null, null);
}
