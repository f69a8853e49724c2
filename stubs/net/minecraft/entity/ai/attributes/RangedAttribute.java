/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.entity.ai.attributes;

/**
 * Unlike the game, accepts min above max or a default outside them.
 */
public class RangedAttribute implements IAttribute
{
	private final String name;
	private final double defaultValue;
	private final double minimum;
	private final double maximum;

	public RangedAttribute(IAttribute parent, String name, double defaultValue, double minimum, double maximum)
	{
		this.name = name;
		this.defaultValue = defaultValue;
		this.minimum = minimum;
		this.maximum = maximum;
	}

	@Override
	public String func_111108_a()
	{
		return this.name;
	}

	@Override
	public double func_111110_b()
	{
		return this.defaultValue;
	}

	/** clampValue */
	public double func_111109_a(double value)
	{
		return Math.max(this.minimum, Math.min(this.maximum, value));
	}
}
