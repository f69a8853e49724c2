/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler
{
	/** A Container for the server side, or null. */
	Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);

	/** A GuiScreen for the client side, or null. */
	Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);
}
