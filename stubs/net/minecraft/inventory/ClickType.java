/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.inventory;

public enum ClickType
{
	PICKUP,
	QUICK_MOVE,
	THROW;
}
