/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Keeps the tile entity renderers by tile entity class and runs them for a tile entity.
 */
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TileEntityRendererDispatcher
{
	public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
	public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<>();
	public static double field_147554_b;
	public static double field_147555_c;
	public static double field_147552_d;
	public TextureManager field_147553_e;
	public World field_147550_f;

	@SuppressWarnings("unchecked")
	public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147547_b(TileEntity tileEntity)
	{
		for (Class<?> c = tileEntity.getClass(); c != null && c != Object.class; c = c.getSuperclass())
		{
			TileEntitySpecialRenderer<? extends TileEntity> renderer = this.field_147559_m.get(c);
			if (renderer != null)
			{
				return (TileEntitySpecialRenderer<T>) renderer;
			}
		}
		return null;
	}

	/** Runs the tile entity's renderer at its position relative to the viewer (field_147554_b..d). */
	public void func_180546_a(TileEntity tileEntity, float partialTicks, int destroyStage)
	{
		TileEntitySpecialRenderer<TileEntity> renderer = this.func_147547_b(tileEntity);
		if (renderer != null)
		{
			renderer.func_192841_a(tileEntity, tileEntity.func_174877_v().func_177958_n() - field_147554_b, tileEntity.func_174877_v().func_177956_o() - field_147555_c, tileEntity.func_174877_v().func_177952_p() - field_147552_d, partialTicks, destroyStage, 1.0F);
		}
	}
}
