/*
 * Accessory item limited to one per stack, built from a name and model location.
 */
package lyon.mod.items;

import lyon.mod.items.base_items.ItemAccessory;

public class ItemBasementKey extends ItemAccessory {

    public ItemBasementKey(String name, String modelLocation) {
        super(name, modelLocation);
        func_77625_d(1);
    }
}
