/*
 * Cape item that stores a model folder and resolves four textures under the aom domain, one for
 * each mix of standing or moving and with or without hood.
 */
package lyon.mod.items;

import lyon.mod.items.base_items.ItemBase;

import net.minecraft.util.ResourceLocation;

public class ItemCape extends ItemBase {

    private String modelFolderLocation;

    public ItemCape(String name, String modelLocation) {
        super(name);
        modelFolderLocation = modelLocation;
        func_77625_d(1);
    }

    public ResourceLocation getTextureStandingWithHood() {
        // For a folder of textures/cape this gives aom:textures/cape/standing_with_hood.png, and
        // the other getters differ only in file name.
        return new ResourceLocation("aom", modelFolderLocation + "/standing_with_hood.png");
    }

    public ResourceLocation getTextureStandingWithoutHood() {
        return new ResourceLocation("aom", modelFolderLocation + "/standing_without_hood.png");

    }

    public ResourceLocation getTextureMovingWithHood() {
        return new ResourceLocation("aom", modelFolderLocation + "/moving_with_hood.png");

    }

    public ResourceLocation getTextureMovingWithoutHood() {
        return new ResourceLocation("aom", modelFolderLocation + "/moving_without_hood.png");
    }
}
