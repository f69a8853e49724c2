/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util;

public enum EnumHandSide
{
	LEFT,
	RIGHT;

	public EnumHandSide func_188468_a()
	{
		return this == LEFT ? RIGHT : LEFT;
	}
}
