/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util.text;

public interface ITextComponent
{
	ITextComponent func_150255_a(Style style);

	/** The text alone, without formatting codes. */
	String func_150261_e();

	/** The text with its style's formatting codes. */
	String func_150254_d();
}
