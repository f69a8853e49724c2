/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.client.event;

public class RenderGameOverlayEvent extends net.minecraftforge.fml.common.eventhandler.Event
{
	public static class Pre extends RenderGameOverlayEvent
	{
	}

	public static class Post extends RenderGameOverlayEvent
	{
	}

	public static enum ElementType
	{
	}
}
