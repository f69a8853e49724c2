/*
 * Registers the mod's eight tile entity classes under aom ids, then hands off to the proxy for
 * renderers; the client-only method binds special renderers for two of them, the vaporator and the
 * gas tank.
 */
package lyon.mod.init;

import lyon.mod.Main;
import lyon.mod.blocks.air_light.TileEntityAirLight;
import lyon.mod.blocks.blast_furnace.TileEntityBlastFurnace;
import lyon.mod.blocks.gas_tank.TileEntityFakeGasTank;
import lyon.mod.blocks.gas_tank.TileEntityGasTank;
import lyon.mod.blocks.gas_tank.TileEntityRendererGasTank;
import lyon.mod.blocks.iceburst_stone.TileEntityIceburstStone;
import lyon.mod.blocks.pipe.TileEntityPipe;
import lyon.mod.blocks.vaporator.TileEntityFakeVaporator;
import lyon.mod.blocks.vaporator.TileEntityRendererVaporator;
import lyon.mod.blocks.vaporator.TileEntityVaporator;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityInit
{
	public static void registerTileEntities()
	{
		// Saved worlds store these ids with each tile entity, so renaming one stops existing
		// blocks from loading their data.
		GameRegistry.registerTileEntity(TileEntityBlastFurnace.class, new ResourceLocation("aom", "blast_furnace"));
		GameRegistry.registerTileEntity(TileEntityIceburstStone.class, new ResourceLocation("aom", "iceburst_stone"));
		GameRegistry.registerTileEntity(TileEntityVaporator.class, new ResourceLocation("aom", "vaporator"));
		// The fake vaporator and fake gas tank get ids of their own, separate from the real ones.
		GameRegistry.registerTileEntity(TileEntityFakeVaporator.class, new ResourceLocation("aom", "fake_vaporator"));
		GameRegistry.registerTileEntity(TileEntityPipe.class, new ResourceLocation("aom", "pipe"));
		GameRegistry.registerTileEntity(TileEntityGasTank.class, new ResourceLocation("aom", "gas_tank"));
		GameRegistry.registerTileEntity(TileEntityFakeGasTank.class, new ResourceLocation("aom", "fake_gas_tank"));
		GameRegistry.registerTileEntity(TileEntityAirLight.class, new ResourceLocation("aom", "air_light"));
		
		// Goes through Main.proxy because registerTileEntityRenderers is @SideOnly(Side.CLIENT)
		// and is stripped on a dedicated server, where a direct call would fail.
		Main.proxy.registerTileEntityRenderers();
	}
	
	@SideOnly(Side.CLIENT)
	public static void registerTileEntityRenderers()
	{
		// The other six registered classes get no special renderer here.
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityVaporator.class, new TileEntityRendererVaporator());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityGasTank.class, new TileEntityRendererGasTank());
	}
}
