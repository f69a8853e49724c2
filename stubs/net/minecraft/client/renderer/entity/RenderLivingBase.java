/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Living renderer: poses its model from the entity, renders the model and its layers, and posts
 * Forge's RenderLivingEvent around it.
 */
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Each frame posts Pre (a cancel skips everything), poses the model from values blended between
 * ticks, renders it when a texture binds, then runs a copy of its layers, the name hook and Post.
 */
public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T>
{
	protected ModelBase field_77045_g;
	protected List<LayerRenderer<T>> field_177097_h = new ArrayList<>();

	public RenderLivingBase(RenderManager renderManager, ModelBase model, float shadowSize)
	{
		super(renderManager);
		this.field_77045_g = model;
		this.field_76989_e = shadowSize;
	}

	public ModelBase func_177087_b()
	{
		return this.field_77045_g;
	}

	@SuppressWarnings("unchecked")
	public <V extends EntityLivingBase, U extends LayerRenderer<V>> boolean func_177094_a(U layer)
	{
		return this.field_177097_h.add((LayerRenderer<T>) layer);
	}

	@Override
	public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<T>(entity)))
		{
			return;
		}
		ModelBase model = this.field_77045_g;
		model.field_78095_p = entity.func_70678_g(partialTicks);
		// Minecraft also sets the model's child flag here and triples limb swing for children;
		// this stub leaves both untouched.
		model.field_78093_q = entity.func_184218_aH() && entity.func_184187_bx() != null && entity.func_184187_bx().shouldRiderSit();
		float bodyYaw = interpolateAngle(entity.field_70760_ar, entity.field_70761_aq, partialTicks);
		float headYaw = interpolateAngle(entity.field_70758_at, entity.field_70759_as, partialTicks) - bodyYaw;
		float headPitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
		float ageInTicks = entity.field_70173_aa + partialTicks;
		float swingAmount = Math.min(1.0F, entity.field_184618_aE + (entity.field_70721_aZ - entity.field_184618_aE) * partialTicks);
		float swing = entity.field_184619_aG - entity.field_70721_aZ * (1.0F - partialTicks);
		this.func_77043_a(entity, ageInTicks, bodyYaw, partialTicks);
		float scale = this.func_188322_c(entity, partialTicks);
		model.func_78086_a(entity, swing, swingAmount, partialTicks);
		model.func_78087_a(swing, swingAmount, ageInTicks, headYaw, headPitch, scale, entity);
		if (this.func_180548_c(entity))
		{
			model.func_78088_a(entity, swing, swingAmount, ageInTicks, headYaw, headPitch, scale);
		}
		// Minecraft skips the layers for spectators; this stub runs them for every entity.
		for (LayerRenderer<T> layer : new ArrayList<>(this.field_177097_h))
		{
			layer.func_177141_a(entity, swing, swingAmount, partialTicks, ageInTicks, headYaw, headPitch, scale);
		}
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
		MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<T>(entity));
	}

	private static float interpolateAngle(float prev, float current, float partialTicks)
	{
		float delta = (current - prev) % 360.0F;
		if (delta >= 180.0F)
		{
			delta -= 360.0F;
		}
		if (delta < -180.0F)
		{
			delta += 360.0F;
		}
		return prev + partialTicks * delta;
	}

	/** Turns the model to the body's yaw (no GL in the stand-in). */
	protected void func_77043_a(T entity, float ageInTicks, float rotationYaw, float partialTicks)
	{
	}

	/** Calls the scale hook and returns the model scale. */
	public float func_188322_c(T entity, float partialTicks)
	{
		this.func_77041_b(entity, partialTicks);
		return 0.0625F;
	}

	protected void func_77041_b(T entity, float partialTickTime)
	{
	}

	@Override
	protected void func_177067_a(T entity, double x, double y, double z)
	{
		if (!MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre<T>(entity)))
		{
			MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Post<T>(entity));
		}
	}
}
