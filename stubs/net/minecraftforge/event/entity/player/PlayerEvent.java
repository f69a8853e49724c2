/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.event.entity.player;

public class PlayerEvent extends net.minecraftforge.event.entity.living.LivingEvent
{
	public static class Clone extends PlayerEvent
	{
	}

	public static class StartTracking extends PlayerEvent
	{
	}

	public static class BreakSpeed extends PlayerEvent
	{
	}
}
