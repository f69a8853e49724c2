/*
 * Adds nothing to ItemPickaxe; the constructor passes the name and material straight through.
 */
package lyon.mod.items.tools;

import lyon.mod.items.base_items.ItemPickaxe;

import net.minecraft.item.Item;

public class ToolReinforcedPickaxe extends ItemPickaxe {
	
	public ToolReinforcedPickaxe(String name, Item.ToolMaterial material) {
		super(name, material);
	}

}
