/*
 * Builds a button for each tab and one hood button, and sends each click either to a hood toggle
 * request or to a tab switch. A tab switch changes the container's active tab on the client, then
 * sends the player's UUID and the tab's label to the server. The active tab's label also chooses
 * the background texture and whether the hood button shows.
 */
package lyon.mod.gui.tabbed_survival;

import java.io.IOException;

import lyon.mod.gui.GuiContainerBase;
import lyon.mod.gui.tabbed_survival.tabs.SurvivalTab;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.cape_toogle_hood.PacketToggleCapeHoodReq;
import lyon.mod.packets.both.set_active_tab_req.PacketSetActiveTabReq;
import lyon.mod.utils.Reference;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The tabbed survival inventory screen: one button a tab above it; switching a tab switches it on
 * the server too. The accessories tab has a button that toggles the cape's hood on the server.
 */
@SideOnly(Side.CLIENT)
public class GuiTabbedSurvival extends GuiContainerBase
{
	private final EntityPlayer player;
	private final ContainerTabbedSurvival container;
	private GuiButton hoodButton;
	
	public GuiTabbedSurvival(EntityPlayer player)
	{
		// The second argument is true only when the world is not remote, so a screen built on the
		// client creates its container in client mode.
		super(new ContainerTabbedSurvival(player.field_71071_by, !player.field_70170_p.field_72995_K, player), "tabbed_survival/inventory", "");
		this.player = player;
		this.container = (ContainerTabbedSurvival) this.field_147002_h;
	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		for (int i = 0; i < container.getTabs().size(); i++)
		{
			// Button ids equal tab indices, so a click can look up its tab by id. Buttons are 58
			// wide and placed every 59 pixels, so tab 2 starts 118 right of the GUI's left edge
			// and 20 above its top.
			this.field_146292_n.add(new GuiButton(i, this.field_147003_i + i * 59, this.field_147009_r - 20, 58, 20, container.getTabs().get(i).getLabel()));
		}
		this.hoodButton = new GuiButton(container.getTabs().size(), this.field_147003_i + 98, this.field_147009_r + 55, 54, 20, "hood");
		this.hoodButton.field_146125_m = container.getActiveTab().getLabel().equals("accessories");
		this.field_146292_n.add(hoodButton);
	}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException
	{
		// This is checked before the tab lookup because the hood button's id equals the tab count,
		// one past the last index, and looking it up as a tab would throw.
		if (button == hoodButton)
		{
			PacketHandler.INSTANCE.sendToServer(new PacketToggleCapeHoodReq());
			return;
		}
		SurvivalTab tab = container.getTabs().get(button.field_146127_k);
		container.setActiveTab(tab);
		hoodButton.field_146125_m = tab.getLabel().equals("accessories");
		PacketHandler.INSTANCE.sendToServer(new PacketSetActiveTabReq(player.func_110124_au(), tab.getLabel()));
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		// Rebuilt each frame from the label, so "accessories" gives
		// textures/gui/tabbed_survival/accessories.png and a tab switch changes the background on
		// the next draw.
		this.texture = new ResourceLocation(Reference.MODID, "textures/gui/tabbed_survival/" + container.getActiveTab().getLabel() + ".png");
		super.func_146976_a(partialTicks, mouseX, mouseY);
	}
}
