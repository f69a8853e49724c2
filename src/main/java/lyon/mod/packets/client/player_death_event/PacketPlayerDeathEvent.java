/*
 * Carries no payload, since both byte methods are empty, so the packet's arrival is itself the
 * signal.
 */
package lyon.mod.packets.client.player_death_event;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketPlayerDeathEvent implements IMessage
{
	
	@Override
	public void fromBytes(final ByteBuf buf)
	{}
	
	@Override
	public void toBytes(final ByteBuf buf)
	{}
	
}
