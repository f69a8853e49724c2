/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * A server player's connection: messages from that client come through it.
 */
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer
{
	public EntityPlayerMP field_147369_b;
	private final MinecraftServer server;
	/** Set when the server moved its player; the entity tracker then moves the client player there too. */
	public boolean teleportPending;

	public NetHandlerPlayServer(MinecraftServer server, EntityPlayerMP player)
	{
		this.server = server;
		this.field_147369_b = player;
		player.field_71135_a = this;
	}

	/** setPlayerLocation */
	public void func_147364_a(double x, double y, double z, float yaw, float pitch)
	{
		this.field_147369_b.func_70012_b(x, y, z, yaw, pitch);
		this.teleportPending = true;
	}
}
