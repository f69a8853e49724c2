/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util.text;

/** The stand-in ships no language files: the text is the key, as Minecraft shows a key it cannot translate. */
public class TextComponentTranslation extends TextComponentBase
{
	private final String key;

	public TextComponentTranslation(String key, Object... args)
	{
		this.key = key;
	}

	@Override
	public String func_150261_e()
	{
		return key;
	}
}
