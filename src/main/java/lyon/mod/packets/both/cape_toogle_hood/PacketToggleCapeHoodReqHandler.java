/*
 * On the server, flips the hood flag in the sending player's accessory capability each time a
 * toggle request arrives; nothing is sent back.
 */
package lyon.mod.packets.both.cape_toogle_hood;

import lyon.mod.capabilities.accessory.AccessoryProvider;
import lyon.mod.capabilities.accessory.IAccessory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketToggleCapeHoodReqHandler implements IMessageHandler<PacketToggleCapeHoodReq, PacketToggleCapeHoodReq>
{
	@Override
	public PacketToggleCapeHoodReq onMessage(PacketToggleCapeHoodReq message, MessageContext ctx)
	{
		// Copies received on the client side are ignored.
		if(ctx.side == Side.SERVER)
		{
			final EntityPlayer player = ctx.getServerHandler().field_147369_b;
			
			if(player.hasCapability(AccessoryProvider.ACCESSORY_CAP, null)) 
			{
				IAccessory accessory = player.getCapability(AccessoryProvider.ACCESSORY_CAP, null);
				// Reads the flag and writes its negation, so two requests in a row restore the
				// first state.
				accessory.setIsHoodEnabled(!accessory.isHoodEnabled());
			}
		}
		return null;
	}
}
