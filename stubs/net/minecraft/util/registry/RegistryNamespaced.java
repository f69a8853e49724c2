/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Objects by key and by a number given in the order they are put in. */
public class RegistryNamespaced<K, V>
{
	protected final Map<K, V> registryObjects = new LinkedHashMap<K, V>();
	private final List<V> byId = new ArrayList<V>();
	private final Map<V, Integer> ids = new IdentityHashMap<V, Integer>();

	public void func_82595_a(K key, V value)
	{
		registryObjects.put(key, value);
		if (!ids.containsKey(value))
		{
			ids.put(value, byId.size());
			byId.add(value);
		}
	}

	/** -1 for an object never put in. */
	public int func_148757_b(V value)
	{
		Integer id = ids.get(value);
		return id == null ? -1 : id;
	}

	/** null for an unknown number. */
	public V func_148754_a(int id)
	{
		return id >= 0 && id < byId.size() ? byId.get(id) : null;
	}
}
