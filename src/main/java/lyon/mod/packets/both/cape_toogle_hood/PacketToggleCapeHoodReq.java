/*
 * Carries no data; its arrival alone is the hood-toggle request, so both byte methods stay empty.
 */
package lyon.mod.packets.both.cape_toogle_hood;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketToggleCapeHoodReq implements IMessage
{
	@Override
	public void fromBytes(ByteBuf buf) 
	{

	}

	@Override
	public void toBytes(ByteBuf buf)
	{

	}
}
