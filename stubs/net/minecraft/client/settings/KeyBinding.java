/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.client.settings;

public class KeyBinding implements Comparable<KeyBinding>
{
	@Override
	public int compareTo(KeyBinding other)
	{
		return 0;
	}
}
