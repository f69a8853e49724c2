/*
 * Registers TileEntityBlastFurnace with Forge's GameRegistry under the id aom:blast_furnace, and
 * registerTileEntities makes only that one call.
 */
package lyon.mod.util.handlers;

import lyon.mod.tileentity.TileEntityBlastFurnace;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class TileEntityHandler {
    public static void registerTileEntities() {
        GameRegistry.registerTileEntity(TileEntityBlastFurnace.class, new ResourceLocation("aom:blast_furnace"));
    }

}
