package lyon.mod.utils;

import lyon.mod.init.ItemInit;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

/**
 * The mod's creative tab, shown with the ODM gear.
 */
public class AOMTab extends CreativeTabs
{
	public AOMTab()
	{
		super("aom");
	}
	
	@Override
	public ItemStack func_78016_d()
	{
		return new ItemStack(ItemInit.ODM_GEAR);
	}
}
