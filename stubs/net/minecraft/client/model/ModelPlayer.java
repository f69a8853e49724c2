/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * The player model: the biped plus its second (wear) layer.
 */
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/**
 * Adds the wear layers over the arms, legs and body, each posed by copying its base part's angles;
 * unlike Minecraft's player model, this stub has no cape or ear parts and no child scaling.
 */
public class ModelPlayer extends ModelBiped
{
	public ModelRenderer field_178734_a;
	public ModelRenderer field_178732_b;
	public ModelRenderer field_178733_c;
	public ModelRenderer field_178731_d;
	public ModelRenderer field_178730_v;

	public ModelPlayer(float modelSize, boolean smallArms)
	{
		super(modelSize, 0.0F, 64, 64);
		int arm = smallArms ? 3 : 4;
		this.field_178723_h = part(40, 16, -arm + 1.0F, -2.0F, -2.0F, arm, 12, 4, modelSize, -5.0F, 2.0F);
		this.field_178724_i = part(32, 48, -1.0F, -2.0F, -2.0F, arm, 12, 4, modelSize, 5.0F, 2.0F);
		this.field_178722_k = part(16, 48, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize, 1.9F, 12.0F);
		this.field_178732_b = part(40, 32, -arm + 1.0F, -2.0F, -2.0F, arm, 12, 4, modelSize + 0.25F, -5.0F, 2.0F);
		this.field_178734_a = part(48, 48, -1.0F, -2.0F, -2.0F, arm, 12, 4, modelSize + 0.25F, 5.0F, 2.0F);
		this.field_178731_d = part(0, 32, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize + 0.25F, -1.9F, 12.0F);
		this.field_178733_c = part(0, 48, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize + 0.25F, 1.9F, 12.0F);
		this.field_178730_v = part(16, 32, -4.0F, 0.0F, -2.0F, 8, 12, 4, modelSize + 0.25F, 0.0F, 0.0F);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		this.field_178733_c.func_78785_a(scale);
		this.field_178731_d.func_78785_a(scale);
		this.field_178734_a.func_78785_a(scale);
		this.field_178732_b.func_78785_a(scale);
		this.field_178730_v.func_78785_a(scale);
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity)
	{
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
		func_178685_a(this.field_178722_k, this.field_178733_c);
		func_178685_a(this.field_178721_j, this.field_178731_d);
		func_178685_a(this.field_178724_i, this.field_178734_a);
		func_178685_a(this.field_178723_h, this.field_178732_b);
		func_178685_a(this.field_78115_e, this.field_178730_v);
	}

	@Override
	public void func_178719_a(boolean visible)
	{
		super.func_178719_a(visible);
		this.field_178734_a.field_78806_j = visible;
		this.field_178732_b.field_78806_j = visible;
		this.field_178733_c.field_78806_j = visible;
		this.field_178731_d.field_78806_j = visible;
		this.field_178730_v.field_78806_j = visible;
	}
}
