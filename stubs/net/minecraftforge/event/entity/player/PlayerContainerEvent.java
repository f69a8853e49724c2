/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.event.entity.player;

public class PlayerContainerEvent extends PlayerEvent
{
	public static class Open extends PlayerContainerEvent
	{
	}
}
