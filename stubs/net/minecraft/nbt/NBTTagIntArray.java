/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase
{
	private int[] data;

	public NBTTagIntArray(int[] data)
	{
		this.data = data;
	}

	public int[] func_150302_c()
	{
		return data;
	}

	@Override
	public byte func_74732_a()
	{
		return 11;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagIntArray(data.clone());
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeInt(data.length);
		for (int value : data)
		{
			out.writeInt(value);
		}
	}

	/**
	 * Reads any length the stream gives, where Minecraft charges the array to a size tracker that
	 * throws past its limit.
	 */
	@Override
	void read(DataInput in) throws IOException
	{
		data = new int[in.readInt()];
		for (int i = 0; i < data.length; i++)
		{
			data[i] = in.readInt();
		}
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof NBTTagIntArray && Arrays.equals(data, ((NBTTagIntArray) other).data);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(data);
	}

	@Override
	public String toString()
	{
		return "[I;" + Arrays.toString(data).replaceAll("[\\[\\] ]", "") + "]";
	}
}
