package lyon.mod.packets.both.equip_handles_req;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Asks the server to toggle both ODM gear handles between the hands and the gear; it has no data.
 */
public class PacketEquipHandlesReq implements IMessage
{
	public PacketEquipHandlesReq(){}
	
	@Override
	public void fromBytes(ByteBuf buf){}
	
	@Override
	public void toBytes(ByteBuf buf){}
}
