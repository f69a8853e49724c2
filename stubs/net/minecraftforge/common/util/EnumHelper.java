/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.common.util;

import java.lang.reflect.Field;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.util.SoundEvent;

/** Makes new constants of the material enums at run time (allocated without a constructor, fields set directly). */
public class EnumHelper
{
	private static int nextOrdinal = 1000;

	public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability)
	{
		return addEnum(Item.ToolMaterial.class, name, new String[] {"harvestLevel", "maxUses", "efficiency", "attackDamage", "enchantability"},
				harvestLevel, maxUses, efficiency, damage, enchantability);
	}

	public static ItemArmor.ArmorMaterial addArmorMaterial(String name, String textureName, int durability, int[] reductionAmounts, int enchantability, SoundEvent soundOnEquip, float toughness)
	{
		return addEnum(ItemArmor.ArmorMaterial.class, name, new String[] {"name", "textureName", "maxDamageFactor", "damageReductionAmountArray", "enchantability", "soundEvent", "toughness"},
				name, textureName, durability, reductionAmounts, enchantability, soundOnEquip, toughness);
	}

	/**
	 * Unlike Forge, which runs the enum's constructor and appends the constant to the enum's
	 * values array, this stub skips both, so unlisted fields stay zero or null, values() never
	 * holds it, and ordinals count up from 1000 across all types.
	 */
	private static synchronized <T extends Enum<T>> T addEnum(Class<T> type, String name, String[] fields, Object... values)
	{
		try
		{
			Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
			theUnsafe.setAccessible(true);
			Object unsafe = theUnsafe.get(null);
			T constant = type.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type));
			put(unsafe, constant, Enum.class.getDeclaredField("name"), name);
			put(unsafe, constant, Enum.class.getDeclaredField("ordinal"), nextOrdinal++);
			for (int i = 0; i < fields.length; i++)
			{
				put(unsafe, constant, type.getDeclaredField(fields[i]), values[i]);
			}
			return constant;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Could not add " + name + " to " + type.getName(), e);
		}
	}

	private static void put(Object unsafe, Object target, Field field, Object value) throws ReflectiveOperationException
	{
		long offset = (Long) unsafe.getClass().getMethod("objectFieldOffset", Field.class).invoke(unsafe, field);
		Class<?> t = field.getType();
		if (t == int.class)
		{
			unsafe.getClass().getMethod("putInt", Object.class, long.class, int.class).invoke(unsafe, target, offset, value);
		}
		else if (t == float.class)
		{
			unsafe.getClass().getMethod("putFloat", Object.class, long.class, float.class).invoke(unsafe, target, offset, value);
		}
		else
		{
			unsafe.getClass().getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, target, offset, value);
		}
	}
}
