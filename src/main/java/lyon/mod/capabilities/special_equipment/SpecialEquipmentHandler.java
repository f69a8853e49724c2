/*
 * Forge event listeners that keep each player's special equipment synced and carried across death,
 * respawn and dimension changes, all on the server side only. At the end of every world tick,
 * dirty holders are pushed to all clients. A player's gear is sent to any player who starts
 * tracking them, and a dimension change marks the holder dirty so the next tick rebroadcasts it.
 * On death without keepInventory, the belt and ODM gear are dropped at the player's position. On
 * clone, the old holder is copied into the new one unless the clone follows a death without
 * keepInventory.
 */
package lyon.mod.capabilities.special_equipment;

import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class SpecialEquipmentHandler {
	
	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event) {
		// Runs only on the server, once per tick after the world has updated. Sending with a null
		// player both broadcasts and clears the flag, so each change goes out once.
		if(!event.world.field_72995_K && event.phase == TickEvent.Phase.END) {
			for(EntityPlayer player : event.world.field_73010_i) {
				ISpecialEquipment cap = Utils.getSpecialEquipment(player);
				if(cap != null && cap.isDirty()) {
					cap.sendChanges(null, cap.getNBTForSync(player));
				}
			}
		}
	}
	
	// After the other death handlers, which still find the worn gear and its hooks.
	@SubscribeEvent(priority = EventPriority.LOW)
	public void onPlayerDeath(LivingDeathEvent event) {
		if(!event.getEntity().field_70170_p.field_72995_K && event.getEntity() instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) event.getEntity();
			if(!player.field_70170_p.func_82736_K().func_82766_b("keepInventory")) {
				ISpecialEquipment cap = Utils.getSpecialEquipment(player);
				if(cap != null) {
					if(!cap.getEquipment(EnumEntitys.SpecialEquipmentSlot.BELT).func_190926_b()) {
						// The stack is dropped and its slot cleared, so it is never both dropped
						// and kept.
						player.field_70170_p.func_72838_d(new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, cap.getEquipment(EnumEntitys.SpecialEquipmentSlot.BELT)));
						cap.setEquipment(EnumEntitys.SpecialEquipmentSlot.BELT, ItemStack.field_190927_a);
					}
					if(!cap.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_190926_b()) {
						player.field_70170_p.func_72838_d(new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, cap.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR)));
						cap.setEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR, ItemStack.field_190927_a);
					}
				}
			}
		}
	}
	
	@SubscribeEvent
	public void onPlayerCloneEvent(PlayerEvent.Clone event) {
		if(!event.getEntity().field_70170_p.field_72995_K && event.getEntity() instanceof EntityPlayer) {
			EntityPlayer player = event.getOriginal();
			EntityPlayer cloned = (EntityPlayer) event.getEntity();
			// A clone that is not a death always copies; a death copies only with keepInventory,
			// which matches onPlayerDeath, where those slots were already emptied into drops.
			if(player.field_70170_p.func_82736_K().func_82766_b("keepInventory") && event.isWasDeath() || !event.isWasDeath()) {
				ISpecialEquipment capPlayer = Utils.getSpecialEquipment(player);
				ISpecialEquipment capCloned = Utils.getSpecialEquipment(cloned);
				if(capPlayer != null && capCloned != null) {
					capCloned.copyValues(capPlayer);
				}
			}
		}
	}
	
	@SubscribeEvent
	public void onPlayerChangedDimension(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerChangedDimensionEvent event) {
		if(!event.player.field_70170_p.field_72995_K) {
			ISpecialEquipment capPlayer = Utils.getSpecialEquipment(event.player);
			if(capPlayer != null) {
				capPlayer.setIsDirty(true);
			}
		}
	}
	
	@SubscribeEvent
	public void onPlayerStatredTracking(PlayerEvent.StartTracking event) {
		if(!event.getEntity().field_70170_p.field_72995_K && event.getTarget() instanceof EntityPlayer) {
			ISpecialEquipment capTarget = Utils.getSpecialEquipment((EntityPlayer) event.getTarget());
			
			if(capTarget != null) {
				// The entity is the tracking player and receives the packet. The NBT names the
				// target, so the client applies the stacks to that target and not to itself.
				capTarget.sendChanges((EntityPlayer) event.getEntity(), capTarget.getNBTForSync((EntityPlayer) event.getTarget()));
			}
		}
	}
}
