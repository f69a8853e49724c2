/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.common.gameevent;

public class TickEvent extends net.minecraftforge.fml.common.eventhandler.Event
{
	public static enum Phase
	{
	}

	public static enum Type
	{
	}

	public static class PlayerTickEvent extends TickEvent
	{
	}

	public static class WorldTickEvent extends TickEvent
	{
	}

	public static class ClientTickEvent extends TickEvent
	{
	}

	public static class ServerTickEvent extends TickEvent
	{
	}

	public static class RenderTickEvent extends TickEvent
	{
	}
}
