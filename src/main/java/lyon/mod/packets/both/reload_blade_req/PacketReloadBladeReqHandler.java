/*
 * Handles a blade-reload request on the server. It first checks that the sending player has both
 * the special-equipment and ODM gear capabilities, then queues a task for the server thread. That
 * task switches the current blade slot for the requested hand and applies that blade. It plays an
 * equip sound to the player when a neighbouring slot holds a stack, and finally pushes the
 * equipment's sync data.
 */
package lyon.mod.packets.both.reload_blade_req;

import lyon.mod.Main;
import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearHandler;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.init.SoundInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.play_sound_req.PacketPlaySoundReq;
import lyon.mod.utils.Utils;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketReloadBladeReqHandler implements IMessageHandler<PacketReloadBladeReq, PacketReloadBladeReq> {

    @Override
    public PacketReloadBladeReq onMessage(final PacketReloadBladeReq message, final MessageContext ctx) {
        // The player and capabilities are looked up on the network thread, but every change waits
        // for the queued server task.
        final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;

        final ISpecialEquipment equipment = Utils.getSpecialEquipment(player);
        final IODMGear odm_gear = Utils.getODMGear(player);

        // A player missing either capability gets no change and no sound.
        if (equipment != null && odm_gear != null) {
            Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.SERVER, new Runnable() {
                @Override
                public void run() {
                    // This is read before the slot changes and gives the slot after the old
                    // current one. The off hand is offset by 4, so slots 0-3 belong to the main
                    // hand and 4-7 to the off hand; for example, off hand at slot 3 gives 4 + (4
                    // mod 4) = 4.
                    ItemStack newStack = odm_gear.getStackInSlot((message.getHand() == EnumHand.OFF_HAND ? 4 : 0) + (int) Utils.modulo(odm_gear.getCurrentBladeSlot(message.getHand()) + 1, 4d));
                    odm_gear.setCurrentBladeSlot(message.getSlot(), message.getHand());
                    ODMGearHandler.applyCurrentBlade(player, message.getHand());
                    // This is read after the change and gives the slot before the new current one,
                    // so a new slot of 0 wraps to 3.
                    ItemStack prevStack = odm_gear.getStackInSlot((message.getHand() == EnumHand.OFF_HAND ? 4 : 0) + (int) Utils.modulo(odm_gear.getCurrentBladeSlot(message.getHand()) - 1, 4d));

                    // The comparison is by reference, so the sound is skipped only when both
                    // neighbours are that exact constant instance.
                    if (newStack != ItemStack.field_190927_a || prevStack != ItemStack.field_190927_a) {
                        PacketHandler.INSTANCE.sendTo(new PacketPlaySoundReq(SoundInit.BLADE_EQUIP, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundCategory.PLAYERS, 0.75f, 1, false), player);
                    }

                    // This runs last so that the synced data reflects the new blade slot.
                    equipment.sendChanges(null, equipment.getNBTForSync(player));
                }
            });
        }

        // Returning null sends no reply message.
        return null;
    }
}
