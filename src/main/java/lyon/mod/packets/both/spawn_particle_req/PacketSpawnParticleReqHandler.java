/*
 * Relays particle requests between sides. A message arriving on the server is checked against the
 * enum its family tag names and, if the name resolves, rebuilt and broadcast to every client. A
 * message arriving on a client is spawned in the client's world on the client thread, through the
 * world for vanilla particles and through the proxy for the mod's own. Unknown family tags are
 * dropped on both sides.
 */
package lyon.mod.packets.both.spawn_particle_req;

import lyon.mod.Main;
import lyon.mod.packets.PacketHandler;
import lyon.mod.utils.enums.EnumParticles;

import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSpawnParticleReqHandler implements IMessageHandler<PacketSpawnParticleReq, PacketSpawnParticleReq> {
    @Override
    public PacketSpawnParticleReq onMessage(final PacketSpawnParticleReq message, MessageContext ctx) {

        // In the client branch, the particle is spawned locally instead of forwarded.
        if (ctx.side == Side.CLIENT) {
            Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.CLIENT, new Runnable() {
                @Override
                public void run() {
                    final World world = Main.proxy.getWorld();
                    // Without a world there is nothing to spawn into.
                    if (world == null)
                        return;

                    // The family tag picks both the enum used to resolve the name and the spawn
                    // call; velocity components are cast to float for the proxy's spawner.
                    if (message.getEnumName().equals("default"))
                        world.func_175688_a(EnumParticleTypes.func_186831_a(message.getParticleName()), message.getPos().field_72450_a, message.getPos().field_72448_b, message.getPos().field_72449_c, message.getVel().field_72450_a, message.getVel().field_72448_b, message.getVel().field_72449_c, message.getParam());

                    else if (message.getEnumName().equals("aom"))
                        Main.proxy.spawnParticle(EnumParticles.EnumAOMParticleTypes.getParticleByName(message.getParticleName()), world, message.getPos().field_72450_a, message.getPos().field_72448_b, message.getPos().field_72449_c, (float) message.getVel().field_72450_a, (float) message.getVel().field_72448_b, (float) message.getVel().field_72449_c, message.getParam());

                }
            });

        } else {
            // In the server branch, a fresh message is built from the resolved type and sent to
            // every connected client, the sender included.
            Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.SERVER, new Runnable() {
                @Override
                public void run() {

                    // A name that names no particle is dropped.
                    if (message.getEnumName().equals("default") && EnumParticleTypes.func_186831_a(message.getParticleName()) != null)
                        PacketHandler.INSTANCE.sendToAll(new PacketSpawnParticleReq(EnumParticleTypes.func_186831_a(message.getParticleName()), message.getPos().field_72450_a, message.getPos().field_72448_b, message.getPos().field_72449_c, message.getVel().field_72450_a, message.getVel().field_72448_b, message.getVel().field_72449_c, message.getParam()));

                    else if (message.getEnumName().equals("aom") && EnumParticles.EnumAOMParticleTypes.getParticleByName(message.getParticleName()) != null)
                        PacketHandler.INSTANCE.sendToAll(new PacketSpawnParticleReq(EnumParticles.EnumAOMParticleTypes.getParticleByName(message.getParticleName()), message.getPos().field_72450_a, message.getPos().field_72448_b, message.getPos().field_72449_c, message.getVel().field_72450_a, message.getVel().field_72448_b, message.getVel().field_72449_c, message.getParam()));

                }
            });

        }

        // Returning null sends no direct reply; the broadcast is the only output.
        return null;
    }


}
