/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util.text;

public class Style
{
	private TextFormatting color;

	public Style func_150238_a(TextFormatting color)
	{
		this.color = color;
		return this;
	}

	/** The formatting code that starts text in this style ("" when unstyled). */
	public String func_150218_j()
	{
		return color == null ? "" : color.toString();
	}
}
