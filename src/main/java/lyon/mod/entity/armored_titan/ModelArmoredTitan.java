/*
 * Builds the armored titan's block model as one tree of parts under the root body. When drawn for
 * an EntityArmoredTitan, it first poses the tree from the entity's look angles and then draws that
 * root. The torso body2 carries the head and both arms, while each leg hangs straight from body,
 * so turning the root turns every part and a head turn moves only the head. Pose state is an
 * animation id and a tick: id 0 picks the look pose, which takes the tick as its interpolation
 * factor, and setAnimationID restarts the tick at 0.
 */
package lyon.mod.entity.armored_titan;

import lyon.mod.utils.Utils;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelArmoredTitan extends ModelBase
{
	/**
	 * Interpolation factor handed to lookAtEntity; changed only through setAnimationTick and reset
	 * to 0 by setAnimationID.
	 */
	private float animationTick;
	/**
	 * Chooses the pose in applyAnimation: 0, the default, is the look pose, and any other id
	 * leaves the part angles as they were last set.
	 */
	private int animationID;
   private final ModelRenderer body;
   private final ModelRenderer body2;
   private final ModelRenderer head;
   private final ModelRenderer arm_right;
   private final ModelRenderer elbow_right;
   private final ModelRenderer forearm_right;
   private final ModelRenderer arm_left;
   private final ModelRenderer elbow_left;
   private final ModelRenderer forearm_left;
   private final ModelRenderer leg_right;
   private final ModelRenderer knee_right;
   private final ModelRenderer foot_right;
   private final ModelRenderer cheek_right;
   private final ModelRenderer leg_left;
   private final ModelRenderer knee_left;
   private final ModelRenderer foot_left;
   private final ModelRenderer cheek_left;

   public ModelArmoredTitan()
   {
	   super();
      this.field_78090_t = 512;
      this.field_78089_u = 512;
      // The root sits at y -168 and body2 sits 96 below it at -72; with its boxes running from -96
      // to 0, the torso fills -168 to -72 in model space.
      this.body = new ModelRenderer(this);
      this.body.func_78793_a(0.0F, -168.0F, 0.0F);
      this.body2 = new ModelRenderer(this);
      this.body2.func_78793_a(0.0F, 96.0F, 0.0F);
      this.body.func_78792_a(this.body2);
      this.body2.field_78804_l.add(new ModelBox(this.body2, 0, 64, -32.0F, -96.0F, -12.0F, 64, 96, 24, 0.0F, true));
      // Same bounds as the box above, but grown by 1 on every side and textured from another area,
      // so a 66 by 98 by 26 shell wraps the 64 by 96 by 24 core.
      this.body2.field_78804_l.add(new ModelBox(this.body2, 0, 392, -32.0F, -96.0F, -12.0F, 64, 96, 24, 1.0F, true));
      this.head = new ModelRenderer(this);
      // The head pivot lands on the torso top, and its 40-high boxes run from 38 above that pivot
      // to 2 below it.
      this.head.func_78793_a(0.0F, -96.0F, 0.0F);
      this.body2.func_78792_a(this.head);
      // All five head boxes share the 40-cube bounds and shrink by their negative deltas, from 36
      // across at -2 up to 38.5 at -0.75, so each layer lies at or outside the one before it; the
      // last also has bounds 4 shorter and is not mirrored.
      this.head.field_78804_l.add(new ModelBox(this.head, 192, 212, -20.0F, -38.0F, -20.0F, 40, 40, 40, -2.0F, true));
      this.head.field_78804_l.add(new ModelBox(this.head, 352, 212, -20.0F, -38.0F, -20.0F, 40, 40, 40, -1.9F, true));
      this.head.field_78804_l.add(new ModelBox(this.head, 161, 292, -20.0F, -38.0F, -20.0F, 40, 40, 40, -1.0F, true));
      this.head.field_78804_l.add(new ModelBox(this.head, 352, 294, -20.0F, -38.0F, -20.0F, 40, 40, 40, -1.0F, true));
      this.head.field_78804_l.add(new ModelBox(this.head, 0, 260, -20.0F, -38.0F, -20.0F, 40, 36, 40, -0.75F, false));
      this.arm_right = new ModelRenderer(this);
      // Shoulder pivots at x 32 and -32 sit on the torso's sides, so the right arm's boxes start
      // there and reach 24 outward; the left arm mirrors this with boxes from -24 to 0.
      this.arm_right.func_78793_a(32.0F, -84.0F, 0.0F);
      this.body2.func_78792_a(this.arm_right);
      this.arm_right.field_78804_l.add(new ModelBox(this.arm_right, 96, 184, 0.0F, -12.0F, -12.0F, 24, 52, 24, -1.0F, true));
      this.arm_right.field_78804_l.add(new ModelBox(this.arm_right, 176, 372, 0.0F, -12.0F, -12.0F, 24, 52, 24, 0.0F, true));
      this.elbow_right = new ModelRenderer(this);
      // Each arm chains shoulder, elbow and forearm, with the elbow 39 below the shoulder, so any
      // rotation given to an elbow also carries its forearm.
      this.elbow_right.func_78793_a(12.0F, 39.0F, 6.0F);
      this.arm_right.func_78792_a(this.elbow_right);
      // Elbows, knees and cheeks all reuse the 16-cube at texture offset 96, 0, so they share one
      // patch of the texture.
      this.elbow_right.field_78804_l.add(new ModelBox(this.elbow_right, 96, 0, -8.0F, -8.0F, -9.0F, 16, 16, 16, 0.0F, true));
      this.forearm_right = new ModelRenderer(this);
      this.forearm_right.func_78793_a(0.0F, -1.0F, -6.0F);
      this.elbow_right.func_78792_a(this.forearm_right);
      this.forearm_right.field_78804_l.add(new ModelBox(this.forearm_right, 192, 144, -12.0F, 0.0F, -12.0F, 24, 44, 24, -1.0F, true));
      this.forearm_right.field_78804_l.add(new ModelBox(this.forearm_right, 272, 347, -12.0F, 0.0F, -12.0F, 24, 44, 24, 0.0F, true));
      this.arm_left = new ModelRenderer(this);
      this.arm_left.func_78793_a(-32.0F, -84.0F, 0.0F);
      this.body2.func_78792_a(this.arm_left);
      this.arm_left.field_78804_l.add(new ModelBox(this.arm_left, 0, 184, -24.0F, -12.0F, -12.0F, 24, 52, 24, -1.0F, true));
      this.arm_left.field_78804_l.add(new ModelBox(this.arm_left, 272, 436, -24.0F, -12.0F, -12.0F, 24, 52, 24, 0.0F, true));
      this.elbow_left = new ModelRenderer(this);
      this.elbow_left.func_78793_a(-12.0F, 39.0F, 6.0F);
      this.arm_left.func_78792_a(this.elbow_left);
      this.elbow_left.field_78804_l.add(new ModelBox(this.elbow_left, 96, 0, -8.0F, -8.0F, -9.0F, 16, 16, 16, 0.0F, true));
      this.forearm_left = new ModelRenderer(this);
      this.forearm_left.func_78793_a(0.0F, -1.0F, -6.0F);
      this.elbow_left.func_78792_a(this.forearm_left);
      this.forearm_left.field_78804_l.add(new ModelBox(this.forearm_left, 192, 144, -12.0F, 0.0F, -12.0F, 24, 44, 24, -1.0F, true));
      this.forearm_left.field_78804_l.add(new ModelBox(this.forearm_left, 272, 347, -12.0F, 0.0F, -12.0F, 24, 44, 24, 0.0F, true));
      this.leg_right = new ModelRenderer(this);
      // Hips hang 96 below the root at -72, the torso's bottom; 52 of leg puts the knee at -20,
      // and the 44-high foot reaches +24.
      this.leg_right.func_78793_a(20.0F, 96.0F, 0.0F);
      this.body.func_78792_a(this.leg_right);
      this.leg_right.field_78804_l.add(new ModelBox(this.leg_right, 160, 0, -12.0F, 0.0F, -12.0F, 24, 52, 24, 0.0F, true));
      this.leg_right.field_78804_l.add(new ModelBox(this.leg_right, 256, 0, -12.0F, 0.0F, -12.0F, 24, 52, 24, 1.0F, true));
      this.knee_right = new ModelRenderer(this);
      this.knee_right.func_78793_a(0.0F, 52.0F, -6.0F);
      this.leg_right.func_78792_a(this.knee_right);
      this.knee_right.field_78804_l.add(new ModelBox(this.knee_right, 96, 0, -8.0F, -8.0F, -8.0F, 16, 16, 16, 0.0F, true));
      this.foot_right = new ModelRenderer(this);
      this.foot_right.func_78793_a(0.0F, 0.0F, 6.0F);
      this.knee_right.func_78792_a(this.foot_right);
      this.foot_right.field_78804_l.add(new ModelBox(this.foot_right, 176, 76, -12.0F, 0.0F, -12.0F, 24, 44, 24, 0.0F, true));
      this.foot_right.field_78804_l.add(new ModelBox(this.foot_right, 272, 76, -12.0F, 0.0F, -12.0F, 24, 44, 24, 1.0F, true));
      this.foot_right.field_78804_l.add(new ModelBox(this.foot_right, 288, 144, -12.0F, 0.0F, -12.0F, 24, 44, 24, 1.0F, true));
      this.cheek_right = new ModelRenderer(this);
      // The cheek hangs from the leg itself, 12 below the hip, so turning the knee leaves it in
      // place.
      this.cheek_right.func_78793_a(0.0F, 12.0F, 6.0F);
      this.leg_right.func_78792_a(this.cheek_right);
      this.cheek_right.field_78804_l.add(new ModelBox(this.cheek_right, 96, 0, -8.0F, -8.0F, -9.0F, 16, 16, 16, 0.0F, true));
      this.leg_left = new ModelRenderer(this);
      this.leg_left.func_78793_a(-20.0F, 96.0F, 0.0F);
      this.body.func_78792_a(this.leg_left);
      this.leg_left.field_78804_l.add(new ModelBox(this.leg_left, 160, 0, -12.0F, 0.0F, -12.0F, 24, 52, 24, 0.0F, true));
      this.leg_left.field_78804_l.add(new ModelBox(this.leg_left, 256, 0, -12.0F, 0.0F, -12.0F, 24, 52, 24, 1.0F, true));
      this.knee_left = new ModelRenderer(this);
      this.knee_left.func_78793_a(0.0F, 52.0F, -6.0F);
      this.leg_left.func_78792_a(this.knee_left);
      this.knee_left.field_78804_l.add(new ModelBox(this.knee_left, 96, 0, -8.0F, -8.0F, -8.0F, 16, 16, 16, 0.0F, true));
      this.foot_left = new ModelRenderer(this);
      this.foot_left.func_78793_a(0.0F, 0.0F, 6.0F);
      this.knee_left.func_78792_a(this.foot_left);
      this.foot_left.field_78804_l.add(new ModelBox(this.foot_left, 176, 76, -12.0F, 0.0F, -12.0F, 24, 44, 24, 0.0F, true));
      this.foot_left.field_78804_l.add(new ModelBox(this.foot_left, 272, 76, -12.0F, 0.0F, -12.0F, 24, 44, 24, 1.0F, true));
      this.foot_left.field_78804_l.add(new ModelBox(this.foot_left, 288, 144, -12.0F, 0.0F, -12.0F, 24, 44, 24, 1.0F, true));
      this.cheek_left = new ModelRenderer(this);
      this.cheek_left.func_78793_a(0.0F, 12.0F, 6.0F);
      this.leg_left.func_78792_a(this.cheek_left);
      this.cheek_left.field_78804_l.add(new ModelBox(this.cheek_left, 96, 0, -8.0F, -8.0F, -9.0F, 16, 16, 16, 0.0F, true));
   }

   @Override
   public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
   {
      // Only the root is rendered. All other parts draw through the child links made in the
      // constructor. The pose comes from the titan's look angles first, as the old model did.
      if (entity instanceof EntityArmoredTitan) applyAnimation((EntityArmoredTitan) entity);
      this.body.func_78785_a(scale);
   }
   
	/**
	 * Nothing here resets angles, so while the id is not 0 the model keeps whatever pose it last
	 * had.
	 */
	public void applyAnimation(EntityArmoredTitan entity)
	{
		if(this.animationID==0)
		lookAtEntity(entity, this, this.animationTick);
	}
	
	/**
	 * Writes into the parts of the model passed in, which need not be this one, and does nothing
	 * unless the entity and the model are both armored-titan types.
	 */
	public void lookAtEntity(Entity e, ModelBase m, float partialTicks)
	{
		if(e instanceof EntityArmoredTitan&&m instanceof ModelArmoredTitan)
		{
			EntityArmoredTitan entity = (EntityArmoredTitan) e;
			ModelArmoredTitan model = (ModelArmoredTitan) m;
			// The head sits two levels under body, so its drawn turn is this yaw plus the root yaw
			// set below.
			model.head.field_78796_g = (float) Math.toRadians(Utils.interpolateAngle(entity.field_70759_as, entity.field_70758_at, partialTicks));
			model.head.field_78795_f = (float) -Math.toRadians(Utils.interpolateAngle(entity.field_70125_A, entity.field_70127_C, partialTicks));
			// The renderer already turns the model by the render yaw offset; the root turns it the
			// rest of the way to the body yaw, so it turns the legs as well.
			model.body.field_78796_g = (float) Math.toRadians(Utils.interpolateAngle(entity.field_70177_z, entity.field_70126_B, partialTicks) - Utils.interpolateAngle(entity.field_70761_aq, entity.field_70760_ar, partialTicks));
		}
	}

	/**
	 * Stored without any range check.
	 */
	public void setAnimationTick(float tick) {
		this.animationTick = tick;
	}

	/**
	 * The tick restarts at 0 even when the same id is set again.
	 */
	public void setAnimationID(int id) {
		this.animationID = id;
		this.animationTick = 0;
	}
	
	public int getAnimationID()
	{
		return this.animationID;
	}
}
