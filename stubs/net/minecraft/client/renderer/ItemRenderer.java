/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * First-person item renderer: keeps the shown stacks and equip progress of both hands, posts
 * RenderSpecificHandEvent for each hand and draws nothing.
 */
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.client.ForgeHooksClient;

/**
 * Each tick the equip method eases each hand's progress and swaps in its new stack; each frame,
 * the first-person pass hands the shown stacks to the item renderer, each after Forge's event.
 */
public class ItemRenderer
{
	private final Minecraft field_78455_a;
	private final RenderItem field_178112_h;
	private ItemStack field_187467_d = ItemStack.field_190927_a;
	private ItemStack field_187468_e = ItemStack.field_190927_a;
	private float field_187469_f;
	private float field_187470_g;
	private float field_187471_h;
	private float field_187472_i;

	public ItemRenderer(Minecraft mc)
	{
		this.field_78455_a = mc;
		this.field_178112_h = mc.func_175599_af();
	}

	public void func_187462_a(EntityLivingBase entity, ItemStack heldStack, ItemCameraTransforms.TransformType transform, boolean leftHanded)
	{
		if (!heldStack.func_190926_b())
		{
			this.field_178112_h.func_184392_a(heldStack, entity, transform, leftHanded);
		}
	}

	/** Both hands in first person; a hand whose event is cancelled is not rendered. */
	public void func_78440_a(float partialTicks)
	{
		EntityPlayerSP player = this.field_78455_a.field_71439_g;
		for (EnumHand hand : EnumHand.values())
		{
			boolean main = hand == EnumHand.MAIN_HAND;
			ItemStack stack = main ? field_187467_d : field_187468_e;
			// Unlike Minecraft, the stub offers both hands every frame and draws no bare arm for
			// an empty main hand; Minecraft's hook also receives pitch, swing and equip progress.
			if (!ForgeHooksClient.renderSpecificFirstPersonHand(hand, partialTicks, stack))
			{
				boolean right = main == (player.func_184591_cq() == EnumHandSide.RIGHT);
				this.func_187462_a(player, stack, right ? ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND : ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND, !right);
			}
		}
	}

	/** One tick of the equip animation: each hand rises toward its target by at most 0.4 and takes the new stack once lowered. */
	public void func_78441_a()
	{
		this.field_187470_g = this.field_187469_f;
		this.field_187472_i = this.field_187471_h;
		EntityPlayerSP player = this.field_78455_a.field_71439_g;
		ItemStack mainStack = player.func_184614_ca();
		ItemStack offStack = player.func_184592_cb();
		if (player.func_184838_M())
		{
			this.field_187469_f = clamp(this.field_187469_f - 0.4F, 0.0F, 1.0F);
			this.field_187471_h = clamp(this.field_187471_h - 0.4F, 0.0F, 1.0F);
		}
		else
		{
			float strength = player.func_184825_o(1.0F);
			boolean reequipMain = ForgeHooksClient.shouldCauseReequipAnimation(this.field_187467_d, mainStack, player.field_71071_by.field_70461_c);
			boolean reequipOff = ForgeHooksClient.shouldCauseReequipAnimation(this.field_187468_e, offStack, -1);
			if (!reequipMain && !Objects.equals(this.field_187467_d, mainStack))
			{
				this.field_187467_d = mainStack;
			}
			if (!reequipOff && !Objects.equals(this.field_187468_e, offStack))
			{
				this.field_187468_e = offStack;
			}
			this.field_187469_f += clamp((reequipMain ? 0.0F : strength * strength * strength) - this.field_187469_f, -0.4F, 0.4F);
			this.field_187471_h += clamp((reequipOff ? 0.0F : 1.0F) - this.field_187471_h, -0.4F, 0.4F);
		}
		if (this.field_187469_f < 0.1F)
		{
			this.field_187467_d = mainStack;
		}
		if (this.field_187471_h < 0.1F)
		{
			this.field_187468_e = offStack;
		}
	}

	private static float clamp(float value, float min, float max)
	{
		return value < min ? min : (value > max ? max : value);
	}

	public void func_187460_a(EnumHand hand)
	{
		if (hand == EnumHand.MAIN_HAND)
		{
			this.field_187469_f = 0.0F;
		}
		else
		{
			this.field_187471_h = 0.0F;
		}
	}
}
