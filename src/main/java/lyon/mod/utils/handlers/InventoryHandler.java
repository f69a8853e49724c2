/*
 * On the client, when AOMConfig.useSpecialInv is set and player.func_184812_l_() is false, the
 * vanilla GuiInventory is swapped for GuiTabbedSurvival. The server is first sent a
 * PacketOpenGuiReq for TABBED_SURVIVAL_INVENTORY.
 */
package lyon.mod.utils.handlers;

import lyon.mod.gui.tabbed_survival.GuiTabbedSurvival;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.open_gui_req.PacketOpenGuiReq;
import lyon.mod.utils.AOMConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Client-side Forge Event Handler to open the custom GUI instead of the vanilla player inventory screen
 */
public class InventoryHandler 
{
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onInventoryOpen(GuiOpenEvent event)
	{
		final EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		final GuiScreen screen = event.getGui();
		
		if(AOMConfig.useSpecialInv && screen instanceof GuiInventory && !player.func_184812_l_())
		{
			PacketHandler.INSTANCE.sendToServer(new PacketOpenGuiReq(player, PacketOpenGuiReq.GuiTypes.TABBED_SURVIVAL_INVENTORY));
			// Setting the GUI on the event replaces the vanilla screen, so only one inventory
			// screen opens.
			event.setGui(new GuiTabbedSurvival(player));
		}
	}
}
