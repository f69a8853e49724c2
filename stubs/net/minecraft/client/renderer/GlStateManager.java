/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.client.renderer;

public class GlStateManager
{
	public static enum Profile
	{
	}

	public static enum SourceFactor
	{
	}

	public static enum DestFactor
	{
	}

	public static enum CullFace
	{
	}
}
