/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.client.event;

public abstract class RenderPlayerEvent extends net.minecraftforge.event.entity.player.PlayerEvent
{
	public static class Pre extends RenderPlayerEvent
	{
	}

	public static class Post extends RenderPlayerEvent
	{
	}
}
