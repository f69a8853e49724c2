/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * GL state: every call is a no-op in the stand-in.
 */
package net.minecraft.client.renderer;

/**
 * Every method here has an empty body, so no OpenGL state changes, unlike Minecraft's
 * GlStateManager, which sets matrix, blend, cull, alpha, texture, lighting and depth state.
 */
public class GlStateManager
{
	public static void func_179094_E()
	{
	}

	public static void func_179121_F()
	{
	}

	public static void func_179109_b(float x, float y, float z)
	{
	}

	public static void func_179137_b(double x, double y, double z)
	{
	}

	public static void func_179114_b(float angle, float x, float y, float z)
	{
	}

	public static void func_179152_a(float x, float y, float z)
	{
	}

	public static void func_179084_k()
	{
	}

	public static void func_179147_l()
	{
	}

	public static void func_179089_o()
	{
	}

	public static void func_179129_p()
	{
	}

	public static void func_179091_B()
	{
	}

	public static void func_179101_C()
	{
	}

	public static void func_179141_d()
	{
	}

	public static void func_179118_c()
	{
	}

	public static void func_179090_x()
	{
	}

	public static void func_179098_w()
	{
	}

	public static void func_179140_f()
	{
	}

	public static void func_179145_e()
	{
	}

	public static void func_179132_a(boolean flag)
	{
	}

	public static void func_187407_a(CullFace face)
	{
	}

	public static void func_187408_a(Profile profile)
	{
	}

	public static void func_187440_b(Profile profile)
	{
	}

	public static void func_187428_a(SourceFactor srcRgb, DestFactor dstRgb, SourceFactor srcAlpha, DestFactor dstAlpha)
	{
	}

	public static enum Profile
	{
		TRANSPARENT_MODEL
	}

	public static enum SourceFactor
	{
		ONE, ZERO, SRC_ALPHA, ONE_MINUS_SRC_ALPHA
	}

	public static enum DestFactor
	{
		ONE, ZERO, SRC_ALPHA, ONE_MINUS_SRC_ALPHA
	}

	public static enum CullFace
	{
		FRONT, BACK
	}
}
