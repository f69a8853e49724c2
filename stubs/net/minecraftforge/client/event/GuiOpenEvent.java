/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class GuiOpenEvent extends net.minecraftforge.fml.common.eventhandler.Event
{
	private GuiScreen gui;

	public GuiOpenEvent(GuiScreen gui)
	{
		this.gui = gui;
	}

	public GuiScreen getGui()
	{
		return gui;
	}

	public void setGui(GuiScreen gui)
	{
		this.gui = gui;
	}
}
