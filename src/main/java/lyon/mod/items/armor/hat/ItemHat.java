/*
 * Supplies a hat item whose worn look comes from a fresh ModelHat instead of the default armour
 * model. getArmorModel builds that model on each call and shows its field_78116_c part only for
 * the HEAD slot. It then copies pose data from the default biped so the hat follows the wearer.
 */
package lyon.mod.items.armor.hat;

import lyon.mod.items.base_items.ItemArmorBase;
import lyon.mod.utils.Utils;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemHat extends ItemArmorBase {

	public ItemHat(String name, ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
		super(name, material, renderIndex, slot);
	}

	@Override
	public boolean func_77616_k(ItemStack stack) {
		return false;
	}
    
    @SideOnly(Side.CLIENT)
    @Override
    public ModelBiped getArmorModel(EntityLivingBase entitylivingbase, ItemStack itemstack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel)
    {
    	// Bails out with null for the shared empty-stack constant or for any item that is not an
    	// ItemArmorBase.
    	if (itemstack.equals(ItemStack.field_190927_a) || !(itemstack.func_77973_b() instanceof ItemArmorBase)) {
    		return null;
    	}
    	
        ModelBiped model = new ModelHat();
        model.func_178719_a(false);
        
        model.field_78116_c.field_78806_j = (armorSlot == EntityEquipmentSlot.HEAD);
		// Copying from defaultModel after the model is built means the new parts take the wearer's
		// current pose instead of their constructor values.
		Utils.copyRotationAnglesAndPoints(defaultModel, model);
        return model;
    }
}
