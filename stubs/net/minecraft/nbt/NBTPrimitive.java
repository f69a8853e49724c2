/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.nbt;

/** A number tag; equal when type and value are equal. */
public abstract class NBTPrimitive extends NBTBase
{
	abstract Number value();

	public long func_150291_c()
	{
		return value().longValue();
	}

	public int func_150287_d()
	{
		return value().intValue();
	}

	public short func_150289_e()
	{
		return value().shortValue();
	}

	public byte func_150290_f()
	{
		return value().byteValue();
	}

	public double func_150286_g()
	{
		return value().doubleValue();
	}

	public float func_150288_h()
	{
		return value().floatValue();
	}

	@Override
	public boolean equals(Object other)
	{
		return other != null && other.getClass() == getClass() && value().equals(((NBTPrimitive) other).value());
	}

	@Override
	public int hashCode()
	{
		return value().hashCode() * 31 + func_74732_a();
	}

	@Override
	public String toString()
	{
		return value().toString();
	}
}
