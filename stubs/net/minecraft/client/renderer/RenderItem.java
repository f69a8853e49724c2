/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Item renderer: draws nothing; an item's Forge TileEntityItemStackRenderer is run as Minecraft
 * does for built-in item models.
 */
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class RenderItem
{
	/** Block items have 3D models. */
	public boolean func_175050_a(ItemStack stack)
	{
		return stack.func_77973_b() instanceof ItemBlock;
	}

	public void func_184392_a(ItemStack stack, EntityLivingBase entity, ItemCameraTransforms.TransformType transform, boolean leftHanded)
	{
		if (!stack.func_190926_b())
		{
			stack.func_77973_b().getTileEntityItemStackRenderer().func_192838_a(stack, 1.0F);
		}
	}
}
