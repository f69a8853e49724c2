/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityItemStackRenderer
{
	/** The default renderer (Forge's Item#getTileEntityItemStackRenderer falls back to it). */
	public static TileEntityItemStackRenderer field_147719_a = new TileEntityItemStackRenderer();

	public void func_192838_a(ItemStack stack, float partialTicks)
	{
	}
}
