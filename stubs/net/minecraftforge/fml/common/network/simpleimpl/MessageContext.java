/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext
{
	/** The side that received the message. */
	public final Side side;
	private final Object netHandler;

	public MessageContext(Object netHandler, Side side)
	{
		this.netHandler = netHandler;
		this.side = side;
	}

	/** On the server: the connection of the player who sent the message. */
	public NetHandlerPlayServer getServerHandler()
	{
		return (NetHandlerPlayServer) netHandler;
	}
}
