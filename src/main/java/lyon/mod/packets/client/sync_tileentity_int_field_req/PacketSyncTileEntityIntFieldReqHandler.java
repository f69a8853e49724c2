package lyon.mod.packets.client.sync_tileentity_int_field_req;

import lyon.mod.Main;
import lyon.mod.utils.interfaces.ITileEntityIntFields;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Client-side handler that writes one int field of a tile entity at the packet's position; nothing
 * is sent back.
 */
public class PacketSyncTileEntityIntFieldReqHandler implements IMessageHandler<PacketSyncTileEntityIntFieldReq, PacketSyncTileEntityIntFieldReq>
{
	@Override
	public PacketSyncTileEntityIntFieldReq onMessage(final PacketSyncTileEntityIntFieldReq message, MessageContext ctx) 
	{
		if (ctx.side == Side.CLIENT) 
		{
			// Applied later on the client thread; the tile entity is looked up and checked there,
			// when the task runs, as the block may have been broken or replaced since.
			Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.CLIENT, new Runnable(){

				@Override
				public void run() 
				{
					final World world = Main.proxy.getWorld();
					if (world == null)
						return;
					
					final TileEntity tileEntity = world.func_175625_s(message.getPos());
					if(tileEntity instanceof ITileEntityIntFields)
					{
						((ITileEntityIntFields) tileEntity).setField(message.getIndex(), message.getValue());
					}
				}
				
			});
		}
		
		// Returning null means no reply message is sent.
		return null;
	}
	
}
