package lyon.mod.packets.client.spawn_projectile_req;

import lyon.mod.packets.both.spawn_projectile_reply.PacketSpawnProjectileReply;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketSpawnProjectileReqHandler implements IMessageHandler<PacketSpawnProjectileReq, PacketSpawnProjectileReply>
{
	
	/**
	 * This is CLIENT side.
	 * The returned reply goes back to the server, which spawns the projectile with the shooter's
	 * rotation and motion as this client sees them.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public PacketSpawnProjectileReply onMessage(PacketSpawnProjectileReq message, MessageContext ctx)
	{
		if (ctx.side == Side.CLIENT && message.getID() != null && Minecraft.func_71410_x().field_71441_e != null)
		{
			EntityPlayer player = Minecraft.func_71410_x().field_71441_e.func_152378_a(message.getUUID());
			if (player != null)
			{
				return new PacketSpawnProjectileReply(message.getID(), message.getParams(), message.getPos(), message.getShotVel(),
						player.field_70177_z, player.field_70125_A, new Vec3d(player.field_70159_w, player.field_70181_x, player.field_70179_y));
			}
		}
		return null;
	}
	
}
