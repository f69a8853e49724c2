/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.event.world;

public class WorldEvent extends net.minecraftforge.fml.common.eventhandler.Event
{
	public static class Unload extends WorldEvent
	{
	}
}
