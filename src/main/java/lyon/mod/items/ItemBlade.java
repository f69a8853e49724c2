package lyon.mod.items;

import lyon.mod.items.base_items.ItemBase;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * A spare blade. Its durability is the damage the handle takes over when the blade is put on, kept
 * in the tag as "Durability"; a new blade has 0, a whole blade.
 */
public class ItemBlade extends ItemBase
{
	
	public ItemBlade(String name)
	{
		super(name);
	}
	
	public static void setBladeDurability(ItemStack stack, int durability)
	{
		if (!stack.func_77942_o())
		{
			stack.func_77982_d(new NBTTagCompound());
		}
		stack.func_77978_p().func_74768_a("Durability", durability);
	}
	
	public static int getBladeDurability(ItemStack stack)
	{
		return stack.func_77942_o() ? stack.func_77978_p().func_74762_e("Durability") : 0;
	}
}
