/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Prints without Minecraft's s suffix, via the inherited toString.
 */
public class NBTTagShort extends NBTPrimitive
{
	private short data;

	public NBTTagShort(short data)
	{
		this.data = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 2;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagShort(data);
	}

	@Override
	Number value()
	{
		return data;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeShort(data);
	}

	@Override
	void read(DataInput in) throws IOException
	{
		data = in.readShort();
	}
}
