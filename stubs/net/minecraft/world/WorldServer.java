/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.world;

import net.minecraft.entity.EntityTracker;

/** A server world (isRemote false); its entity tracker mirrors it into the client world of its dimension. */
public class WorldServer extends World
{
	private final EntityTracker entityTracker;

	public WorldServer(int dimension)
	{
		super(dimension, false);
		this.entityTracker = new EntityTracker(this);
	}

	public EntityTracker func_73039_n()
	{
		return this.entityTracker;
	}
}
