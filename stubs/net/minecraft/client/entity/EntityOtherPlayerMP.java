/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Another player as seen by this client: its state comes from the server's entity tracker.
 */
package net.minecraft.client.entity;

import java.util.UUID;

import net.minecraft.world.World;

public class EntityOtherPlayerMP extends AbstractClientPlayer
{
	public EntityOtherPlayerMP(World worldIn, String name, UUID uuid)
	{
		super(worldIn, name, uuid);
	}
}
