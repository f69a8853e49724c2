/*
 * Opens the tabbed survival container for the requesting player on the server; other gui types in
 * the message are ignored.
 */
package lyon.mod.packets.both.open_gui_req;

import lyon.mod.Main;
import lyon.mod.gui.tabbed_survival.ContainerTabbedSurvival;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketOpenGuiReqHandler implements IMessageHandler<PacketOpenGuiReq, PacketOpenGuiReq>
{
	@Override
	public PacketOpenGuiReq onMessage(final PacketOpenGuiReq message, MessageContext ctx)
	{
		final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
		if(message.getGuiType() == PacketOpenGuiReq.GuiTypes.TABBED_SURVIVAL_INVENTORY)
		{
			Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.SERVER, new Runnable() 
			{
				@Override
				public void run()
				{
					// The new ContainerTabbedSurvival is built from the player's field_71071_by
					// and the negation of the world's field_72995_K. It is stored before the next
					// two steps, so both act on it.
					player.field_71070_bA = new ContainerTabbedSurvival(player.field_71071_by, !player.field_70170_p.field_72995_K, player);
					player.field_71070_bA.func_75132_a(player);
					// Posting the open event lets other listeners on the Forge bus see the new
					// container.
					MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, player.field_71070_bA));
				}
			});
		}
		return null;
	}
}
