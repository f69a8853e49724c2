/*
 * Handles a request to equip ODM gear handles. The sender's special equipment must hold
 * ItemInit.ODM_GEAR in its ODM gear slot. When it does, a queued server task equips a handle in
 * the main hand, then in the off hand, then sends the equipment's sync data.
 */
package lyon.mod.packets.both.equip_handles_req;

import lyon.mod.Main;
import lyon.mod.capabilities.odm_gear.ODMGearHandler;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketEquipHandlesReqHandler implements IMessageHandler<PacketEquipHandlesReq, PacketEquipHandlesReq>
{
	@Override
	public PacketEquipHandlesReq onMessage(PacketEquipHandlesReq message, MessageContext ctx)
	{
		final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
		final ISpecialEquipment equipment = Utils.getSpecialEquipment(player);
		// Without special equipment, or with another item in that slot, the request is dropped.
		if(equipment != null && equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_77973_b() == ItemInit.ODM_GEAR) 
		{
			Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.SERVER, new Runnable() 
			{
				@Override
				public void run() 
				{
					ODMGearHandler.equipHandle(player, EnumHand.MAIN_HAND);
					ODMGearHandler.equipHandle(player, EnumHand.OFF_HAND);
					// Sync runs last, so the data is read only after both hands have been changed.
					equipment.sendChanges(null, equipment.getNBTForSync(player));
				}
			});
		}
		return null;
	}
}
