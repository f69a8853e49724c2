/*
 * Handles a client's request to resend one of a player's capabilities. On the server it resolves
 * the sent class name and accepts only player capability classes. It then queues a server task
 * that finds the named player in the sender's world, reaches that player's capability through a
 * new instance of the class, and flags it dirty. No reply packet is sent.
 */
package lyon.mod.packets.both.sync_capability_client_req;

import lyon.mod.Main;
import lyon.mod.capabilities.CapabilityHandler;
import lyon.mod.utils.interfaces.ISyncableCap;
import lyon.mod.utils.interfaces.ISyncableCapPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSyncCapabilityClientReqHandler implements IMessageHandler<PacketSyncCapabilityClientReq, PacketSyncCapabilityClientReq>
{
	
	/**
	 * This is the SERVER side.
	 * Marks the player's capability dirty, so the server's end-of-tick pass sends it to the clients.
	 */
	@Override
	public PacketSyncCapabilityClientReq onMessage(final PacketSyncCapabilityClientReq message, final MessageContext ctx)
	{
		if (ctx.side == Side.SERVER)
		{
			final Class<? extends ISyncableCap> implClass = CapabilityHandler.getImplClassByName(message.getImplClass());
			// Unknown names give null. Capability classes that are not player capabilities stop
			// here, since the task below casts to ISyncableCapPlayer.
			if (implClass != null && ISyncableCapPlayer.class.isAssignableFrom(implClass))
			{
				Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.SERVER, new Runnable()
				{
					@Override
					public void run()
					{
						// The player is looked up by the packet's UUID in the world of the player
						// who sent it; if none is found, nothing happens.
						EntityPlayer player = ctx.getServerHandler().field_147369_b.field_70170_p.func_152378_a(message.getUUID());
						if (player != null)
						{
							try
							{
								// The new instance only serves to reach the capability attached to
								// the player, so the class needs an accessible no-argument
								// constructor; otherwise reflection fails and the task throws.
								ISyncableCap cap = ((ISyncableCapPlayer) implClass.newInstance()).getCapabilty(player);
								if (cap instanceof ISyncableCapPlayer) ((ISyncableCapPlayer) cap).setIsDirty(true);
							}
							catch (InstantiationException | IllegalAccessException e)
							{
								throw new RuntimeException(e);
							}
						}
					}
				});
			}
		}
		// A null return means no reply goes back to the client.
		return null;
	}
	
}
