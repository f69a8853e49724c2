/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;

public class LayerBipedArmor extends LayerArmorBase<ModelBiped>
{
	public LayerBipedArmor(RenderLivingBase<?> renderer)
	{
		super(renderer);
	}

	@Override
	protected void func_177177_a()
	{
		this.field_177189_c = new ModelBiped(0.5F);
		this.field_177186_d = new ModelBiped(1.0F);
	}

	@Override
	protected void func_188359_a(ModelBiped model, EntityEquipmentSlot slot)
	{
		model.func_178719_a(false);
		boolean head = slot == EntityEquipmentSlot.HEAD;
		boolean chest = slot == EntityEquipmentSlot.CHEST;
		boolean legs = slot == EntityEquipmentSlot.LEGS;
		boolean feet = slot == EntityEquipmentSlot.FEET;
		model.field_78116_c.field_78806_j = head;
		model.field_178720_f.field_78806_j = head;
		model.field_78115_e.field_78806_j = chest || legs;
		model.field_178723_h.field_78806_j = chest;
		model.field_178724_i.field_78806_j = chest;
		model.field_178721_j.field_78806_j = legs || feet;
		model.field_178722_k.field_78806_j = legs || feet;
	}

	@Override
	protected ModelBiped getArmorModelHook(EntityLivingBase entity, ItemStack stack, EntityEquipmentSlot slot, ModelBiped model)
	{
		return ForgeHooksClient.getArmorModel(entity, stack, slot, model);
	}
}
