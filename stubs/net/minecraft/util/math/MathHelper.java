/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util.math;

public class MathHelper
{
	public static float func_76126_a(float value)
	{
		// Minecraft reads sine and cosine from a table, so its values differ slightly.
		return (float) Math.sin(value);
	}

	public static float func_76134_b(float value)
	{
		return (float) Math.cos(value);
	}

	public static float func_76129_c(float value)
	{
		return (float) Math.sqrt(value);
	}

	public static float func_76131_a(float value, float min, float max)
	{
		return value < min ? min : value > max ? max : value;
	}

	public static int func_76128_c(double value)
	{
		return (int) Math.floor(value);
	}

	public static float func_76133_a(double value)
	{
		return (float) Math.sqrt(value);
	}

	/** Wraps an angle in degrees to [-180, 180). */
	public static float func_76142_g(float value)
	{
		value = value % 360.0F;
		if (value >= 180.0F)
		{
			value -= 360.0F;
		}
		if (value < -180.0F)
		{
			value += 360.0F;
		}
		return value;
	}
}
