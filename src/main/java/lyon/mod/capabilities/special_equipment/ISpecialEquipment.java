/*
 * Contract for a per-player equipment holder addressed by special slot type. It is backed by an
 * item handler and carries a dirty flag plus sync NBT, so the server can tell when to push the
 * contents to clients and how.
 */
package lyon.mod.capabilities.special_equipment;

import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.interfaces.ISyncableCap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.items.ItemStackHandler;

public interface ISpecialEquipment extends ISyncableCap {
	
	public void setEquipment(EnumEntitys.SpecialEquipmentSlot type, ItemStack stack);
	
	public ItemStack getEquipment(EnumEntitys.SpecialEquipmentSlot type);
	
	public ItemStackHandler getStackHandler();
	
	public void copyValues(ISpecialEquipment cap);
	
	public boolean isDirty();
	
	public void setIsDirty(boolean isDirty);
	
	public NBTTagCompound getNBTForSync(EntityPlayer player);
}
