/*
 * Three independent Forge player-event handlers with no shared state. The first ends riding a
 * cannon on logout. The second makes titan walls unbreakable without the reinforced pickaxe. The
 * third halves fall damage for army boots.
 */
package lyon.mod.utils.handlers;

import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.mobile_cannon.EntityMobileCannon;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.EnumHand;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

@Mod.EventBusSubscriber
public class SpecialPlayerEventHandler {

    /*
     * Handles cannon disconnection and more events.
     */

    @SubscribeEvent
    public void onDisconnect(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!event.player.field_70170_p.field_72995_K) {
            // Both cannon classes are tested because they are separate types. Any other result of
            // func_184187_bx(), including null, fails instanceof and the player is left alone.
            if (event.player.func_184187_bx() instanceof EntityCannon || event.player.func_184187_bx() instanceof EntityMobileCannon) {
                event.player.func_184210_p();
            }
        }
    }

    @SubscribeEvent
    public void onBlockBreakSpeed(net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed event) {
        // The held item is read from EnumHand.MAIN_HAND only, so holding the reinforced pickaxe in
        // the off hand does not count.
        if (event.getState().func_177230_c() == BlockInit.TITAN_WALL && event.getEntityPlayer().func_184586_b(EnumHand.MAIN_HAND).func_77973_b() != ItemInit.REINFORCED_PICKAXE) {
            // Cancelling this event stops mining progress on the block, so any other held item
            // cannot break a titan wall.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onPlayerFall(LivingFallEvent event) {
        if (event.getEntity() instanceof EntityPlayer && ((EntityPlayer) event.getEntity()).func_184582_a(EntityEquipmentSlot.FEET).func_77973_b() == ItemInit.ARMY_BOOTS) {
            // Multiplying keeps any multiplier set earlier instead of overwriting it: 1.0 becomes
            // 0.5, and 0.8 becomes 0.4.
            event.setDamageMultiplier(0.5F * event.getDamageMultiplier());
        }
    }
}
