/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

/** Entries by registry name; it also serves as the vanilla registry of its type (numbers given in order). */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> extends RegistryNamespaced<ResourceLocation, V> implements IForgeRegistry<V>
{
	/** type: the entries' base class, as Forge's registries are built. */
	public ForgeRegistry(Class<V> type)
	{
	}

	@Override
	public void register(V value)
	{
		ResourceLocation key = value.getRegistryName();
		if (key == null)
		{
			throw new IllegalStateException("Can't use a null-name for the registry, object " + value);
		}
		V old = registryObjects.get(key);
		if (old != null && old != value)
		{
			throw new IllegalArgumentException("The name " + key + " has been registered twice, for " + old + " and " + value);
		}
		func_82595_a(key, value);
	}

	@SafeVarargs
	@Override
	public final void registerAll(V... values)
	{
		for (V value : values)
		{
			register(value);
		}
	}

	@Override
	public V getValue(ResourceLocation key)
	{
		return registryObjects.get(key);
	}

	@Override
	public Collection<V> getValues()
	{
		return Collections.unmodifiableList(new ArrayList<V>(registryObjects.values()));
	}
}
