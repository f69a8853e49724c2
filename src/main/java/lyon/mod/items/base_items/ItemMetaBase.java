package lyon.mod.items.base_items;

import lyon.mod.Main;
import lyon.mod.utils.enums.EnumMeta;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Item with one metadata variant per enum constant; the variant's id is the metadata and its name
 * ends the translation key and the model name, e.g. item.flare.red and aom:flare_red.
 */
public class ItemMetaBase extends ItemBase
{
	
	private final String name;
	private final EnumMeta.IMetaType[] subTypes;
	
	public ItemMetaBase(String name, EnumMeta.IMetaType[] subTypes)
	{
		super(name);
		this.name = name;
		this.subTypes = subTypes;
		this.func_77627_a(true);
	}
	
	@Override
	public String func_77667_c(ItemStack stack)
	{
		for (EnumMeta.IMetaType type : subTypes)
		{
			if (type.getID() == stack.func_77960_j())
			{
				return "item." + name + "." + type.getName();
			}
		}
		return super.func_77667_c(stack);
	}
	
	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		if (tab == Main.AOMTAB)
		{
			for (EnumMeta.IMetaType type : subTypes)
			{
				items.add(new ItemStack(this, 1, type.getID()));
			}
		}
	}
	
	@Override
	public void registerModels()
	{
		for (EnumMeta.IMetaType type : subTypes)
		{
			Main.proxy.registerItemMetaRenderer(this, type.getID(), "aom:" + name + "_" + type.getName(), "inventory");
		}
	}
}
