/*
 * Applies a boost-tick subtraction request on the server. The sender's ODM gear is fetched when
 * the message arrives, and the subtraction itself is queued as a server task.
 */
package lyon.mod.packets.both.decrease_left_ticks_boost;

import lyon.mod.Main;
import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.utils.Utils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketDecreaseLeftTicksBoostReqHandler implements IMessageHandler<PacketDecreaseLeftTicksBoostReq, PacketDecreaseLeftTicksBoostReq>
{
	@Override
	public PacketDecreaseLeftTicksBoostReq onMessage(final PacketDecreaseLeftTicksBoostReq message, MessageContext ctx)
	{
		EntityPlayer player = ctx.getServerHandler().field_147369_b;
		final IODMGear odm_gear = Utils.getODMGear(player);
		// Players without gear and amounts of zero or less do nothing; for example, an amount of 0
		// or -5 queues no task.
		if(odm_gear != null && message.getAmount() > 0) 
		{
			Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.SERVER, new Runnable()
			{
				@Override
				public void run()
				{
					odm_gear.subtractLeftBoostTicks(message.getAmount());
				}
			});
		}
		return null;
	}
}
