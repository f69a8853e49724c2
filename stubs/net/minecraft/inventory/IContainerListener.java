/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public interface IContainerListener
{
	void func_71110_a(Container containerToSend, NonNullList<ItemStack> itemsList);

	void func_71111_a(Container containerToSend, int slotInd, ItemStack stack);

	void func_71112_a(Container containerIn, int varToUpdate, int newValue);

	void func_175173_a(Container containerIn, IInventory inventory);
}
