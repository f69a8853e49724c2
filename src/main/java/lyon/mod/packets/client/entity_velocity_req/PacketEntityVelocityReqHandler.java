/*
 * Sets an entity's motion on the client from a velocity packet. The work is queued as a client
 * task, which looks up the loaded entity whose func_145782_y equals the message's entity ID and
 * calls func_70016_h on it with the three motion values.
 */
package lyon.mod.packets.client.entity_velocity_req;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.Main;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketEntityVelocityReqHandler implements IMessageHandler<PacketEntityVelocityReq, PacketEntityVelocityReq>
{
	
	/**
	 * This is CLIENT side.
	 * Called from the network thread, so the entity is looked up and its velocity set on the client
	 * thread.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public PacketEntityVelocityReq onMessage(final PacketEntityVelocityReq message, final MessageContext ctx)
	{
		if (ctx.side == Side.CLIENT)
		{
			Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.CLIENT, new Runnable()
			{
				@Override
				public void run()
				{
					final World world = Main.proxy.getWorld();
					// With no world available, the task does nothing.
					if (world == null)
						return;
					// The loop runs over a copy of field_72996_f, not the world's own list.
					final List<Entity> entities = new ArrayList(world.field_72996_f);
					if (entities != null && !entities.isEmpty())
					{
						for (final Entity e : entities)
						{
							// The loop stops at the first match, and an ID that matches nothing
							// leaves every entity unchanged.
							if (e.func_145782_y() == message.getEntityID())
							{
								e.func_70016_h(message.getMotionX(), message.getMotionY(), message.getMotionZ());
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
