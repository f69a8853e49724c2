/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util.text;

public enum TextFormatting
{
	RED('c'),
	YELLOW('e'),
	RESET('r');

	private final String code;

	private TextFormatting(char code)
	{
		this.code = "\u00a7" + code;
	}

	@Override
	public String toString()
	{
		return code;
	}
}
