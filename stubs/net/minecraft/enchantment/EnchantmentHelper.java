/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.enchantment;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.item.ItemStack;

public class EnchantmentHelper
{
	/** The extra damage the stack's enchantments deal to the creature type; nothing enchants stacks in the stand-in, so none. */
	public static float func_152377_a(ItemStack stack, EnumCreatureAttribute creatureAttribute)
	{
		return 0.0F;
	}
}
