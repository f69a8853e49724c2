/*
 * Lists the accessory slots, each with a slot index from 0 to 4 and the items allowed in it.
 */
package lyon.mod.utils.enums;

import lyon.mod.init.ItemInit;

import net.minecraft.item.Item;

public enum EnumAccessorySlot
{
	/**
	 * Each array holds whatever the ItemInit fields contain at the moment this enum is first
	 * initialized.
	 */
	GOOGLES(0, new Item[] {ItemInit.GOGGLES, ItemInit.GLASSES, ItemInit.MONOCLE_LEFT, ItemInit.MONOCLE_RIGHT}), 
	EYEPATCH(1, new Item[] {ItemInit.EYEPATCH_LEFT, ItemInit.EYEPATCH_RIGHT}), 
	NECK(2, new Item[] {ItemInit.BASEMENT_KEY, ItemInit.NECKLACE_RED, ItemInit.NECKLACE_GREEN, ItemInit.NECKLACE_PURPLE, ItemInit.SCARF, ItemInit.ASCOT}),
	BODY(3, new Item[] {ItemInit.SASH, ItemInit.ELDIAN_ARMBAND}),
	CAPE(4, new Item[] {ItemInit.SCOUTS_CAPE, ItemInit.MILITARY_POLICE_CAPE, ItemInit.GARRISON_CAPE});

	private int slot;
	private Item[] allowedItems;

	private EnumAccessorySlot(int slot, Item[] allowedItems)
	{
		this.slot = slot;
		this.allowedItems = allowedItems;
	}

	public int getSlot() 
	{
		return this.slot;
	}
	
	public Item[] getAllowedItems()
	{
		// Returns the stored array itself, so writing to it changes the slot's allowed items.
		return this.allowedItems;
	}
}
