/*
 * Builds a jointed box model of a giant humanoid, draws it for an EntityArmoredTitan, and turns
 * its head and body to match the entity's facing. The constructor lays out sixteen ModelRenderer
 * boxes on one texture sheet and links them all under body, so rendering only has to draw body.
 * Before drawing, the render method flips and shifts the GL matrix. When the entity is the titan,
 * it also runs the animation chosen by animationID, which is per-model state set through the
 * setters at the end.
 */
package lyon.mod.entity.model;

import lyon.mod.entity.EntityArmoredTitan;
import lyon.mod.util.Utils;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

public class ModelArmoredTitan extends ModelBase
{
	/**
	 * Blend factor handed to lookAtEntity as partialTicks; setAnimationTick sets it and
	 * setAnimationID resets it to 0.
	 */
	private float animationTick;
	/**
	 * Only 0 is acted on by applyAnimation; any other value writes no angles, so parts keep the
	 * last angles set.
	 */
	private int animationID;

	public ModelRenderer body;
	public ModelRenderer head;
	public ModelRenderer arm_right;
	public ModelRenderer arm_left;
	public ModelRenderer leg_right;
	public ModelRenderer leg_left;
	public ModelRenderer elbow_right;
	public ModelRenderer forearm_right;
	public ModelRenderer elbow_left;
	public ModelRenderer forearm_left;
	public ModelRenderer knee_right;
	public ModelRenderer cheek_right;
	public ModelRenderer foot_right;
	public ModelRenderer cheek_left;
	public ModelRenderer knee_left;
	public ModelRenderer foot_left;
	
	public ModelArmoredTitan()
	{
		// Texture sheet width and height in pixels; every UV offset given to a ModelRenderer below
		// indexes into this 512 by 512 sheet.
		this.field_78090_t = 512;
		this.field_78089_u = 512;
		
		// Each part gets a texture offset, a rotation point relative to its parent, then a box
		// whose corner is relative to that point. The cheeks, elbows and knees all use the
		// 16-pixel cube at offset 96,0, so they share one texture region.
		this.cheek_left = new ModelRenderer(this, 96, 0);
		this.cheek_left.func_78793_a(0.0F, 12.0F, 6.0F);
		this.cheek_left.func_78790_a(-8.0F, -8.0F, -8.0F, 16, 16, 16, 0.0F);
		
		this.head = new ModelRenderer(this, 0, 0);
		this.head.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head.func_78790_a(-16.0F, -32.0F, -16.0F, 32, 32, 32, 0.0F);
		
		this.body = new ModelRenderer(this, 0, 64);
		// Body is the root; its box spans y 0 to 96 below its pivot, which puts the leg pivots at
		// y 96 on its lower edge.
		this.body.func_78793_a(0.0F, -168.0F, 0.0F);
		this.body.func_78790_a(-32.0F, 0.0F, -12.0F, 64, 96, 24, 0.0F);
		
		this.leg_right = new ModelRenderer(this, 256, 0);
		this.leg_right.func_78793_a(-20.0F, 96.0F, 0.0F);
		this.leg_right.func_78790_a(-12.0F, 0.0F, -12.0F, 24, 52, 24, 0.0F);
		
		this.arm_left = new ModelRenderer(this, 0, 184);
		// Arm pivots at x 32 and -32 sit on the body's sides, since the body box runs from -32 to
		// 32. The left box extends from 0 to 24 and the right from -24 to 0, so both grow outward.
		this.arm_left.func_78793_a(32.0F, 8.0F, 0.0F);
		this.arm_left.func_78790_a(0.0F, -8.0F, -12.0F, 24, 52, 24, 0.0F);
		
		this.elbow_right = new ModelRenderer(this, 96, 0);
		this.elbow_right.func_78793_a(-12.0F, 43.0F, 6.0F);
		this.elbow_right.func_78790_a(-8.0F, -8.0F, -8.0F, 16, 16, 16, 0.0F);
		
		this.knee_left = new ModelRenderer(this, 96, 0);
		this.knee_left.func_78793_a(0.0F, 52.0F, -6.0F);
		this.knee_left.func_78790_a(-8.0F, -8.0F, -8.0F, 16, 16, 16, 0.0F);
		
		this.foot_left = new ModelRenderer(this, 176, 76);
		this.foot_left.func_78793_a(0.0F, 0.0F, 6.0F);
		this.foot_left.func_78790_a(-12.0F, 0.0F, -12.0F, 24, 44, 24, 0.0F);
		
		this.foot_right = new ModelRenderer(this, 176, 76);
		this.foot_right.func_78793_a(0.0F, 0.0F, 6.0F);
		this.foot_right.func_78790_a(-12.0F, 0.0F, -12.0F, 24, 44, 24, 0.0F);
		
		this.forearm_left = new ModelRenderer(this, 192, 144);
		this.forearm_left.func_78793_a(0.0F, 1.0F, -6.0F);
		this.forearm_left.func_78790_a(-12.0F, 0.0F, -12.0F, 24, 44, 24, 0.0F);
		
		this.elbow_left = new ModelRenderer(this, 96, 0);
		this.elbow_left.func_78793_a(12.0F, 43.0F, 6.0F);
		this.elbow_left.func_78790_a(-8.0F, -8.0F, -8.0F, 16, 16, 16, 0.0F);
		
		this.knee_right = new ModelRenderer(this, 96, 0);
		this.knee_right.func_78793_a(0.0F, 52.0F, -6.0F);
		this.knee_right.func_78790_a(-8.0F, -8.0F, -8.0F, 16, 16, 16, 0.0F);
		
		this.arm_right = new ModelRenderer(this, 96, 184);
		this.arm_right.func_78793_a(-32.0F, 8.0F, 0.0F);
		this.arm_right.func_78790_a(-24.0F, -8.0F, -12.0F, 24, 52, 24, 0.0F);
		
		this.leg_left = new ModelRenderer(this, 160, 0);
		this.leg_left.func_78793_a(20.0F, 96.0F, 0.0F);
		this.leg_left.func_78790_a(-12.0F, 0.0F, -12.0F, 24, 52, 24, 0.0F);
		
		this.cheek_right = new ModelRenderer(this, 96, 0);
		this.cheek_right.func_78793_a(0.0F, 12.0F, 6.0F);
		this.cheek_right.func_78790_a(-8.0F, -8.0F, -8.0F, 16, 16, 16, 0.0F);
		
		this.forearm_right = new ModelRenderer(this, 192, 144);
		this.forearm_right.func_78793_a(0.0F, 1.0F, -6.0F);
		this.forearm_right.func_78790_a(-12.0F, 0.0F, -12.0F, 24, 44, 24, 0.0F);
		
		// Rendering a part also renders its children with the parent's transform, giving body,
		// then head, arms, elbows, forearms, legs, knees and feet, with the cheeks under the legs.
		// All fifteen non-body parts are linked here; one left out would not be drawn.
		this.leg_left.func_78792_a(this.cheek_left);
		this.body.func_78792_a(this.head);
		this.body.func_78792_a(this.leg_right);
		this.body.func_78792_a(this.arm_left);
		this.arm_right.func_78792_a(this.elbow_right);
		this.leg_left.func_78792_a(this.knee_left);
		this.knee_left.func_78792_a(this.foot_left);
		this.knee_right.func_78792_a(this.foot_right);
		this.elbow_left.func_78792_a(this.forearm_left);
		this.arm_left.func_78792_a(this.elbow_left);
		this.leg_right.func_78792_a(this.knee_right);
		this.body.func_78792_a(this.arm_right);
		this.body.func_78792_a(this.leg_left);
		this.leg_right.func_78792_a(this.cheek_right);
		this.elbow_right.func_78792_a(this.forearm_right);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Rotating 180 degrees about Z turns the model upside down and swaps left and right. The
		// shift along the rotated y axis is -1.5*16*scale, for example -1.5 when scale is 0.0625.
		GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
		GlStateManager.func_179137_b(0.0D, -1.5D * 16.0D * scale, 0.0D);
		// Angles have to be written before body renders, because rendering reads each part's
		// rotation fields at draw time.
		if (entity instanceof EntityArmoredTitan) applyAnimation((EntityArmoredTitan) entity);
		this.body.func_78785_a(scale);
	}
	
