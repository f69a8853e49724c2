/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * The humanoid model: six parts with the usual biped boxes and a simple walk/swing pose.
 */
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumHandSide;

/**
 * Unlike Minecraft's biped, this stub has only two arm poses, and its attack swing bends only
 * field_178723_h, whatever the entity's main hand.
 */
public class ModelBiped extends ModelBase
{
	public ModelRenderer field_78116_c;
	public ModelRenderer field_178720_f;
	public ModelRenderer field_78115_e;
	public ModelRenderer field_178723_h;
	public ModelRenderer field_178724_i;
	public ModelRenderer field_178721_j;
	public ModelRenderer field_178722_k;
	public ArmPose field_187075_l = ArmPose.EMPTY;
	public ArmPose field_187076_m = ArmPose.EMPTY;
	public boolean field_78117_n;

	public ModelBiped()
	{
		this(0.0F);
	}

	public ModelBiped(float modelSize)
	{
		this(modelSize, 0.0F, 64, 32);
	}

	public ModelBiped(float modelSize, float yOffset, int textureWidth, int textureHeight)
	{
		this.field_78090_t = textureWidth;
		this.field_78089_u = textureHeight;
		this.field_78116_c = part(0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize, 0.0F, yOffset);
		this.field_178720_f = part(32, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize + 0.5F, 0.0F, yOffset);
		this.field_78115_e = part(16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, modelSize, 0.0F, yOffset);
		this.field_178723_h = part(40, 16, -3.0F, -2.0F, -2.0F, 4, 12, 4, modelSize, -5.0F, 2.0F + yOffset);
		this.field_178724_i = part(40, 16, -1.0F, -2.0F, -2.0F, 4, 12, 4, modelSize, 5.0F, 2.0F + yOffset);
		this.field_178721_j = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize, -1.9F, 12.0F + yOffset);
		this.field_178722_k = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize, 1.9F, 12.0F + yOffset);
	}

	ModelRenderer part(int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float size, float pointX, float pointY)
	{
		ModelRenderer renderer = new ModelRenderer(this, texU, texV);
		renderer.func_78790_a(x, y, z, dx, dy, dz, size);
		renderer.func_78793_a(pointX, pointY, 0.0F);
		return renderer;
	}

	/**
	 * field_78091_s is read nowhere in this stub, while Minecraft renders a child model's head and
	 * body at separate scales.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		this.field_78116_c.func_78785_a(scale);
		this.field_78115_e.func_78785_a(scale);
		this.field_178723_h.func_78785_a(scale);
		this.field_178724_i.func_78785_a(scale);
		this.field_178721_j.func_78785_a(scale);
		this.field_178722_k.func_78785_a(scale);
		this.field_178720_f.func_78785_a(scale);
	}

	/** Head follows the look, arms and legs swing against each other with the walk, the swinging arm and riding/sneaking bend the limbs. */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity)
	{
		float walk = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
		this.field_78116_c.field_78796_g = (float) Math.toRadians(netHeadYaw);
		this.field_78116_c.field_78795_f = (float) Math.toRadians(headPitch);
		this.field_78115_e.field_78796_g = 0.0F;
		this.field_178723_h.field_78795_f = -walk;
		this.field_178724_i.field_78795_f = walk;
		this.field_178723_h.field_78808_h = 0.0F;
		this.field_178724_i.field_78808_h = 0.0F;
		this.field_178721_j.field_78795_f = 1.4F * walk;
		this.field_178722_k.field_78795_f = -1.4F * walk;
		this.field_178721_j.field_78796_g = 0.0F;
		this.field_178722_k.field_78796_g = 0.0F;

		if (this.field_78093_q)
		{
			this.field_178723_h.field_78795_f -= (float) Math.PI / 5.0F;
			this.field_178724_i.field_78795_f -= (float) Math.PI / 5.0F;
			this.field_178721_j.field_78795_f = -1.4F;
			this.field_178722_k.field_78795_f = -1.4F;
			this.field_178721_j.field_78796_g = (float) Math.PI / 10.0F;
			this.field_178722_k.field_78796_g = -(float) Math.PI / 10.0F;
		}

		if (this.field_187076_m == ArmPose.ITEM)
		{
			this.field_178723_h.field_78795_f = this.field_178723_h.field_78795_f * 0.5F - (float) Math.PI / 10.0F;
		}

		if (this.field_187075_l == ArmPose.ITEM)
		{
			this.field_178724_i.field_78795_f = this.field_178724_i.field_78795_f * 0.5F - (float) Math.PI / 10.0F;
		}

		// Minecraft also moves both arms' rotation points with the body and picks the swinging arm
		// by hand side; in this stub only the body yaw and one arm's pitch change.
		if (this.field_78095_p > 0.0F)
		{
			this.field_78115_e.field_78796_g = (float) Math.sin(Math.sqrt(this.field_78095_p) * Math.PI * 2.0D) * 0.2F;
			this.field_178723_h.field_78795_f -= (float) Math.sin(this.field_78095_p * Math.PI) * 1.2F;
		}

		boolean sneak = this.field_78117_n;
		this.field_78115_e.field_78795_f = sneak ? 0.5F : 0.0F;
		this.field_178723_h.field_78795_f += sneak ? 0.4F : 0.0F;
		this.field_178724_i.field_78795_f += sneak ? 0.4F : 0.0F;
		this.field_178721_j.field_78798_e = sneak ? 4.0F : 0.1F;
		this.field_178722_k.field_78798_e = sneak ? 4.0F : 0.1F;
		this.field_178721_j.field_78797_d = sneak ? 9.0F : 12.0F;
		this.field_178722_k.field_78797_d = sneak ? 9.0F : 12.0F;
		this.field_78116_c.field_78797_d = sneak ? 1.0F : 0.0F;
		this.field_178723_h.field_78808_h += (float) Math.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
		this.field_178724_i.field_78808_h -= (float) Math.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
		func_178685_a(this.field_78116_c, this.field_178720_f);
	}

	@Override
	public void func_178686_a(ModelBase model)
	{
		super.func_178686_a(model);
		if (model instanceof ModelBiped)
		{
			ModelBiped biped = (ModelBiped) model;
			this.field_187075_l = biped.field_187075_l;
			this.field_187076_m = biped.field_187076_m;
			this.field_78117_n = biped.field_78117_n;
		}
	}

	/** Moves to the arm of that side (no GL in the stand-in). */
	public void func_187073_a(float scale, EnumHandSide side)
	{
	}

	public void func_178719_a(boolean visible)
	{
		this.field_78116_c.field_78806_j = visible;
		this.field_178720_f.field_78806_j = visible;
		this.field_78115_e.field_78806_j = visible;
		this.field_178723_h.field_78806_j = visible;
		this.field_178724_i.field_78806_j = visible;
		this.field_178721_j.field_78806_j = visible;
		this.field_178722_k.field_78806_j = visible;
	}

	/**
	 * Minecraft's enum also has BLOCK and BOW_AND_ARROW, each with its own arm pose in the posing
	 * code.
	 */
	public static enum ArmPose
	{
		EMPTY,
		ITEM
	}
}
