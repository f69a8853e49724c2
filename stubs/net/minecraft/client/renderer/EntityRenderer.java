/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Holds the item renderer that draws the first-person hands (the mod replaces it by reflection).
 */
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

public class EntityRenderer
{
	private ItemRenderer field_78516_c;

	public EntityRenderer(Minecraft mcIn)
	{
		this.field_78516_c = mcIn.func_175597_ag();
	}

	public void func_78476_b(float partialTicks)
	{
		this.field_78516_c.func_78440_a(partialTicks);
	}
}
