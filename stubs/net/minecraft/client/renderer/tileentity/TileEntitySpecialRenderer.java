/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Texture binding and world lookup go through the set dispatcher; rendering draws nothing here.
 */
public class TileEntitySpecialRenderer<T extends TileEntity>
{
	protected TileEntityRendererDispatcher field_147501_a;

	public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
	}

	protected void func_147499_a(ResourceLocation location)
	{
		if (this.field_147501_a != null && this.field_147501_a.field_147553_e != null)
		{
			this.field_147501_a.field_147553_e.func_110577_a(location);
		}
	}

	protected World func_178459_a()
	{
		return this.field_147501_a.field_147550_f;
	}

	public void func_147497_a(TileEntityRendererDispatcher rendererDispatcher)
	{
		this.field_147501_a = rendererDispatcher;
	}
}
