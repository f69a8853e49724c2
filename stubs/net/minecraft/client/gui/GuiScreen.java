/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * A screen: sized on opening, its buttons take clicks; drawing is a no-op.
 */
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui
{
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	protected List<GuiButton> field_146292_n = new ArrayList<>();
	protected FontRenderer field_146289_q;

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		if (mouseButton == 0)
		{
			for (GuiButton button : new ArrayList<>(this.field_146292_n))
			{
				if (button.func_146116_c(this.field_146297_k, mouseX, mouseY))
				{
					this.func_146284_a(button);
				}
			}
		}
	}

	protected void func_146284_a(GuiButton button) throws IOException
	{
	}

	/** Called when the screen is opened: takes the game, the size and builds the screen. */
	public void func_146280_a(Minecraft mc, int width, int height)
	{
		this.field_146297_k = mc;
		this.field_146289_q = mc.field_71466_p;
		this.field_146294_l = width;
		this.field_146295_m = height;
		this.field_146292_n.clear();
		this.func_73866_w_();
	}

	public void func_73866_w_()
	{
	}

	public void func_73876_c()
	{
	}

	public void func_146281_b()
	{
	}

	public void func_146276_q_()
	{
	}

	/** isCtrlKeyDown */
	public static boolean func_146271_m()
	{
		return Minecraft.func_71410_x().isKeyDown(29) || Minecraft.func_71410_x().isKeyDown(157);
	}

	/** isShiftKeyDown */
	public static boolean func_146272_n()
	{
		return Minecraft.func_71410_x().isKeyDown(42) || Minecraft.func_71410_x().isKeyDown(54);
	}
}
