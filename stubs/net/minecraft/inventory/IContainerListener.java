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
}
