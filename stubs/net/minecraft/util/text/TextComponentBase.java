/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util.text;

public abstract class TextComponentBase implements ITextComponent
{
	private Style style = new Style();

	@Override
	public ITextComponent func_150255_a(Style style)
	{
		this.style = style;
		return this;
	}

	@Override
	public String func_150254_d()
	{
		// Empty text still gets codes; Minecraft adds none.
		return style.func_150218_j() + func_150261_e() + TextFormatting.RESET;
	}

	@Override
	public String toString()
	{
		return func_150261_e();
	}
}
