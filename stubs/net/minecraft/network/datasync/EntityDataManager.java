/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.network.datasync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.entity.Entity;

/** Holds an entity's synced values; set marks a value dirty so the entity tracker copies it to the client. */
public class EntityDataManager
{
	private static final Map<Class<? extends Entity>, Integer> NEXT_ID = new HashMap<Class<? extends Entity>, Integer>();
	private final Entity entity;
	private final Map<Integer, DataEntry<?>> entries = new TreeMap<Integer, DataEntry<?>>();

	public EntityDataManager(Entity entity)
	{
		this.entity = entity;
	}

	/** createKey: ids continue after the nearest superclass that made keys. */
	public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer)
	{
		int id = 0;
		for (Class<?> c = clazz; c != null; c = c.getSuperclass())
		{
			if (NEXT_ID.containsKey(c))
			{
				id = NEXT_ID.get(c);
				break;
			}
		}
		NEXT_ID.put(clazz, id + 1);
		return new DataParameter<T>(id, serializer);
	}

	/** register */
	public <T> void func_187214_a(DataParameter<T> key, T value)
	{
		if (this.entries.containsKey(key.func_187155_a()))
		{
			throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + " in " + this.entity.getClass());
		}
		this.entries.put(key.func_187155_a(), new DataEntry<T>(key, value));
	}

	/** get */
	@SuppressWarnings("unchecked")
	public <T> T func_187225_a(DataParameter<T> key)
	{
		DataEntry<?> e = this.entries.get(key.func_187155_a());
		if (e == null)
		{
			throw new IllegalArgumentException("Unregistered data key " + key.func_187155_a() + " in " + this.entity.getClass());
		}
		return (T) e.value;
	}

	/** set: a changed value is stored and marked dirty */
	@SuppressWarnings("unchecked")
	public <T> void func_187227_b(DataParameter<T> key, T value)
	{
		DataEntry<T> e = (DataEntry<T>) this.entries.get(key.func_187155_a());
		if (e == null)
		{
			throw new IllegalArgumentException("Unregistered data key " + key.func_187155_a() + " in " + this.entity.getClass());
		}
		if (value == null ? e.value != null : !value.equals(e.value))
		{
			e.value = value;
			e.dirty = true;
		}
	}

	/** getDirty: the changed entries (all of them when all is set), as copies a client would receive; clears the marks */
	public List<DataEntry<?>> func_187221_b(boolean all)
	{
		List<DataEntry<?>> list = new ArrayList<DataEntry<?>>();
		for (DataEntry<?> e : this.entries.values())
		{
			if (e.dirty || all)
			{
				list.add(e.copy());
			}
			e.dirty = false;
		}
		return list;
	}

	/** setEntryValues: applies values received from the server */
	@SuppressWarnings("unchecked")
	public void func_187218_a(List<DataEntry<?>> list)
	{
		for (DataEntry<?> in : list)
		{
			DataEntry<Object> e = (DataEntry<Object>) this.entries.get(in.key.func_187155_a());
			if (e != null)
			{
				e.value = in.value;
			}
		}
	}

	public static class DataEntry<T>
	{
		private final DataParameter<T> key;
		private T value;
		private boolean dirty;

		public DataEntry(DataParameter<T> key, T value)
		{
			this.key = key;
			this.value = value;
		}

		private DataEntry<T> copy()
		{
			return new DataEntry<T>(this.key, this.key.func_187156_b().func_192717_a(this.value));
		}
	}
}
