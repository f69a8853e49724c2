/*
 * Applies a cable-length request to the sender's ODM gear. On the server side, once the gear
 * capability is found, a task is queued on the server thread that sets the length for the given
 * hand side.
 */
package lyon.mod.packets.both.set_cable_length;

import lyon.mod.Main;
import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.utils.Utils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSetCableLengthReqHandler implements IMessageHandler<PacketSetCableLengthReq, PacketSetCableLengthReq> {
    @Override
    public PacketSetCableLengthReq onMessage(final PacketSetCableLengthReq message, final MessageContext ctx) {

        // Messages arriving on the client side are ignored.
        if (ctx.side == Side.SERVER) {
            final EntityPlayer player = ctx.getServerHandler().field_147369_b;
            final IODMGear odm_gear = Utils.getODMGear(player);

            // A player without ODM gear gets no change.
            if (odm_gear != null) {
                Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.SERVER, new Runnable() {
                    @Override
                    public void run() {
                        // The length is passed through as received, with no range check here.
                        odm_gear.setCableLength(message.getHand(), message.getLength());
                    }
                });
            }
        }

        // Returning null sends no reply message.
        return null;
    }
}
