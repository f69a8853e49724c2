/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.item;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.SoundEvent;

public class ItemArmor extends Item
{
	private static final int[] MAX_DAMAGE_ARRAY = {13, 15, 16, 11};
	public final EntityEquipmentSlot field_77881_a;
	private final ItemArmor.ArmorMaterial field_77878_bZ;

	/**
	 * Here renderIndex is ignored and no creative tab or dispenser behaviour is set. Minecraft's
	 * armor constructor stores the render index, joins the combat tab and registers armor
	 * dispensing.
	 */
	public ItemArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot)
	{
		this.field_77881_a = slot;
		this.field_77878_bZ = material;
		this.func_77656_e(material.func_78046_a(slot));
		this.field_77777_bU = 1;
	}

	public EntityEquipmentSlot func_185083_B_()
	{
		return field_77881_a;
	}

	public ItemArmor.ArmorMaterial func_82812_d()
	{
		return field_77878_bZ;
	}

	@Override
	public boolean isValidArmor(ItemStack stack, EntityEquipmentSlot armorType, Entity entity)
	{
		return armorType == field_77881_a;
	}

	/** Armor materials; the mod makes its own with EnumHelper.addArmorMaterial. */
	public static enum ArmorMaterial
	{
		;

		private final String name;
		private final String textureName;
		private final int maxDamageFactor;
		private final int[] damageReductionAmountArray;
		private final int enchantability;
		private final SoundEvent soundEvent;
		private final float toughness;

		private ArmorMaterial(String name, String textureName, int maxDamageFactor, int[] damageReduction, int enchantability, SoundEvent soundEvent, float toughness)
		{
			this.name = name;
			this.textureName = textureName;
			this.maxDamageFactor = maxDamageFactor;
			this.damageReductionAmountArray = damageReduction;
			this.enchantability = enchantability;
			this.soundEvent = soundEvent;
			this.toughness = toughness;
		}

		public int func_78046_a(EntityEquipmentSlot slot)
		{
			return MAX_DAMAGE_ARRAY[slot.func_188454_b()] * maxDamageFactor;
		}

		public String func_179242_c()
		{
			return textureName;
		}

		@Override
		public String toString()
		{
			return name;
		}
	}
}
