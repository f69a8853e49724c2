/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * The scaled screen size: a fixed 427x240 (an 854x480 window at GUI scale 2).
 */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution
{
	private final int scaledWidth = 427;
	private final int scaledHeight = 240;

	public ScaledResolution(Minecraft mc)
	{
	}

	public int func_78326_a()
	{
		return scaledWidth;
	}

	public int func_78328_b()
	{
		return scaledHeight;
	}
}
