/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;

/** The vanilla enchantments the mod names, each named after its field. */
public class Enchantments
{
	public static final Enchantment field_180312_n = new Enchantment("field_180312_n") {};
	public static final Enchantment field_185303_l = new Enchantment("field_185303_l") {};
	public static final Enchantment field_185307_s = new Enchantment("field_185307_s") {};
}
