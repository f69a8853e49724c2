/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Screen drawing helpers: nothing is drawn.
 */
package net.minecraft.client.gui;

public class Gui
{
	public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height)
	{
	}
}
