/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Prints without Minecraft's d suffix, via the inherited toString.
 */
public class NBTTagDouble extends NBTPrimitive
{
	private double data;

	public NBTTagDouble(double data)
	{
		this.data = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 6;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagDouble(data);
	}

	@Override
	Number value()
	{
		return data;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeDouble(data);
	}

	@Override
	void read(DataInput in) throws IOException
	{
		data = in.readDouble();
	}
}
