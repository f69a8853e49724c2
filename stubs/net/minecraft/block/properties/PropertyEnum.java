/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & net.minecraft.util.IStringSerializable> implements IProperty<T>
{
	private final String name;
	private final Class<T> valueClass;
	private final Collection<T> allowedValues;

	protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowedValues)
	{
		this.name = name;
		this.valueClass = valueClass;
		this.allowedValues = Collections.unmodifiableCollection(allowedValues);
	}

	@SafeVarargs
	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz, T... values)
	{
		return new PropertyEnum<T>(name, clazz, Arrays.asList(values));
	}

	@Override
	public String func_177701_a()
	{
		return name;
	}

	@Override
	public Collection<T> func_177700_c()
	{
		return allowedValues;
	}

	@Override
	public Class<T> func_177699_b()
	{
		return valueClass;
	}

	@Override
	public String func_177702_a(T value)
	{
		return value.func_176610_l();
	}

	@Override
	public String toString()
	{
		return name;
	}
}
