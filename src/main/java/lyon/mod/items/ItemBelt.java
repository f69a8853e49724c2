/*
 * Lets a player equip the belt by right-clicking it, which moves the held stack into the belt slot
 * of the player's special-equipment capability. The server writes a copy of the stack into that
 * slot and empties the hand. The client side only plays a sound. Both happen only when the
 * capability exists, the held item is the belt and the slot is empty.
 */
package lyon.mod.items;

import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.init.ItemInit;
import lyon.mod.items.base_items.ItemBase;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class ItemBelt extends ItemBase {

    public ItemBelt(String name) {
        super(name);
        func_77625_d(1);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ISpecialEquipment cap = Utils.getSpecialEquipment(playerIn);
        if (cap != null) {
            if (playerIn.func_184586_b(handIn).func_77973_b().equals(ItemInit.BELT)) {
                if (cap.getEquipment(EnumEntitys.SpecialEquipmentSlot.BELT).func_190926_b()) {
                    if (!worldIn.field_72995_K) {
                        // A copy is stored so the slot owns its own stack before the hand is
                        // cleared, and creative players keep the held item.
                        cap.setEquipment(EnumEntitys.SpecialEquipmentSlot.BELT, playerIn.func_184586_b(handIn).func_77946_l());
                        if(!playerIn.func_184812_l_()){
                            playerIn.func_184611_a(handIn, ItemStack.field_190927_a);
                        }
                    } else {
                        worldIn.func_184134_a(playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v,
                                SoundEvents.field_187728_s, SoundCategory.PLAYERS, 1.0F, 1.0F, false);
                    }
                }
            }
        }
        // The parent result is returned whether or not the belt was equipped.
        return super.func_77659_a(worldIn, playerIn, handIn);
    }
}
