/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.common.gameevent;

public class PlayerEvent extends net.minecraftforge.fml.common.eventhandler.Event
{
	public static class PlayerLoggedInEvent extends PlayerEvent
	{
	}

	public static class PlayerLoggedOutEvent extends PlayerEvent
	{
	}

	public static class PlayerChangedDimensionEvent extends PlayerEvent
	{
	}
}
