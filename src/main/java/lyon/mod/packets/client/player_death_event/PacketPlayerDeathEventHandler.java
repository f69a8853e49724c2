/*
 * Client handler for the payload-less death packet. It queues a client task that calls
 * KeyBindingHandler.onPlayerDeath, but only when Minecraft.func_71410_x() and its field_71439_g
 * are both non-null.
 */
package lyon.mod.packets.client.player_death_event;

import lyon.mod.Main;
import lyon.mod.utils.handlers.KeyBindingHandler;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketPlayerDeathEventHandler implements IMessageHandler<PacketPlayerDeathEvent, PacketPlayerDeathEvent>
{
	
	/**
	 * This is CLIENT side.
	 * This packet is sent when the player dies.
	 */
	@Override
	public PacketPlayerDeathEvent onMessage(final PacketPlayerDeathEvent message, final MessageContext ctx)
	{
		if (ctx.side == Side.CLIENT)
		{
			Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.CLIENT, new Runnable()
			{
				@Override
				public void run()
				{
					// Both checks run when the queued task executes, not when the packet arrives.
					if (Minecraft.func_71410_x() != null & Minecraft.func_71410_x().field_71439_g != null)
					{
						KeyBindingHandler.onPlayerDeath();
					}
				}
			});
		}
		
		return null;
	}
	
}
