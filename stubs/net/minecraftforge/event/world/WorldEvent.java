/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.event.world;

import net.minecraft.world.World;

public class WorldEvent extends net.minecraftforge.fml.common.eventhandler.Event
{
	private final World world;

	public WorldEvent(World world)
	{
		this.world = world;
	}

	public World getWorld()
	{
		return world;
	}

	/** Posted before a world is dropped (client world on leaving, server worlds on shutdown). */
	public static class Unload extends WorldEvent
	{
		public Unload(World world)
		{
			super(world);
		}
	}
}
