/*
 * A sword whose wear, func_77952_i() measured against the maximum func_77958_k(), drives its
 * damage, its "state" property, its sweep, its name and its bar. Damage starts at 3 plus the
 * material's value and falls by one per 395 points of wear, then drops to a flat 1 at the maximum.
 * A fully worn handle stops sweeping, shows no bar and uses the inherited name. Hits add wear up
 * to the maximum, repair is refused, and the creative tab lists the item already at the maximum.
 */
package lyon.mod.items.tools;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import lyon.mod.Main;
import lyon.mod.items.base_items.ItemSword;
import lyon.mod.utils.handlers.KeyBindingHandler;
import lyon.mod.utils.interfaces.IDualWieldable;
import lyon.mod.utils.interfaces.IShouldSwordSweep;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.init.Enchantments;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class ToolHandle extends ItemSword implements IShouldSwordSweep, IDualWieldable {
    
    private final float attackDamage;
    private final Item.ToolMaterial material;
    
    public ToolHandle(String name, Item.ToolMaterial material) {
		super(name, material);
        this.material = material;
        // For example, a material value of 2 gives 5.0. This fixed base is what
        // getAttributeModifiers subtracts wear from.
        this.attackDamage = 3.0F + this.material.func_78000_c();
        
        this.func_185043_a(new ResourceLocation("state"), new IItemPropertyGetter()
        {
            public float func_185085_a(ItemStack stack, World worldIn, EntityLivingBase entityIn)
            {
                // func_77952_i() is an int, so the division truncates: wear 0–394 gives 4.0,
                // 395–789 gives 3.0, and 790 gives 2.0.
                return 4.0F - stack.func_77952_i() / 395;
            }
        });
	}
    
    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (tab.equals(Main.AOMTAB)) {
    		// Only Main.AOMTAB lists it, and its one entry starts at the value getMaxDamage
    		// reports. That is the fully worn state, which disables sweep and pins damage to 1.
    		items.add(new ItemStack(this, 1, this.getMaxDamage(new ItemStack(this))));
    	}
    }
    
    @Override
    public boolean func_77616_k(ItemStack stack) {
            return true;
    }
    
    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
    	return false;
    }
    
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
    	// Three enchantments are refused at the table; every other one defers to the inherited
    	// rule.
    	if (enchantment != Enchantments.field_185307_s && enchantment != Enchantments.field_180312_n && enchantment != Enchantments.field_185303_l) {
    		return super.canApplyAtEnchantingTable(stack, enchantment);
    	} else {
    		return false;
    	}
    }
    
    public float func_150931_i()
    {
        // Returns the material's value alone, without the 3.0 that attackDamage adds.
        return this.material.func_78000_c();
    }
    
    @Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		// Wear is added only while below the maximum, so it never passes func_77958_k(); true is
		// returned either way.
		if (stack.func_77952_i() < stack.func_77958_k()) {
	        stack.func_77972_a(1, attacker);
		}
        
        return true;
	}
    
    @Override
    public boolean showDurabilityBar(ItemStack stack) {
    	// Both an untouched (0) and a fully worn stack hide the bar; isDamaged below follows the
    	// same rule.
    	if (stack.func_77952_i() == 0 || stack.func_77952_i() == stack.func_77958_k()) {
    		return false;
    	} else {
    		return true;
    	}
    }
    
    @Override
    public String func_77667_c(ItemStack stack) {
    	// Below the maximum the literal "item.sword" is used; only the fully worn stack gets the
    	// inherited name.
    	if (stack.func_77952_i() < stack.func_77958_k()) {
	        return "item.sword";
    	} else {
	        return super.func_77667_c(stack);
    	}
    }
    
    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack)
    {
    	Multimap<String, AttributeModifier> multimap = HashMultimap.create();
        // Other slots get an empty multimap, so getAttackDamage has to ask for MAINHAND.
        if (slot == EntityEquipmentSlot.MAINHAND)
        {
        	double damage = this.attackDamage;
        	if (stack.func_77952_i() == stack.func_77958_k()) {
        		// A fully worn stack gets a flat 1. Otherwise the int division takes 1 off per 395
        		// of wear: base 5.0 at wear 800 gives 5 - 2 = 3.0.
        		damage = 1;
        	} else {
        		damage -= stack.func_77952_i() / 395;
        	}
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", damage, 0));
            // This second entry is fixed and does not depend on wear.
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.4000000953674316D, 0));
        }
        return multimap;
    }

	@Override
	public boolean shouldSwordSweep(ItemStack stack) {
		if (stack.func_77952_i() == stack.func_77958_k()) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public boolean isDamaged(ItemStack stack) {
		if (stack.func_77952_i() == 0 || stack.func_77952_i() == stack.func_77958_k()) {
			return false;
		} else {
			return true;
		}
	}
	
	@Override
    public float getAttackDamage(EnumHand hand, ItemStack stack)
    {
		// Relies on getAttributeModifiers putting exactly one entry under this key for MAINHAND,
		// which iterator().next() takes; the hand argument is not used.
		Multimap<String, AttributeModifier> map = getAttributeModifiers(EntityEquipmentSlot.MAINHAND, stack);
    	return (float)map.get(SharedMonsterAttributes.field_111264_e.func_111108_a()).iterator().next().func_111164_d();
    }

	@Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
		return super.shouldCauseReequipAnimation(oldStack, newStack, slotChanged);
    }
    
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
		Style style = new Style().func_150238_a(TextFormatting.YELLOW);
    	// The lines are built as in the flare gun tooltip, but the first key names come from
    	// KeyBindingHandler's own bindings, and both translations get a 0 argument.
    	if (GuiScreen.func_146272_n()) {
			tooltip.add(new TextComponentString(KeyBindingHandler.keyBindEquipHandle.getDisplayName()).func_150255_a(style).func_150254_d() + (new TextComponentTranslation("tooltip.handle_text_1.name")).func_150255_a(style).func_150254_d());
			tooltip.add(new TextComponentString(KeyBindingHandler.keyBindReloadBlades.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentString(" + ").func_150255_a(style).func_150254_d() + new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74312_F.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentString("/").func_150255_a(style).func_150254_d() + new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74313_G.getDisplayName()).func_150255_a(style).func_150254_d() + (new TextComponentTranslation("tooltip.handle_text_2.name", 0)).func_150255_a(style).func_150254_d());
		} else {
			tooltip.add((new TextComponentTranslation("tooltip.extend_controls.name", 0)).func_150255_a(style).func_150254_d());
        }
    }
}
