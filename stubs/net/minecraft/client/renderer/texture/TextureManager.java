/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Textures are not loaded: binding is a no-op.
 */
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	public void func_110577_a(ResourceLocation resource)
	{
	}
}
