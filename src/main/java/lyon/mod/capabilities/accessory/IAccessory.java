/*
 * Contract for the per-player accessory capability, which combines item slots and a hood flag with
 * the ISyncableCap and ISyncableCapPlayer sync methods.
 */
package lyon.mod.capabilities.accessory;

import lyon.mod.utils.enums.EnumAccessorySlot;
import lyon.mod.utils.interfaces.ISyncableCap;
import lyon.mod.utils.interfaces.ISyncableCapPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.items.ItemStackHandler;

public interface IAccessory extends ISyncableCap, ISyncableCapPlayer
{
    ItemStack getAccessory(EnumAccessorySlot slot);

    void setAccessory(EnumAccessorySlot slot, ItemStack stack);

    boolean isHoodEnabled();

    void setIsHoodEnabled(boolean enabled);

    ItemStackHandler getStackHandler();

    /**
     * Accessory ignores null input here and does not mark itself dirty.
     */
    void copyValues(IAccessory accessory);

    /**
     * Builds the extra tag sent along with the capability data, which names the player the data
     * belongs to.
     */
    NBTTagCompound getNBTForSync(final EntityPlayer player);

    @Override
    boolean isDirty();

    @Override
    void setIsDirty(boolean dirty);
}
