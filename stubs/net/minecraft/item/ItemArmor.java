/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.item;

public class ItemArmor extends Item
{
	public static enum ArmorMaterial
	{
	}
}
