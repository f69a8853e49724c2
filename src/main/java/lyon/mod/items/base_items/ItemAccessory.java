/*
 * Holds a texture location in the aom namespace, built once from the constructor's path and handed
 * back unchanged by the client-only getModelTexture.
 */
package lyon.mod.items.base_items;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemAccessory extends ItemBase {

	private ResourceLocation modelTexture;
	
	public ItemAccessory(String name, String modelLocation) {
		super(name);
		this.modelTexture = new ResourceLocation("aom", modelLocation);
		this.func_77625_d(1);
	}
	
	@SideOnly(Side.CLIENT)
	public ResourceLocation getModelTexture() {
		return modelTexture;
	}
}
