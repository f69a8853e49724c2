/*
 * Handles the client's hook-shooting input and tells a player's client when that player dies.
 * shootHooks always sends the shoot request to the server. It then clears any hook already
 * attached on the requested side locally, but only while ODM gear is worn and handles are in both
 * hands. onPlayerDeath forwards server-side player deaths to the dying player's own client.
 */
package lyon.mod.odm_gear.handlers;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.init.ItemInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.shoot_hooks.PacketShootHooksReq;
import lyon.mod.packets.client.player_death_event.PacketPlayerDeathEvent;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.enums.EnumMain;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ODMGearMainHandler {

	@SideOnly(Side.CLIENT)
	public static final void shootHooks(EnumMain.EnumHands hand) {
		if (Minecraft.func_71410_x() != null && Minecraft.func_71410_x().field_71439_g != null) {
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			ISpecialEquipment equipment = Utils.getSpecialEquipment(player);
			IODMGear odm_gear = Utils.getODMGear(player);

			// Sent before any equipment check, so the server gets every request and decides
			// whether it applies.
			PacketHandler.INSTANCE.sendToServer(new PacketShootHooksReq(hand));
			if (equipment != null && equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_77973_b() == ItemInit.ODM_GEAR && player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b() == ItemInit.HANDLE
					&& player.func_184586_b(EnumHand.OFF_HAND).func_77973_b() == ItemInit.HANDLE)
				if (hand == EnumMain.EnumHands.BOTH) {
					if (odm_gear.getHook(EnumHandSide.LEFT) != null || odm_gear.getHook(EnumHandSide.RIGHT) != null) {
						odm_gear.setHook(null, EnumHandSide.LEFT);
						odm_gear.setHook(null, EnumHandSide.RIGHT);
					}
				} else if (hand == EnumMain.EnumHands.LEFT) {
					if (odm_gear.getHook(EnumHandSide.LEFT) != null)
						odm_gear.setHook(null, EnumHandSide.LEFT);
				} else if (hand == EnumMain.EnumHands.RIGHT)
					if (odm_gear.getHook(EnumHandSide.RIGHT) != null)
						odm_gear.setHook(null, EnumHandSide.RIGHT);
		}
	}

	@SubscribeEvent
	public void onPlayerDeath(LivingDeathEvent event) {
		// Only server player entities qualify, and the packet goes to that dying player alone.
		if (event.getEntity() instanceof EntityPlayerMP)
			PacketHandler.INSTANCE.sendTo(new PacketPlayerDeathEvent(), (EntityPlayerMP) event.getEntity());
	}
}
