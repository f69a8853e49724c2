package lyon.mod.items.base_items;

import lyon.mod.Main;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.interfaces.IHasModel;

import net.minecraft.item.Item;

/**
 * Plain mod item: named "aom:<name>", in the mod's tab, and registered just by being built.
 */
public class ItemBase extends Item implements IHasModel
{
	
	public ItemBase(String name)
	{
		this.func_77655_b(name);
		this.setRegistryName("aom", name);
		this.func_77637_a(Main.AOMTAB);
		ItemInit.ITEMS.add(this);
	}
	
	@Override
	public void registerModels()
	{
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}
}
