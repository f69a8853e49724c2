/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.item;

import com.google.common.collect.Multimap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemTool extends Item
{
	protected float field_77865_bY;
	protected float field_185065_c;
	protected float field_77864_a;
	protected Item.ToolMaterial field_77862_b;
	/** Forge: the tool class ("pickaxe", ...) whose blocks this tool breaks fast and harvests up to its material's level. */
	protected String toolClass;

	/**
	 * Unlike Minecraft's ItemTool, no tools tab or effective-block set is given here, and the tool
	 * takes no wear from hits or broken blocks.
	 */
	protected ItemTool(float attackDamage, float attackSpeed, Item.ToolMaterial material)
	{
		this.field_77777_bU = 1;
		this.field_77862_b = material;
		this.field_77864_a = material.func_77998_b();
		this.func_77656_e(material.func_77997_a());
		this.field_77865_bY = attackDamage + material.func_78000_c();
		this.field_185065_c = attackSpeed;
	}

	@Override
	public float func_150893_a(ItemStack stack, IBlockState state)
	{
		return toolClass != null && toolClass.equals(state.func_177230_c().getHarvestTool(state)) ? field_77864_a : 1.0F;
	}

	@Override
	public int getHarvestLevel(ItemStack stack, String toolClass, EntityPlayer player, IBlockState blockState)
	{
		return toolClass.equals(this.toolClass) ? field_77862_b.func_77996_d() : -1;
	}

	@Override
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot)
	{
		Multimap<String, AttributeModifier> multimap = super.func_111205_h(slot);
		if (slot == EntityEquipmentSlot.MAINHAND)
		{
			multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", field_77865_bY, 0));
			multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", field_185065_c, 0));
		}
		return multimap;
	}
}
