/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Player renderer: a ModelPlayer with the armor and held item layers; posts RenderPlayerEvent
 * around the living render.
 */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.client.renderer.entity.layers.LayerHeldItem;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class RenderPlayer extends RenderLivingBase<AbstractClientPlayer>
{
	public RenderPlayer(RenderManager renderManager)
	{
		this(renderManager, false);
	}

	public RenderPlayer(RenderManager renderManager, boolean useSmallArms)
	{
		super(renderManager, new ModelPlayer(0.0F, useSmallArms), 0.5F);
		this.func_177094_a(new LayerBipedArmor(this));
		this.func_177094_a(new LayerHeldItem(this));
	}

	@Override
	public ModelPlayer func_177087_b()
	{
		return (ModelPlayer) super.func_177087_b();
	}

	@Override
	public void func_76986_a(AbstractClientPlayer entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(entity, this, partialTicks)))
		{
			return;
		}
		ModelPlayer model = this.func_177087_b();
		model.func_178719_a(true);
		model.field_78117_n = entity.func_70093_af();
		// Minecraft also gives bow, block and other use poses; here each arm is only ITEM or
		// EMPTY.
		ModelBiped.ArmPose main = entity.func_184614_ca().func_190926_b() ? ModelBiped.ArmPose.EMPTY : ModelBiped.ArmPose.ITEM;
		ModelBiped.ArmPose off = entity.func_184592_cb().func_190926_b() ? ModelBiped.ArmPose.EMPTY : ModelBiped.ArmPose.ITEM;
		boolean rightHanded = entity.func_184591_cq() == EnumHandSide.RIGHT;
		model.field_187076_m = rightHanded ? main : off;
		model.field_187075_l = rightHanded ? off : main;
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(entity, this, partialTicks));
	}

	@Override
	public ResourceLocation func_110775_a(AbstractClientPlayer entity)
	{
		return entity.func_110306_p();
	}
}
