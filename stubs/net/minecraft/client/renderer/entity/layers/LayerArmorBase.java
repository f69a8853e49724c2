/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Armor layer: for each armor slot with an ItemArmor of that slot, poses the slot's model (or the
 * item's own model through the Forge hook) like the wearer and renders it.
 */
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public abstract class LayerArmorBase<T extends ModelBase> implements LayerRenderer<EntityLivingBase>
{
	private static final EntityEquipmentSlot[] SLOTS = {EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET, EntityEquipmentSlot.HEAD};
	protected T field_177189_c;
	protected T field_177186_d;
	private final RenderLivingBase<?> field_177190_a;

	public LayerArmorBase(RenderLivingBase<?> renderer)
	{
		this.field_177190_a = renderer;
		this.func_177177_a();
	}

	@Override
	public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		for (EntityEquipmentSlot slot : SLOTS)
		{
			this.func_188361_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, slot);
		}
	}

	protected void func_188361_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale, EntityEquipmentSlot slot)
	{
		ItemStack stack = entity.func_184582_a(slot);
		if (stack.func_77973_b() instanceof ItemArmor && ((ItemArmor) stack.func_77973_b()).func_185083_B_() == slot)
		{
			T model = this.getArmorModelHook(entity, stack, slot, this.func_188360_a(slot));
			model.func_178686_a(this.field_177190_a.func_177087_b());
			model.func_78086_a(entity, limbSwing, limbSwingAmount, partialTicks);
			this.func_188359_a(model, slot);
			this.field_177190_a.func_110776_a(this.getArmorResource(entity, stack, slot, null));
			// Minecraft also renders a dyed armor's overlay and the enchantment glint; here the
			// model is rendered once.
			model.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		}
	}

	public T func_188360_a(EntityEquipmentSlot slot)
	{
		return slot == EntityEquipmentSlot.LEGS ? this.field_177189_c : this.field_177186_d;
	}

	/** The material's armor texture (layer 2 for leggings). */
	public ResourceLocation getArmorResource(Entity entity, ItemStack stack, EntityEquipmentSlot slot, String type)
	{
		String texture = ((ItemArmor) stack.func_77973_b()).func_82812_d().func_179242_c();
		String domain = texture.contains(":") ? texture.substring(0, texture.indexOf(':')) : "minecraft";
		return new ResourceLocation(String.format("%s:textures/models/armor/%s_layer_%d%s.png", domain, texture.substring(texture.indexOf(':') + 1), slot == EntityEquipmentSlot.LEGS ? 2 : 1, type == null ? "" : "_" + type));
	}

	protected abstract void func_177177_a();

	protected abstract void func_188359_a(T model, EntityEquipmentSlot slot);

	protected T getArmorModelHook(EntityLivingBase entity, ItemStack stack, EntityEquipmentSlot slot, T model)
	{
		return model;
	}
}
