/*
 * Turns an attack request into a hand attack on the server. The sending player and their world are
 * captured when the message arrives. A queued server task then resolves the message's entity
 * number in that world and hands player, entity and hand to DualWieldingHandler.onHandAttack.
 */
package lyon.mod.packets.both.attack_entity_req;

import lyon.mod.Main;
import lyon.mod.odm_gear.handlers.DualWieldingHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketAttackEntityReqHandler implements IMessageHandler<PacketAttackEntityReq, PacketAttackEntityReq>
{
	@Override
	public PacketAttackEntityReq onMessage(final PacketAttackEntityReq message, MessageContext ctx)
	{
		final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
		final World world = player.field_70170_p;
		// The entity is looked up on the server thread, when the task runs.
		Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.SERVER, new Runnable() 
		{
			@Override
			public void run()
			{
				final Entity e = world.func_73045_a(message.getID());
				// A number that matches no entity in the player's world ends the task without an
				// attack.
				if(e != null) 
				{
					DualWieldingHandler.onHandAttack(player, e, message.getHand());
				}
			}	
		});
		return null;
	}
}
