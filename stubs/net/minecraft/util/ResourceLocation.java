/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation>
{
	@Override
	public int compareTo(ResourceLocation other)
	{
		return 0;
	}
}
