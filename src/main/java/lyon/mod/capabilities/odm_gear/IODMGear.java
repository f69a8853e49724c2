/*
 * Contract for a per-player gear capability: an item inventory, a selected blade slot per hand,
 * one hook per side with a cable length, a boost tick counter, and syncing through ISyncableCap
 * and ISyncableCapPlayer.
 */
package lyon.mod.capabilities.odm_gear;

import lyon.mod.entity.hook.EntityHook;
import lyon.mod.utils.enums.EnumMain;
import lyon.mod.utils.interfaces.ISyncableCap;
import lyon.mod.utils.interfaces.ISyncableCapPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.items.ItemStackHandler;

public interface IODMGear extends ISyncableCap, ISyncableCapPlayer {
	
	public void setStackInSlot(int slot, ItemStack stack);
	
	public ItemStack getStackInSlot(int slot);
	
	public ItemStackHandler getStackHandler();
	
	public void copyValues(IODMGear odm_gear);
	
	public int getCurrentBladeSlot(EnumHand hand);
	public void incrementCurrentBladeSlot(EnumHand hand);
	public void setCurrentBladeSlot(int slot, EnumHand hand);
	
	public void shootHook(EntityPlayerMP player, EnumMain.EnumHands side);
	
	public EntityHook getHook(EnumHandSide side);
	
	/**
	 * There is no more space in ODMGear than one hook for each side may exist.
	 */
	public void setHook(EntityHook hook, EnumHandSide side);
	
	public void deleteAllHooks();
	
	/**
	 * In ODMGear this gives -1 without a hook and 0 while the hook isn't in a block, whereas
	 * getCableLengthCopy returns the stored value regardless.
	 */
	public float getCableLength(EnumHandSide side);
	
	public void setCableLength(EnumHandSide side, float length);
	
	public float getCableLengthCopy(EnumHandSide side);
	
	public boolean canBoost();
	
	public void setLeftBoostTicks(int ticks);
	
	public void subtractLeftBoostTicks(int ticks);

	public void addLeftBoostTicks(int ticks);
	
	public int getLeftBoostTicks();
	
	public boolean canSwing();
	
	/**
	 * Builds the compound naming the player and hook entities that applyChanges needs on the
	 * receiving side.
	 */
	public NBTTagCompound getNBTForSync(EntityPlayer player);
}
