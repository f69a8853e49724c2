/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage>
{
	/** A non-null reply is sent back to the sender. */
	REPLY onMessage(REQ message, MessageContext ctx);
}