	public void applyAnimation(EntityArmoredTitan entity)
	{
		if (this.animationID == 0) lookAtEntity(entity, this, animationTick);
	}

	/**
	 * Writes head yaw, head pitch (negated) and body yaw. Each comes from the entity's current and
	 * previous angle, blended by partialTicks in Utils.interpolateAngle and converted from degrees
	 * to radians. It does nothing unless both arguments are the titan entity and model types.
	 */
	public void lookAtEntity(Entity baseEntity, ModelBase baseModel, float partialTicks)
	{
		if (baseEntity instanceof EntityArmoredTitan && baseModel instanceof ModelArmoredTitan)
		{
			EntityArmoredTitan entity = (EntityArmoredTitan) baseEntity;
			ModelArmoredTitan model = (ModelArmoredTitan) baseModel;
			
			model.head.field_78796_g = (float) Math.toRadians(Utils.interpolateAngle(entity.field_70759_as, entity.field_70758_at, partialTicks));
			model.head.field_78795_f = (float) -Math.toRadians(Utils.interpolateAngle(entity.field_70125_A, entity.field_70127_C, partialTicks));

			model.body.field_78796_g = (float) Math.toRadians(Utils.interpolateAngle(entity.field_70177_z, entity.field_70126_B, partialTicks));
		}
	}

	public void setAnimationTick(float tick)
	{
		this.animationTick = tick;
	}

	public void setAnimationID(int id)
	{
		// Changing animation restarts its tick at 0.
		this.animationID = id;
		this.animationTick = 0;
	}

	public int getAnimationID()
	{
		return this.animationID;
	}
}
