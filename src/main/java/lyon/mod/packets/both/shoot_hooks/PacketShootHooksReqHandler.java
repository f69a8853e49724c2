/*
 * Fires the ODM gear hooks for the sending player. On the server side, once the gear capability is
 * found, a task is queued on the server thread that calls shootHook with the player and the hand
 * choice from the message.
 */
package lyon.mod.packets.both.shoot_hooks;

import lyon.mod.Main;
import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.utils.Utils;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketShootHooksReqHandler implements IMessageHandler<PacketShootHooksReq, PacketShootHooksReq> {
    @Override
    public PacketShootHooksReq onMessage(final PacketShootHooksReq message, final MessageContext ctx) {

        // Messages arriving on the client side are ignored.
        if (ctx.side == Side.SERVER) {
            final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;

            final IODMGear odm_gear = Utils.getODMGear(player);

            // A player without ODM gear shoots nothing.
            if (odm_gear != null)
                Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.SERVER, new Runnable() {
                    @Override
                    public void run() {
                        odm_gear.shootHook(player, message.getSide());
                    }
                });

        }
        // Returning null sends no reply message.
        return null;
    }
}
