package lyon.mod.packets.client.sync_capability_req;

import lyon.mod.Main;
import lyon.mod.capabilities.CapabilityHandler;
import lyon.mod.utils.interfaces.ISyncableCap;

import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSyncCapabilityReqHandler implements IMessageHandler<PacketSyncCapabilityReq, PacketSyncCapabilityReq>
{
	
	/**
	 * This is CLIENT side.
	 * A fresh instance of the named class reads the sent state and copies it to where the extra
	 * NBT points; classes never registered as syncable are ignored.
	 */
	@Override
	public PacketSyncCapabilityReq onMessage(final PacketSyncCapabilityReq message, MessageContext ctx)
	{
		final Class<? extends ISyncableCap> implClass = CapabilityHandler.getImplClassByName(message.getImplClass());
		if (ctx.side == Side.CLIENT && implClass != null)
		{
			Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.CLIENT, new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						ISyncableCap instance = implClass.newInstance();
						instance.applyChanges(instance, message.getNBTCap(), message.getNBT());
					}
					catch (InstantiationException | IllegalAccessException e)
					{
						throw new RuntimeException(e);
					}
				}
			});
		}
		return null;
	}
	
}
