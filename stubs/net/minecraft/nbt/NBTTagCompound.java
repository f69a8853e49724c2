/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Tags by name. A getter finds the default (0, "", an empty tag) when the key is missing or of another type. */
public class NBTTagCompound extends NBTBase
{
	/**
	 * Keeps keys in insertion order, so keySet, write and toString follow it, where Minecraft's
	 * HashMap gives hash order.
	 */
	private final Map<String, NBTBase> tagMap = new LinkedHashMap<String, NBTBase>();

	public Set<String> func_150296_c()
	{
		return tagMap.keySet();
	}

	public void func_74782_a(String key, NBTBase value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException("Invalid null NBT value with key " + key);
		}
		tagMap.put(key, value);
	}

	public void func_74774_a(String key, byte value)
	{
		tagMap.put(key, new NBTTagByte(value));
	}

	public void func_74777_a(String key, short value)
	{
		tagMap.put(key, new NBTTagShort(value));
	}

	public void func_74768_a(String key, int value)
	{
		tagMap.put(key, new NBTTagInt(value));
	}

	public void func_74772_a(String key, long value)
	{
		tagMap.put(key, new NBTTagLong(value));
	}

	public void func_74776_a(String key, float value)
	{
		tagMap.put(key, new NBTTagFloat(value));
	}

	public void func_74780_a(String key, double value)
	{
		tagMap.put(key, new NBTTagDouble(value));
	}

	public void func_74778_a(String key, String value)
	{
		tagMap.put(key, new NBTTagString(value));
	}

	public void func_74783_a(String key, int[] value)
	{
		tagMap.put(key, new NBTTagIntArray(value));
	}

	public void func_74757_a(String key, boolean value)
	{
		func_74774_a(key, (byte) (value ? 1 : 0));
	}

	public void func_186854_a(String key, UUID value)
	{
		func_74772_a(key + "Most", value.getMostSignificantBits());
		func_74772_a(key + "Least", value.getLeastSignificantBits());
	}

	public UUID func_186857_a(String key)
	{
		return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least"));
	}

	public boolean func_186855_b(String key)
	{
		return func_150297_b(key + "Most", 99) && func_150297_b(key + "Least", 99);
	}

	public NBTBase func_74781_a(String key)
	{
		return tagMap.get(key);
	}

	/** The tag's type id, 0 when missing. */
	public byte func_150299_b(String key)
	{
		NBTBase tag = tagMap.get(key);
		return tag == null ? 0 : tag.func_74732_a();
	}

	public boolean func_74764_b(String key)
	{
		return tagMap.containsKey(key);
	}

	/** Whether the key holds a tag of the type (99: any number). */
	public boolean func_150297_b(String key, int type)
	{
		int id = func_150299_b(key);
		return id == type || (type == 99 && id >= 1 && id <= 6);
	}

	private NBTPrimitive number(String key)
	{
		return func_150297_b(key, 99) ? (NBTPrimitive) tagMap.get(key) : new NBTTagByte((byte) 0);
	}

	public byte func_74771_c(String key)
	{
		return number(key).func_150290_f();
	}

	public short func_74765_d(String key)
	{
		return number(key).func_150289_e();
	}

	public int func_74762_e(String key)
	{
		return number(key).func_150287_d();
	}

	public long func_74763_f(String key)
	{
		return number(key).func_150291_c();
	}

	public float func_74760_g(String key)
	{
		return number(key).func_150288_h();
	}

	public double func_74769_h(String key)
	{
		return number(key).func_150286_g();
	}

	public boolean func_74767_n(String key)
	{
		return func_74771_c(key) != 0;
	}

	public String func_74779_i(String key)
	{
		return func_150297_b(key, 8) ? ((NBTTagString) tagMap.get(key)).func_150285_a_() : "";
	}

	public int[] func_74759_k(String key)
	{
		return func_150297_b(key, 11) ? ((NBTTagIntArray) tagMap.get(key)).func_150302_c() : new int[0];
	}

	public NBTTagCompound func_74775_l(String key)
	{
		return func_150297_b(key, 10) ? (NBTTagCompound) tagMap.get(key) : new NBTTagCompound();
	}

	/** The list under the key if its elements have the type (or it is empty), else an empty list. */
	public NBTTagList func_150295_c(String key, int type)
	{
		if (func_150297_b(key, 9))
		{
			NBTTagList list = (NBTTagList) tagMap.get(key);
			if (list.func_74745_c() == 0 || list.func_150303_d() == type)
			{
				return list;
			}
		}
		return new NBTTagList();
	}

	public void func_82580_o(String key)
	{
		tagMap.remove(key);
	}

	@Override
	public byte func_74732_a()
	{
		return 10;
	}

	@Override
	public NBTTagCompound func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> entry : tagMap.entrySet())
		{
			copy.tagMap.put(entry.getKey(), entry.getValue().func_74737_b());
		}
		return copy;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		for (Map.Entry<String, NBTBase> entry : tagMap.entrySet())
		{
			out.writeByte(entry.getValue().func_74732_a());
			out.writeUTF(entry.getKey());
			entry.getValue().write(out);
		}
		out.writeByte(0);
	}

	/**
	 * Reads with no depth or size limit, unlike Minecraft, which throws once nesting passes 512
	 * and charges bytes read to a size tracker.
	 */
	@Override
	void read(DataInput in) throws IOException
	{
		tagMap.clear();
		byte id;
		while ((id = in.readByte()) != 0)
		{
			String key = in.readUTF();
			NBTBase tag = NBTBase.create(id);
			tag.read(in);
			tagMap.put(key, tag);
		}
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof NBTTagCompound && tagMap.equals(((NBTTagCompound) other).tagMap);
	}

	@Override
	public int hashCode()
	{
		return tagMap.hashCode();
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> entry : tagMap.entrySet())
		{
			// Prints every key bare, where Minecraft quotes a key holding characters other than
			// letters, digits and ._+- .
			sb.append(sb.length() == 1 ? "" : ",").append(entry.getKey()).append(':').append(entry.getValue());
		}
		return sb.append('}').toString();
	}
}
