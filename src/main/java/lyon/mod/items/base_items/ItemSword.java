/*
 * Base sword that sets its own names, joins Main.AOMTAB and appends itself to ItemInit.ITEMS
 * during construction, so every instance, subclasses included, ends up in that list. It turns off
 * repair and registers a metadata-0 inventory model through the proxy.
 */
package lyon.mod.items.base_items;

import lyon.mod.Main;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.interfaces.IHasModel;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemSword extends net.minecraft.item.ItemSword implements IHasModel {
	
	public ItemSword(String name, Item.ToolMaterial material) {
		super(material);
		this.func_77655_b(name);
		this.setRegistryName("aom", name);
		this.func_77637_a(Main.AOMTAB);
        // Added last, after the names are set, so whatever reads ITEMS later sees a fully named
        // item.
        ItemInit.ITEMS.add(this);
	}

    @Override
    public boolean isRepairable() {
            return false;
    }
    
    @Override
    public boolean func_77616_k(ItemStack stack) {
            return false;
    }
	
	@Override
	public void registerModels() {
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}
	
}
