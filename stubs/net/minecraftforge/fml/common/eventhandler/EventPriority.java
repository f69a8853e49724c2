/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority
{
	HIGHEST, NORMAL, LOW, LOWEST
}
