/*
 * Handles right-click use of a syringe whose held stack reports the TITAN id from func_77960_j.
 * That stack is replaced in the same hand by a one-count SYRINGE stack with the EMPTY id, and the
 * player takes 4 damage and four 90-tick effects. A world-tick Timer then calls transformToTitan,
 * which spawns an orange bolt at the player. Every other sub-type goes straight to the superclass
 * handling.
 */
package lyon.mod.items;

import lyon.mod.entity.lightning_bolt_orange.EntityLightningBoltOrange;
import lyon.mod.init.ItemInit;
import lyon.mod.items.base_items.ItemMetaBase;
import lyon.mod.utils.Timer;
import lyon.mod.utils.enums.EnumMeta;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemSyringe extends ItemMetaBase
{
	public ItemSyringe(String name, EnumMeta.SyringeTypes subTypes[]) {
		super(name, subTypes);
		this.func_77625_d(1);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {	
		// The check reads the stack in handIn, so both hands are handled the same way.
		if (playerIn.func_184586_b(handIn).func_77960_j() == EnumMeta.SyringeTypes.TITAN.getID()) {
			// The stack is swapped on both sides, before the timer is set up, so the TITAN stack
			// is used up even on the client side, where no timer starts.
			playerIn.func_184611_a(handIn, new ItemStack(ItemInit.SYRINGE, 1, EnumMeta.SyringeTypes.EMPTY.getID()));
			playerIn.func_70097_a(DamageSource.field_76377_j, 4);
			// Each effect runs 90 ticks at amplifier 5 and is looked up by its minecraft: registry
			// name.
			playerIn.func_70690_d(new PotionEffect(Potion.func_180142_b("minecraft:blindness"), 90, 5));
			playerIn.func_70690_d(new PotionEffect(Potion.func_180142_b("minecraft:slowness"), 90, 5));
			playerIn.func_70690_d(new PotionEffect(Potion.func_180142_b("minecraft:mining_fatigue"), 90, 5));
			playerIn.func_70690_d(new PotionEffect(Potion.func_180142_b("minecraft:weakness"), 90, 5));
			// The callback runs after 95 world ticks, just past the 90-tick effects, and captures
			// this world and player. Only the server starts it; its bolt is tracked to the clients.
			Timer timer = new Timer(Timer.UpdateTypes.WORLD_TICK, 95, false, new Runnable() {
				@Override 
				public void run() {
					transformToTitan(worldIn, playerIn);
				}
			});
			if (!worldIn.field_72995_K) {
				timer.startTimer();
			}
		}
		
		// The superclass result is returned for TITAN too, so this branch never changes the
		// ActionResult.
		return super.func_77659_a(worldIn, playerIn, handIn);
	}
	
	/**
	 * The player's position is read when the timer fires, 95 ticks after use, so the bolt lands
	 * where the player is then, not where the syringe was used.
	 */
	public void transformToTitan(World worldIn, EntityPlayer playerIn) {
		worldIn.func_72838_d(new EntityLightningBoltOrange(worldIn, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, false));
	}
}
