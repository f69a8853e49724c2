/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.common.capabilities;

import java.util.concurrent.Callable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

/** One registered capability type: its interface name, storage and default factory. Compared by identity. */
public class Capability<T>
{
	private final String name;
	private final IStorage<T> storage;
	private final Callable<? extends T> factory;

	Capability(String name, IStorage<T> storage, Callable<? extends T> factory)
	{
		this.name = name;
		this.storage = storage;
		this.factory = factory;
	}

	public IStorage<T> getStorage()
	{
		return storage;
	}

	public T getDefaultInstance()
	{
		try
		{
			return factory.call();
		}
		catch (Exception e)
		{
			throw new RuntimeException("Could not create the default instance of " + name, e);
		}
	}

	@SuppressWarnings("unchecked")
	public <R> R cast(T instance)
	{
		return (R) instance;
	}

	@Override
	public String toString()
	{
		return "Capability[" + name + "]";
	}

	public static interface IStorage<T>
	{
		NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side);

		void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt);
	}
}
