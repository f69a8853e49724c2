/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;

/** The providers attached to one object (the parent's own first); saves the serializable ones under their keys. */
public final class CapabilityDispatcher implements ICapabilitySerializable<NBTTagCompound>
{
	private final List<ICapabilityProvider> caps = new ArrayList<ICapabilityProvider>();
	private final List<INBTSerializable<NBTBase>> writers = new ArrayList<INBTSerializable<NBTBase>>();
	private final List<String> names = new ArrayList<String>();

	@SuppressWarnings("unchecked")
	public CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> list, ICapabilityProvider parent)
	{
		if (parent != null)
		{
			caps.add(parent);
			if (parent instanceof INBTSerializable)
			{
				writers.add((INBTSerializable<NBTBase>) parent);
				names.add("Parent");
			}
		}
		for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : list.entrySet())
		{
			caps.add(entry.getValue());
			if (entry.getValue() instanceof INBTSerializable)
			{
				writers.add((INBTSerializable<NBTBase>) entry.getValue());
				names.add(entry.getKey().toString());
			}
		}
	}

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		for (ICapabilityProvider cap : caps)
		{
			if (cap.hasCapability(capability, facing))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		for (ICapabilityProvider cap : caps)
		{
			T ret = cap.getCapability(capability, facing);
			if (ret != null)
			{
				return ret;
			}
		}
		return null;
	}

	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		for (int i = 0; i < writers.size(); i++)
		{
			NBTBase tag = writers.get(i).serializeNBT();
			// This stub skips a writer that returns null; Forge sets each writer's tag under its
			// name without that check.
			if (tag != null)
			{
				nbt.func_74782_a(names.get(i), tag);
			}
		}
		return nbt;
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		for (int i = 0; i < writers.size(); i++)
		{
			if (nbt.func_74764_b(names.get(i)))
			{
				writers.get(i).deserializeNBT(nbt.func_74781_a(names.get(i)));
			}
		}
	}
}
