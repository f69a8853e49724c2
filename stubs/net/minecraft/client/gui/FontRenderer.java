/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Fixed-width font: 6 pixels a character; drawing is a no-op.
 */
package net.minecraft.client.gui;

public class FontRenderer
{
	public int func_78256_a(String text)
	{
		return text == null ? 0 : text.length() * 6;
	}

	/** Returns the x just after the text, as Minecraft does. */
	public int func_78276_b(String text, int x, int y, int color)
	{
		return x + func_78256_a(text);
	}
}
