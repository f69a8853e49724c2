/*
 * Client handler that passes the decoded name-to-(class, value) map straight to
 * ClientProxy.setSyncedConfigFields. It runs only when the side is client and Main.proxy is a
 * ClientProxy, and it does this inside onMessage rather than through the task queue.
 */
package lyon.mod.packets.client.sync_config_fields;

import lyon.mod.Main;
import lyon.mod.proxy.ClientProxy;

import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSyncConfigFieldsReqHandler implements IMessageHandler<PacketSyncConfigFieldsReq, PacketSyncConfigFieldsReq>
{
	
	@Override
	public PacketSyncConfigFieldsReq onMessage(final PacketSyncConfigFieldsReq message, final MessageContext ctx)
	{
		if (ctx.side == Side.CLIENT)
		{
			if (Main.proxy instanceof ClientProxy)
			{
				((ClientProxy)Main.proxy).setSyncedConfigFields(message.getFieldsToSync());
			}
		}
		
		return null;
	}
	
}
