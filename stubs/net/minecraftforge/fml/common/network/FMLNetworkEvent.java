/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.common.network;

public class FMLNetworkEvent<T> extends net.minecraftforge.fml.common.eventhandler.Event
{
	/** Posted on the client when it leaves the server it was connected to. */
	public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent<Object>
	{
	}
}
