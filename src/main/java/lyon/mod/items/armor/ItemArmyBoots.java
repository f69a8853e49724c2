/*
 * Defines boots armor that returns false from func_77616_k, adds a red tooltip line and builds its
 * own biped model on the client. The tooltip shows a detail line only while
 * GuiScreen.func_146271_m is true, and a hint line otherwise. getArmorModel builds a fresh 0.42
 * biped on every call, hides every part, then shows the two leg-side parts for the FEET slot. It
 * then copies pose flags and rotations from the default model the renderer passes in.
 */
package lyon.mod.items.armor;

import java.util.List;

import lyon.mod.items.base_items.ItemArmorBase;
import lyon.mod.utils.Utils;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemArmyBoots extends ItemArmorBase
{

	public ItemArmyBoots(String name, ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot armorType) {
		super(name, material, renderIndex, armorType);
	}
	
	@Override
	public boolean func_77616_k(ItemStack stack) {
		return false;
	}

	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		// One red style is shared by every component appended below.
		Style style = new Style().func_150238_a(TextFormatting.RED);
		if (GuiScreen.func_146271_m()) {
			// The detail line is the translated text joined to a literal 50% suffix, each styled
			// red before being turned into a string.
			tooltip.add(new TextComponentTranslation("tooltip.army_boots_text_1.name").func_150255_a(style).func_150254_d() 
					+ new TextComponentString("50%").func_150255_a(style).func_150254_d());
		}
		else {
			tooltip.add(new TextComponentTranslation("tooltip.extend_info.name").func_150255_a(style).func_150254_d());
		}
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel) {
	    // Empty stacks and items that are not ItemArmorBase get null instead of a model.
	    if (!itemStack.equals(ItemStack.field_190927_a) && itemStack.func_77973_b() instanceof ItemArmorBase) {
	    	// A new model on each call means nothing set here carries over between renders.
	    	ModelBiped model = new ModelBiped(0.42f);
			model.func_178719_a(false);
			// Both parts are shown only when the slot asked for is FEET; for any other slot the
			// whole model stays hidden.
			model.field_178721_j.field_78806_j = armorSlot == EntityEquipmentSlot.FEET;
			model.field_178722_k.field_78806_j = armorSlot == EntityEquipmentSlot.FEET;
			// The five flags are copied so the armor matches the wearer's current state in
			// defaultModel.
			model.field_78091_s = defaultModel.field_78091_s;
			model.field_78093_q = defaultModel.field_78093_q;
			model.field_78117_n = defaultModel.field_78117_n;
			model.field_187076_m = defaultModel.field_187076_m;
			model.field_187075_l = defaultModel.field_187075_l;	
			// Runs after the flags are set, so the copied pose lands on the finished model.
			Utils.copyRotationAnglesAndPoints(defaultModel, model);
			return model;
	    }
	        
	    return null;
	}

}
