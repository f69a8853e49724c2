/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Keeps the entity renderers (by entity class, players by skin type) and the viewer, and renders
 * an entity with its renderer.
 */
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;

/**
 * Unlike Minecraft, registers no entity renderers beyond the two player ones, and renders an
 * entity through its renderer alone, with no lightmap, shadow, fire or debug box, so hideDebugBox
 * is ignored.
 */
public class RenderManager
{
	public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<>();
	private final Map<String, RenderPlayer> field_178636_l = new HashMap<>();
	private final RenderPlayer field_178637_m;
	public TextureManager field_78724_e;
	public Entity field_78734_h;
	public float field_78735_i;
	public float field_78732_j;
	public double field_78730_l;
	public double field_78731_m;
	public double field_78728_n;

	public RenderManager(TextureManager renderEngine)
	{
		this.field_78724_e = renderEngine;
		this.field_178637_m = new RenderPlayer(this);
		this.field_178636_l.put("default", this.field_178637_m);
		this.field_178636_l.put("slim", new RenderPlayer(this, true));
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> Render<T> func_78715_a(Class<? extends Entity> entityClass)
	{
		// Minecraft caches the renderer it finds under the subclass, but here the superclass walk
		// repeats on every call.
		for (Class<?> c = entityClass; c != null && c != Object.class; c = c.getSuperclass())
		{
			Render<? extends Entity> render = this.field_78729_o.get(c);
			if (render != null)
			{
				return (Render<T>) render;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> Render<T> func_78713_a(Entity entity)
	{
		if (entity instanceof AbstractClientPlayer)
		{
			RenderPlayer render = this.field_178636_l.get(((AbstractClientPlayer) entity).func_175154_l());
			return (Render<T>) (render != null ? render : this.field_178637_m);
		}
		return this.func_78715_a(entity.getClass());
	}

	/** Renders the entity at its interpolated position relative to the viewer. */
	public void func_188388_a(Entity entity, float partialTicks, boolean hideDebugBox)
	{
		double x = entity.field_70169_q + (entity.field_70165_t - entity.field_70169_q) * partialTicks;
		double y = entity.field_70167_r + (entity.field_70163_u - entity.field_70167_r) * partialTicks;
		double z = entity.field_70166_s + (entity.field_70161_v - entity.field_70166_s) * partialTicks;
		float yaw = entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks;
		this.func_188391_a(entity, x - this.field_78730_l, y - this.field_78731_m, z - this.field_78728_n, yaw, partialTicks, hideDebugBox);
	}

	public void func_188391_a(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean hideDebugBox)
	{
		Render<Entity> render = this.func_78713_a(entity);
		if (render != null)
		{
			render.func_76986_a(entity, x, y, z, yaw, partialTicks);
		}
	}
}
