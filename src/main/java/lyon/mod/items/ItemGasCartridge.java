/*
 * Single-stack gas cartridge whose remaining gas is read from its durability, with tooltips that
 * show controls and the current fill. The creative tab lists an empty and a full cartridge. The
 * reequip check keeps the hand animation from replaying when the same cartridge changes data in
 * the same slot.
 */
package lyon.mod.items;

import java.util.List;

import lyon.mod.Main;
import lyon.mod.items.base_items.ItemBase;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class ItemGasCartridge extends ItemBase {
    public ItemGasCartridge(String name) {
        super(name);
        func_77625_d(1);
        // Durability of 300 serves as gas capacity; damage counts gas used, so a damage of 300
        // means empty.
        func_77656_e(300);
    }

    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> subItems) {
        // Only the mod's own tab gets entries: damage 300 adds the empty cartridge first, then
        // damage 0 adds the full one.
        if (tab == Main.AOMTAB) {
            subItems.add(new ItemStack(this, 1, 300));
            subItems.add(new ItemStack(this, 1, 0));
        }
    }

    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {

        Style style = new Style().func_150238_a(TextFormatting.YELLOW);
        if (GuiScreen.func_146272_n()) {
            tooltip.add(new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74313_G.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentTranslation("tooltip.gas_cartridge_text_1.name").func_150255_a(style).func_150254_d());
        } else {
            tooltip.add(new TextComponentTranslation("tooltip.extend_controls.name", 0).func_150255_a(style).func_150254_d());
        }

        style = new Style().func_150238_a(TextFormatting.RED);
        // The second modifier key reveals the red fill line, and without it a hint line takes its
        // place.
        if (GuiScreen.func_146271_m()) {
            // Remaining gas is maximum damage minus damage, so a damage of 120 shows 180/300 mB.
            int gas = stack.func_77958_k() - stack.func_77952_i();
            tooltip.add(new TextComponentTranslation("tooltip.gas_cartridge_text_2.name", 0).func_150255_a(style).func_150254_d() + new TextComponentString(": ").func_150255_a(style).func_150254_d() + new TextComponentString(Integer.toString(gas) + "/300 mB").func_150255_a(style).func_150254_d());

        } else {
            tooltip.add(new TextComponentTranslation("tooltip.extend_info.name", 0).func_150255_a(style).func_150254_d());
        }
    }

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // This is false only when the item is the same and the slot unchanged, so a cartridge
        // losing gas does not bob in the hand, while a new slot or a different item plays the
        // animation.
        return !(oldStack.func_77973_b() == newStack.func_77973_b() && !slotChanged);
    }
}
