/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.world;

import net.minecraft.entity.EntityTracker;
import net.minecraft.server.MinecraftServer;

/** A server world (isRemote false); its entity tracker mirrors it into the client world of its dimension. */
public class WorldServer extends World
{
	private final MinecraftServer server;
	private final EntityTracker entityTracker;

	public WorldServer(MinecraftServer server, int dimension)
	{
		super(dimension, false);
		this.server = server;
		this.entityTracker = new EntityTracker(this);
	}

	public MinecraftServer func_73046_m()
	{
		return this.server;
	}

	public EntityTracker func_73039_n()
	{
		return this.entityTracker;
	}
}
