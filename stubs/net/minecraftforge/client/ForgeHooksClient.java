/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.client;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeHooksClient
{
	private static int slotMainHand = 0;

	/** Slot -1 is the off hand; a changed main hand slot is passed on to the item. */
	public static boolean shouldCauseReequipAnimation(ItemStack from, ItemStack to, int slot)
	{
		if (from.func_190926_b() || to.func_190926_b())
		{
			return !(from.func_190926_b() && to.func_190926_b());
		}
		boolean slotChanged = false;
		if (slot != -1)
		{
			slotChanged = slot != slotMainHand;
			slotMainHand = slot;
		}
		return from.func_77973_b().shouldCauseReequipAnimation(from, to, slotChanged);
	}

	public static ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, EntityEquipmentSlot slot, ModelBiped defaultModel)
	{
		ModelBiped model = stack.func_77973_b().getArmorModel(entity, stack, slot, defaultModel);
		return model == null ? defaultModel : model;
	}

	/** Posts the hand event; true when a handler cancelled it. */
	public static boolean renderSpecificFirstPersonHand(EnumHand hand, float partialTicks, ItemStack stack)
	{
		return MinecraftForge.EVENT_BUS.post(new RenderSpecificHandEvent(hand, partialTicks, stack));
	}
}
