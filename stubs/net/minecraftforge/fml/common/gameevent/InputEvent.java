/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.common.gameevent;

/** Posted on the client after a key or mouse button changes state. */
public class InputEvent extends net.minecraftforge.fml.common.eventhandler.Event
{
	public static class KeyInputEvent extends InputEvent
	{
	}

	public static class MouseInputEvent extends InputEvent
	{
	}
}
