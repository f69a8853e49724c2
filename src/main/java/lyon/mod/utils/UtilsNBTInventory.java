package lyon.mod.utils;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Keeps the inventory of an INBTInventory item in its stack's tag: compound "Inventory" with one
 * compound per filled slot, keyed by the slot number.
 */
public class UtilsNBTInventory
{
	/**
	 * Stores a copy of stack (an empty stack clears the slot); creates the tag and "Inventory" when
	 * missing.
	 */
	public static void writeNBTInventory(ItemStack holder, int slot, ItemStack stack)
	{
		if(!holder.func_77942_o())
		{
			holder.func_77982_d(new NBTTagCompound());
		}
		NBTTagCompound inventory = holder.func_77978_p().func_74775_l("Inventory");
		if(stack == null || stack.func_190926_b())
		{
			inventory.func_82580_o(Integer.toString(slot));
		}
		else
		{
			inventory.func_74782_a(Integer.toString(slot), stack.func_77955_b(new NBTTagCompound()));
		}
		holder.func_77978_p().func_74782_a("Inventory", inventory);
	}
	
	/**
	 * A new stack read from the slot, or EMPTY when the slot is empty.
	 */
	public static ItemStack readNBTInventory(ItemStack holder, int slot)
	{
		if(holder.func_77942_o() && holder.func_77978_p().func_74775_l("Inventory").func_74764_b(Integer.toString(slot)))
		{
			return new ItemStack(holder.func_77978_p().func_74775_l("Inventory").func_74775_l(Integer.toString(slot)));
		}
		return ItemStack.field_190927_a;
	}
}
