/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Renders the items in both hands through the Minecraft's item renderer.
 */
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHandSide;

/**
 * Unlike Minecraft's layer, hands each non-empty stack straight to the item renderer, with none of
 * the matrix push, arm placement, sneak offset or child scaling that Minecraft applies first.
 */
public class LayerHeldItem implements LayerRenderer<EntityLivingBase>
{
	protected final RenderLivingBase<?> field_177206_a;

	public LayerHeldItem(RenderLivingBase<?> livingEntityRenderer)
	{
		this.field_177206_a = livingEntityRenderer;
	}

	@Override
	public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		boolean rightHanded = entity.func_184591_cq() == EnumHandSide.RIGHT;
		ItemStack right = rightHanded ? entity.func_184614_ca() : entity.func_184592_cb();
		ItemStack left = rightHanded ? entity.func_184592_cb() : entity.func_184614_ca();
		this.func_188358_a(entity, right, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, EnumHandSide.RIGHT);
		this.func_188358_a(entity, left, ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, EnumHandSide.LEFT);
	}

	protected void func_188358_a(EntityLivingBase entity, ItemStack stack, ItemCameraTransforms.TransformType transform, EnumHandSide handSide)
	{
		if (!stack.func_190926_b())
		{
			Minecraft.func_71410_x().func_175597_ag().func_187462_a(entity, stack, transform, handSide == EnumHandSide.LEFT);
		}
	}
}
