/*
 * Sets the sending player's fall distance to the value in the message, deferring the write to a
 * task on the server thread.
 */
package lyon.mod.packets.both.set_fall_distance;

import lyon.mod.Main;

import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSetFallDistanceReqHandler implements IMessageHandler<PacketSetFallDistanceReq, PacketSetFallDistanceReq> {

    @Override
    public PacketSetFallDistanceReq onMessage(final PacketSetFallDistanceReq message, final MessageContext ctx) {
        // Checks a flag on the player's world before queuing; when the flag is true, nothing is
        // queued.
        if (!ctx.getServerHandler().field_147369_b.field_70170_p.field_72995_K) {
            Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.SERVER, new Runnable() {
                @Override
                public void run() {

                    // The distance is assigned as received, with no range check.
                    ctx.getServerHandler().field_147369_b.field_70143_R = message.getDist();
                }
            });
        }

        return null;
    }
}
