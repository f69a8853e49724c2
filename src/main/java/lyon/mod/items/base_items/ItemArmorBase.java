/*
 * Builds an armor piece with translation name and registry name "aom:<name>", puts it in the mod's
 * creative tab and adds it to ItemInit.ITEMS. registerModels binds metadata 0 to its inventory
 * model.
 */
package lyon.mod.items.base_items;

import lyon.mod.Main;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.interfaces.IHasModel;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;

/**
 * Mod armor piece, named, tabbed and registered like ItemBase.
 */
public class ItemArmorBase extends ItemArmor implements IHasModel
{
	
	public ItemArmorBase(String name, ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot)
	{
		super(material, renderIndex, slot);
		this.func_77655_b(name);
		this.setRegistryName("aom", name);
		this.func_77637_a(Main.AOMTAB);
		// Construction alone registers the piece, so building the same piece twice adds it twice.
		ItemInit.ITEMS.add(this);
	}
	
	@Override
	public void registerModels()
	{
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}
}
