/*
 * Cancels the Specials.Pre render of a player whose accessory capability holds a non-empty cape
 * with the hood enabled. A flag gates this. It starts from local config, and the server-synced
 * value from ClientProxy replaces it when a client exists and func_71356_B is false.
 */
package lyon.mod.utils.render;

import lyon.mod.Main;
import lyon.mod.capabilities.accessory.AccessoryProvider;
import lyon.mod.capabilities.accessory.IAccessory;
import lyon.mod.proxy.ClientProxy;
import lyon.mod.utils.AOMConfig;
import lyon.mod.utils.enums.EnumAccessorySlot;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class RenderPlayerSpecialsHandler 
{
	/**
	 * Hides the name tag of players wearing a cape with the hood enabled
	 * @param event
	 */
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onRenderSpecials(RenderLivingEvent.Specials.Pre event)
	{
		boolean shouldHide = AOMConfig.shouldHideNameTagIfHoodOn;
		
		// The synced value is read only through a ClientProxy, so other proxies keep the config
		// value.
		if(Minecraft.func_71410_x() != null && !Minecraft.func_71410_x().func_71356_B() && Main.proxy instanceof ClientProxy)
			shouldHide = ((ClientProxy) Main.proxy).getSyncedField("shouldHideNameTagIfHoodOn", Boolean.class).booleanValue();
		
		// The && checks run left to right, so the capability is looked up only for player entities
		// whose world has field_72995_K set, and only when the flag holds.
		if(shouldHide && event.getEntity().field_70170_p.field_72995_K && event.getEntity() instanceof EntityPlayer && event.getEntity().hasCapability(AccessoryProvider.ACCESSORY_CAP, null))
		{
			IAccessory accessory = event.getEntity().getCapability(AccessoryProvider.ACCESSORY_CAP, null);
			
			if(accessory != null && !accessory.getAccessory(EnumAccessorySlot.CAPE).func_190926_b() && accessory.isHoodEnabled())
				event.setCanceled(true);
		}
	}
}
