/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.block.state;

public enum BlockFaceShape
{
	SOLID,
	MIDDLE_POLE_THICK,
	UNDEFINED;
}
