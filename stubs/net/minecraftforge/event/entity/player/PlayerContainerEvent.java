/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class PlayerContainerEvent extends PlayerEvent
{
	/**
	 * Ignores the container, which Forge keeps for getContainer().
	 */
	public PlayerContainerEvent(EntityPlayer player, Container container)
	{
		super(player);
	}

	public static class Open extends PlayerContainerEvent
	{
		public Open(EntityPlayer player, Container container)
		{
			super(player, container);
		}
	}
}
