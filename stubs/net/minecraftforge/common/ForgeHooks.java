/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.common;

import net.minecraft.entity.player.EntityPlayer;

public class ForgeHooks
{
	/** Forge posts PlayerInteractEvent.LeftClickEmpty here; nothing in the stand-in or the mod listens to it. */
	public static void onEmptyLeftClick(EntityPlayer player)
	{
	}
}
