/*
 * Restricts a SlotItemHandler slot so it accepts only a lone ICEBURST_CANISTER stack whose
 * getShardCount is above zero, and caps both of the slot's limit overrides at 1.
 */
package lyon.mod.gui.vaporator.slots;

import lyon.mod.init.ItemInit;
import lyon.mod.items.ItemIceBurstCanister;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotFilledIceburstCanister extends SlotItemHandler
{

    public SlotFilledIceburstCanister(IItemHandler itemHandler, int index, int xPosition, int yPosition)
    {
        super(itemHandler, index, xPosition, yPosition);

    }

    @Override
    public boolean func_75214_a(ItemStack stack)
    {
        // Reads slot 0 of the handler, not this slot's own index: if slot 0 reports 64 from
        // func_77976_d, a func_190916_E of 63 there passes and 64 fails.
        if(stack.func_77973_b() == ItemInit.ICEBURST_CANISTER && ItemIceBurstCanister.getShardCount(stack) > 0 && stack.func_190916_E() == 1 && getItemHandler().getStackInSlot(0).func_190916_E() <= getItemHandler().getStackInSlot(0).func_77976_d() - 1)
        {
            return true;
        }
        return false;
    }

    @Override
    public int func_178170_b(ItemStack stack)
    {
        return 1;
    }

    @Override
    public int func_75219_a()
    {
        return 1;
    }

}
