/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Tags of one type, in order. */
public class NBTTagList extends NBTBase
{
	private List<NBTBase> tagList = new ArrayList<NBTBase>();
	private byte tagType = 0;

	/** Adds the tag; a tag of another type than the ones already held is left out. */
	public void func_74742_a(NBTBase tag)
	{
		if (tagType == 0)
		{
			tagType = tag.func_74732_a();
		}
		else if (tagType != tag.func_74732_a())
		{
			return;
		}
		tagList.add(tag);
	}

	public NBTTagCompound func_150305_b(int index)
	{
		if (index >= 0 && index < tagList.size() && tagList.get(index).func_74732_a() == 10)
		{
			return (NBTTagCompound) tagList.get(index);
		}
		return new NBTTagCompound();
	}

	public int func_74745_c()
	{
		return tagList.size();
	}

	public int func_150303_d()
	{
		return tagType;
	}

	@Override
	public byte func_74732_a()
	{
		return 9;
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagList copy = new NBTTagList();
		copy.tagType = tagType;
		for (NBTBase tag : tagList)
		{
			copy.tagList.add(tag.func_74737_b());
		}
		return copy;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeByte(tagList.isEmpty() ? 0 : tagType);
		out.writeInt(tagList.size());
		for (NBTBase tag : tagList)
		{
			tag.write(out);
		}
	}

	/**
	 * Reads without Minecraft's checks, which throw on nesting past 512 or a nonempty list of type
	 * 0.
	 */
	@Override
	void read(DataInput in) throws IOException
	{
		tagType = in.readByte();
		int count = in.readInt();
		tagList = new ArrayList<NBTBase>();
		for (int i = 0; i < count; i++)
		{
			NBTBase tag = NBTBase.create(tagType);
			tag.read(in);
			tagList.add(tag);
		}
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof NBTTagList && tagType == ((NBTTagList) other).tagType && tagList.equals(((NBTTagList) other).tagList);
	}

	@Override
	public int hashCode()
	{
		return tagList.hashCode();
	}

	@Override
	public String toString()
	{
		// Joins elements with a comma and space, where Minecraft prints a bare comma.
		return tagList.toString();
	}
}
