/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.items.CapabilityItemHandler;

public class CapabilityManager
{
	public static final CapabilityManager INSTANCE = new CapabilityManager();
	private final Map<String, Capability<?>> providers = new LinkedHashMap<String, Capability<?>>();

	static
	{
		// Forge's own capabilities are there from the start, as Forge registers them before any mod.
		Object[] forgeCapabilities = {CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY};
	}

	/** Creates the capability of the interface and fills the @CapabilityInject fields that name it. */
	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory)
	{
		create(type, storage, factory);
	}

	/** Stand-in: register, returning the capability (Forge's own capabilities are kept in constants). */
	public <T> Capability<T> create(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory)
	{
		String name = type.getName().intern();
		if (providers.containsKey(name))
		{
			throw new IllegalArgumentException("Can not register a capability implementation multiple times: " + name);
		}
		Capability<T> cap = new Capability<T>(name, storage, factory);
		providers.put(name, cap);
		Loader.instance().injectCapability(name, cap);
		return cap;
	}

	/** Stand-in: how many capabilities are registered (the start's summary). */
	public int capabilityCount()
	{
		return providers.size();
	}
}
