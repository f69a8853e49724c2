/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Entity renderer: binds textures and hands the name tag hook on; draws nothing.
 */
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity>
{
	protected final RenderManager field_76990_c;
	protected float field_76989_e;

	protected Render(RenderManager renderManager)
	{
		this.field_76990_c = renderManager;
	}

	public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		this.func_177067_a(entity, x, y, z);
	}

	protected abstract ResourceLocation func_110775_a(T entity);

	protected boolean func_180548_c(T entity)
	{
		ResourceLocation texture = this.func_110775_a(entity);
		if (texture == null)
		{
			return false;
		}
		this.func_110776_a(texture);
		return true;
	}

	public void func_110776_a(ResourceLocation location)
	{
		this.field_76990_c.field_78724_e.func_110577_a(location);
	}

	/** Name tag hook: no label is drawn in the stand-in. */
	protected void func_177067_a(T entity, double x, double y, double z)
	{
	}
}
