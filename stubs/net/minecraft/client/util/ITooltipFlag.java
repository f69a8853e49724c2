/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.client.util;

public interface ITooltipFlag
{
	public static enum TooltipFlags implements ITooltipFlag
	{
		NORMAL;
	}
}
