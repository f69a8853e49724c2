/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * A screen over a container: becomes the player's open container, centred by its size; closing it
 * closes the container.
 */
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

/**
 * Unlike Minecraft's screen, this stub draws no slots, held items or hover tooltips and handles no
 * slot clicks, so func_191948_b stays empty.
 */
public abstract class GuiContainer extends GuiScreen
{
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	public Container field_147002_h;
	protected int field_147003_i;
	protected int field_147009_r;

	public GuiContainer(Container inventorySlotsIn)
	{
		this.field_147002_h = inventorySlotsIn;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		this.field_146297_k.field_71439_g.field_71070_bA = this.field_147002_h;
		this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
		this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_146979_b(mouseX, mouseY);
	}

	protected void func_191948_b(int mouseX, int mouseY)
	{
	}

	protected void func_146979_b(int mouseX, int mouseY)
	{
	}

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	@Override
	public void func_146281_b()
	{
		if (this.field_146297_k.field_71439_g != null)
		{
			this.field_147002_h.func_75134_a(this.field_146297_k.field_71439_g);
		}
	}
}
