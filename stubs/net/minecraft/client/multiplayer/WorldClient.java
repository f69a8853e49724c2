/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * The client's world of one dimension (isRemote true); the server's entity tracker fills it.
 */
package net.minecraft.client.multiplayer;

public class WorldClient extends net.minecraft.world.World
{
	public WorldClient(int dimension)
	{
		super(dimension, true);
	}
}
