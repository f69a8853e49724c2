/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.common.gameevent;

public class InputEvent extends net.minecraftforge.fml.common.eventhandler.Event
{
	public static class KeyInputEvent extends InputEvent
	{
	}

	public static class MouseInputEvent extends InputEvent
	{
	}
}
