/*
 * Same setup as ItemArmorBase for a pickaxe of the given tool material.
 */
package lyon.mod.items.base_items;

import lyon.mod.Main;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.interfaces.IHasModel;

import net.minecraft.item.Item;

/**
 * Mod pickaxe, named, tabbed and registered like ItemBase.
 */
public class ItemPickaxe extends net.minecraft.item.ItemPickaxe implements IHasModel
{
	
	public ItemPickaxe(String name, Item.ToolMaterial material)
	{
		super(material);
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
