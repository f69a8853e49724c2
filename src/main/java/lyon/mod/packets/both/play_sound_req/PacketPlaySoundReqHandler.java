/*
 * Handles a sound request on both sides. On the server it is re-sent to every client as a new
 * message with the same values. On a client, a queued task plays it in the current world. A
 * client's request thus reaches all clients through the server.
 */
package lyon.mod.packets.both.play_sound_req;

import lyon.mod.Main;
import lyon.mod.packets.PacketHandler;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketPlaySoundReqHandler implements IMessageHandler<PacketPlaySoundReq, PacketPlaySoundReq>
{
	@Override
	public PacketPlaySoundReq onMessage(final PacketPlaySoundReq message, MessageContext ctx) 
	{		
		if(ctx.side == Side.CLIENT) 
		{
			Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.CLIENT, new Runnable() 
			{
				@Override
				public void run() 
				{
					final World world = Main.proxy.getWorld();
					// With no world loaded on the client, nothing is played.
					if (world == null)
						return;
					// The position is split back into its three components and passed on with the
					// other values unchanged.
					world.func_184134_a(message.getPos().field_72450_a, message.getPos().field_72448_b, message.getPos().field_72449_c, message.getSoundEvent(), message.getSoundCategory(), message.getVolume(), message.getPitch(), message.isDelayed());
				}
			});
		} 
		else
		{
			Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.SERVER, new Runnable() 
			{
				@Override
				public void run() {
					// A sound or category that names none is dropped.
					if (message.getSoundEvent() != null && message.getSoundCategory() != null)
						PacketHandler.INSTANCE.sendToAll(new PacketPlaySoundReq(message.getSoundEvent(), message.getPos().field_72450_a, message.getPos().field_72448_b, message.getPos().field_72449_c, message.getSoundCategory(), message.getVolume(), message.getPitch(), message.isDelayed()));
				}
			});
		}
		return null;
	}
}
