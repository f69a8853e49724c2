/*
 * Defines chestplate armor that returns false from func_77616_k and builds its own biped model on
 * the client. getArmorModel builds a fresh 0.51 biped on every call, hides all parts, shows only
 * field_78115_e for the CHEST slot, then copies pose flags and rotations from the renderer's
 * default model.
 */
package lyon.mod.items.armor;

import lyon.mod.items.base_items.ItemArmorBase;
import lyon.mod.utils.Utils;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemCadetsChestplate extends ItemArmorBase
{
	public ItemCadetsChestplate(String name, ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot armorType) {
		super(name, material, renderIndex, armorType);
	}
	
	@Override
	public boolean func_77616_k(ItemStack stack) {
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel) {
	    // Empty stacks and items that are not ItemArmorBase get null.
	    if (!itemStack.equals(ItemStack.field_190927_a) && itemStack.func_77973_b() instanceof ItemArmorBase) {
	    	ModelBiped model = new ModelBiped(0.51f);
	    	model.func_178719_a(false);
	    	// Only this part is shown, and only for CHEST; other slots leave the model hidden.
	    	model.field_78115_e.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
			// Copied so the armor follows the wearer's state in defaultModel.
			model.field_78091_s = defaultModel.field_78091_s;
			model.field_78093_q = defaultModel.field_78093_q;
			model.field_78117_n = defaultModel.field_78117_n;  
			model.field_187076_m = defaultModel.field_187076_m;
			model.field_187075_l = defaultModel.field_187075_l;	
			// Done last so the pose sits on the finished model.
			Utils.copyRotationAnglesAndPoints(defaultModel, model);
			return model;
	    }
	        
	    return null;
	}

}
