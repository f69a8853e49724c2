/*
 * Builds projectile entities on the server from a client's reply to an earlier projectile request.
 * The handler looks up the stored request with PacketSpawnProjectileReq.takeSent, keyed by the
 * player's func_110124_au value and the reply's ID. It then picks the flare, bullet or hook branch
 * from that ID and wraps the entity construction in a Runnable. The Runnable goes onto the server
 * side of Main.proxy.QUEUED_TASK_HANDLER instead of running inside onMessage.
 */
package lyon.mod.packets.both.spawn_projectile_reply;

import lyon.mod.Main;
import lyon.mod.entity.bullet.EntityBullet;
import lyon.mod.entity.flare.EntityFlare;
import lyon.mod.entity.hook.EntityHook;
import lyon.mod.packets.client.spawn_projectile_req.PacketSpawnProjectileReq;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.enums.EnumMain;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSpawnProjectileReplyHandler implements IMessageHandler<PacketSpawnProjectileReply, PacketSpawnProjectileReply>
{
	
	/**
	 * This is the SERVER side.
	 * Position, shot speed and parameters come from the request the server sent; the reply adds
	 * only the shooter's rotation and motion. A reply without an open request spawns nothing.
	 */
	@Override
	public PacketSpawnProjectileReply onMessage(final PacketSpawnProjectileReply message, final MessageContext ctx)
	{
		final EntityPlayer player = ctx.getServerHandler().field_147369_b;
		final World world = ctx.getServerHandler().field_147369_b.field_70170_p;
		// The stored request supplies position, shot speed and params, so a reply whose player and
		// ID match no request gets nothing built.
		final PacketSpawnProjectileReq sent = PacketSpawnProjectileReq.takeSent(player.func_110124_au(), message.getID());
		if (sent == null)
		{
			return null;
		}
		
		// Task stays null when the ID matches none of the three projectiles or the request carries
		// too few params, and then nothing is queued.
		Runnable task = null;
		
		// Checking the size against getParamSize keeps the later get(0) and get(1) calls inside
		// the list. A request with too few params falls through to the next branch.
		if (message.getID().getID() == EnumEntitys.Projectiles.FLARE.getID() && sent.getParams().size() >= EnumEntitys.Projectiles.FLARE.getParamSize())
		{
			task = new Runnable()
			{
				@Override
				public void run()
				{
					// The flare takes param 1 before param 0, which is the reverse of their order
					// in the list.
					EntityFlare e = new EntityFlare(
							world,
							sent.getPos().field_72450_a,
							sent.getPos().field_72448_b,
							sent.getPos().field_72449_c,
							sent.getShotVel(),
							message.getYaw(),
							message.getPitch(),
							sent.getParams().get(1),
							sent.getParams().get(0),
							ctx.getServerHandler().field_147369_b
					);
					// Adds the reply's player velocity to the new flare, so its motion includes
					// the shooter's.
					e.func_70024_g(message.getPlayerVel().field_72450_a, message.getPlayerVel().field_72448_b, message.getPlayerVel().field_72449_c);
					world.func_72838_d(e);
				}
			};
		}
		else if (message.getID().getID() == EnumEntitys.Projectiles.BULLET.getID() && sent.getParams().size() >= EnumEntitys.Projectiles.BULLET.getParamSize())
		{
			task = new Runnable()
			{
				@Override
				public void run()
				{
					EntityBullet e = new EntityBullet(
							world,
							sent.getPos().field_72450_a,
							sent.getPos().field_72448_b,
							sent.getPos().field_72449_c,
							sent.getShotVel(),
							message.getYaw(),
							message.getPitch(),
							sent.getParams().get(0),
							ctx.getServerHandler().field_147369_b
					);
					e.func_70024_g(message.getPlayerVel().field_72450_a, message.getPlayerVel().field_72448_b, message.getPlayerVel().field_72449_c);
					world.func_72838_d(e);
				}
			};
		}
		else if (message.getID().getID() == EnumEntitys.Projectiles.HOOK.getID() && sent.getParams().size() >= EnumEntitys.Projectiles.HOOK.getParamSize())
		{
			task = new Runnable()
			{
				@Override
				public void run()
				{
					
					// Param 0 holds a hand ID, and BOTH passes this check and the LEFT check
					// below, so one request can produce two hooks.
					if (sent.getParams().get(0) == EnumMain.EnumHands.RIGHT.getID() ||
							sent.getParams().get(0) == EnumMain.EnumHands.BOTH.getID())
					{
						// The right-hand start offset is (-0.25, 0.8125, 0) and the left one
						// mirrors it at +0.25. Both are turned by field_70761_aq, wrapped to
						// 0..360 and converted to radians.
						Vec3d offset = Utils.rotateVector(new Vec3d(-0.25, 0.8125, 0.00), 0, (float) Math.toRadians(Utils.modulo(ctx.getServerHandler().field_147369_b.field_70761_aq, 360)), 0);
						// When func_70093_af is true, the offset is lowered by 0.2133. For
						// example, a height of 0.8125 becomes about 0.5992.
						if (player.func_70093_af()) { offset = offset.func_178787_e(new Vec3d(0, -0.2133f, 0)); }
						
						EntityHook e = new EntityHook(
								world,
								sent.getPos().field_72450_a + offset.field_72450_a,
								sent.getPos().field_72448_b + offset.field_72448_b,
								sent.getPos().field_72449_c + offset.field_72449_c,
								(float)sent.getShotVel(),
								message.getYaw(),
								message.getPitch(),
								ctx.getServerHandler().field_147369_b,
								EnumHandSide.RIGHT
						);
						world.func_72838_d(e);
					}
					
					if (sent.getParams().get(0) == EnumMain.EnumHands.LEFT.getID() ||
							sent.getParams().get(0) == EnumMain.EnumHands.BOTH.getID())
					{
						Vec3d offset = Utils.rotateVector(new Vec3d(0.25, 0.8125, 0.00), 0, (float) Math.toRadians(Utils.modulo(ctx.getServerHandler().field_147369_b.field_70761_aq, 360)), 0);
						if (player.func_70093_af()) { offset = offset.func_178787_e(new Vec3d(0, -0.2133f, 0)); }
						
						EntityHook e = new EntityHook(
								world,
								sent.getPos().field_72450_a + offset.field_72450_a,
								sent.getPos().field_72448_b + offset.field_72448_b,
								sent.getPos().field_72449_c + offset.field_72449_c,
								(float)sent.getShotVel(),
								message.getYaw(),
								message.getPitch(),
								ctx.getServerHandler().field_147369_b,
								EnumHandSide.LEFT
						);
						world.func_72838_d(e);
					}
				}
			};
		}
		
		// The Runnable reads message and ctx only when it runs, which is why they are final
		// captures.
		if (task != null) { Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.SERVER, task); }
		
		// Returning null means no reply packet goes back to the client.
		return null;
	}
	
}
