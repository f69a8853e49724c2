package lyon.mod.packets.client.entity_rotation_req;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.Main;
import lyon.mod.utils.Utils;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketEntityRotationReqHandler implements IMessageHandler<PacketEntityRotationReq, PacketEntityRotationReq>
{
	
	/**
	 * This is CLIENT side.
	 * Called from the network thread, so the entity is looked up and turned on the client thread.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public PacketEntityRotationReq onMessage(final PacketEntityRotationReq message, final MessageContext ctx)
	{
		if (ctx.side == Side.CLIENT)
		{
			Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.CLIENT, new Runnable()
			{
				@Override
				public void run()
				{
					final World world = Main.proxy.getWorld();
					if (world == null)
						return;
					final List<Entity> entities = new ArrayList(world.field_72996_f);
					if (entities != null && !entities.isEmpty())
					{
						for (final Entity e : entities)
						{
							if (e.func_145782_y() == message.getEntityID())
							{
								// Only the yaw is wrapped to 0..360; the pitch keeps its -90..90 as sent.
								e.field_70126_B = (float)Utils.modulo(e.field_70177_z, 360);
								e.field_70127_C = e.field_70125_A;
								e.field_70177_z = (float)Utils.modulo(message.getYaw(), 360);
								e.field_70125_A = message.getPitch();
								break;
							}
						}
					}
				}
			});
		}
		
		return null;
	}
	
}
