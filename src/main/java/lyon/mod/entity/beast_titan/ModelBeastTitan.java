/*
 * Builds the beast titan as one tree of boxes hung from body: body holds both leg chains (leg,
 * knee, foot) and body2, and body2 holds the torso, the head and both arm chains (arm, elbow,
 * forearm). Rendering body therefore draws every part. On each render call applyAnimation sets the
 * head and body angles from the entity's current and previous rotations. animationID picks the
 * pose routine and animationTick is the blend fraction passed to it.
 */
package lyon.mod.entity.beast_titan;

import lyon.mod.utils.Utils;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelBeastTitan extends ModelBase {
	/**
	 * Blend fraction handed to the look pose; setAnimationID resets it to 0 and setAnimationTick
	 * sets it.
	 */
	private float animationTick;
	/**
	 * Selects the pose applied each frame; only 0 has a routine in applyAnimation.
	 */
	private int animationID;

	private final ModelRenderer body;
	private final ModelRenderer body2;
	private final ModelRenderer head;
	private final ModelRenderer ear_right;
	private final ModelRenderer ear_left;
	private final ModelRenderer beard2;
	private final ModelRenderer beard3;
	private final ModelRenderer arm_right;
	private final ModelRenderer elbow_right;
	private final ModelRenderer forearm_right;
	private final ModelRenderer arm_left;
	private final ModelRenderer elbow_left;
	private final ModelRenderer forearm_left;
	private final ModelRenderer leg_right;
	private final ModelRenderer knee_right;
	private final ModelRenderer foot_right;
	private final ModelRenderer leg_left;
	private final ModelRenderer knee_left;
	private final ModelRenderer foot_left;

	public ModelBeastTitan() {
		// Every box's texture offset below addresses a 512 by 512 sheet.
		this.field_78090_t = 512;
		this.field_78089_u = 512;

		this.body = new ModelRenderer(this);
		// Pivot at -72 × 7 / 3 = -168 units; all other parts hang from it, so the figure moves and
		// turns with this one point.
		this.body.func_78793_a(0.0F, -72.0F * 7f / 3f, 0.0F);

		this.body2 = new ModelRenderer(this);
		// At +96 from body, this pivot sits at -72, and the torso box spans -96 to 0 above it,
		// covering -168 to -72 in body space.
		this.body2.func_78793_a(0.0F, 96.0F, 0.0F);
		this.body.func_78792_a(this.body2);
		// Each part pairs an inner box with a second box inflated 0.5 more on every side and
		// textured from another region, drawn as an outer layer over it; here the deltas are 0 and
		// 0.5.
		this.body2.field_78804_l
				.add(new ModelBox(this.body2, 0, 64, -36.0F, -96.0F, -12.0F,
						72, 96, 24, 0.0F, true));
		this.body2.field_78804_l
				.add(new ModelBox(this.body2, 320, 392, -36.0F, -96.0F, -12.0F,
						72, 96, 24, 0.5F, true));

		this.head = new ModelRenderer(this);
		// The head pivot is the top of the torso box, so rotating head turns it about the neck;
		// the head cube reaches 31 units above it.
		this.head.func_78793_a(0.0F, -96.0F, 1.0F);
		this.body2.func_78792_a(this.head);
		// Deltas -1 and -0.5 keep the layering rule while both layers stay within the nominal
		// 32-unit cube.
		this.head.field_78804_l.add(new ModelBox(this.head, 0, 0, -16.0F, -31.0F, -15.5F, 32,
				32, 32, -1.0F, true));
		this.head.field_78804_l.add(new ModelBox(this.head, 128, 0, -16.0F, -31.0F, -15.5F,
				32, 32, 32, -0.5F, true));
		this.head.field_78804_l.add(new ModelBox(this.head, 424, 0, -15.5F, 0.5F, -15.0F,
				31, 8, 4, 0.0F, false));

		this.ear_right = new ModelRenderer(this);
		this.ear_right.func_78793_a(17.5F, -10F, -4F);
		this.head.func_78792_a(this.ear_right);
		// Angles are radians; ear_left uses the same x angle with y and z negated, mirroring this
		// ear.
		this.setRotationAngle(this.ear_right, -0.7732F, 0.2618F, 0.2269F);
		this.ear_right.field_78804_l.add(new ModelBox(this.ear_right, 0, 32, -2.5F,
				-9.3067F, -4.1451F, 1, 12, 4, 0.0F, false));

		this.ear_left = new ModelRenderer(this);
		this.ear_left.func_78793_a(-17.5F, -10F, -4F);
		this.head.func_78792_a(this.ear_left);
		this.setRotationAngle(this.ear_left, -0.7732F, -0.2618F, -0.2269F);
		this.ear_left.field_78804_l.add(new ModelBox(this.ear_left, 0, 32, 1.5F,
				-9.1477F, -4.1561F, 1, 12, 4, 0.0F, false));

		this.beard2 = new ModelRenderer(this);
		this.beard2.func_78793_a(0.0F, 2F, 0.0F);
		this.head.func_78792_a(this.beard2);
		// 0.7854 is π/4, a 45° turn about z; beard3 turns the other way by the same amount.
		this.setRotationAngle(this.beard2, 0.0F, 0.0F, 0.7854F);
		this.beard2.field_78804_l.add(new ModelBox(this.beard2, 447, 0, -6.364F,
				6.5563F, -15.0F, 22, 9, 4, 0.0F, false));
		this.beard2.field_78804_l.add(new ModelBox(this.beard2, 474, 0, 6.5563F,
				-6.364F, -15.0F, 9, 22, 4, 0.0F, false));
		this.beard2.field_78804_l
				.add(new ModelBox(this.beard2, 459, 12, 1.8076F,
						2.4853F, -15.0F, 5, 5, 4, 0.0F, false));

		this.beard3 = new ModelRenderer(this);
		this.beard3.func_78793_a(-8F, 37F, -15F);
		this.head.func_78792_a(this.beard3);
		this.setRotationAngle(this.beard3, 0.0F, 0.0F, -0.7854F);
		this.beard3.field_78804_l.add(new ModelBox(this.beard3, 475, 27, 14.77F,
				-4.4558F, 0.0F, 1, 1, 4, 0.0F, false));

		this.arm_right = new ModelRenderer(this);
		// Shoulders sit 35 units either side of centre and 10 below the torso top (-86 against
		// -96); the right box spans x -2 to 22 and the left -22 to 2, so both arms extend outward.
		this.arm_right.func_78793_a(35.0F, -86.0F, 0.0F);
		this.body2.func_78792_a(this.arm_right);
		this.arm_right.field_78804_l.add(new ModelBox(this.arm_right, 96, 196,
				-2.0F, -12.0F, -12.0F, 24, 64, 24,
				-3.0F, true));
		this.arm_right.field_78804_l.add(new ModelBox(this.arm_right, 96, 284,
				-2.0F, -12.0F, -12.0F, 24, 64, 24,
				-2.5F, true));

		this.elbow_right = new ModelRenderer(this);
		// The elbow sits 49 units down the 64-unit upper arm, so turning the elbow bends the
		// forearm attached beneath it.
		this.elbow_right.func_78793_a(10.0F, 49.0F, 3.5F);
		this.arm_right.func_78792_a(this.elbow_right);
		this.elbow_right.field_78804_l.add(new ModelBox(this.elbow_right, 96, 0,
				-8.0F, -8.0F, -7.5F, 16, 16, 16, -2.0F,
				true));

		this.forearm_right = new ModelRenderer(this);
		// Its z of -3.5 cancels the elbow's +3.5, lining the forearm up with the upper arm in
		// depth.
		this.forearm_right.func_78793_a(0.0F, 0.0F, -3.5F);
		this.elbow_right.func_78792_a(this.forearm_right);
		this.forearm_right.field_78804_l.add(new ModelBox(this.forearm_right, 96, 196,
				-12.0F, -3.0F, -12.0F, 24, 64, 24,
				-3.0F, true));
		this.forearm_right.field_78804_l.add(new ModelBox(this.forearm_right, 96, 372,
				-12.0F, -2.0F, -12.0F, 24, 64, 24,
				-2.5F, true));

		this.arm_left = new ModelRenderer(this);
		this.arm_left.func_78793_a(-35.0F, -86.0F, 0.0F);
		this.body2.func_78792_a(this.arm_left);
		this.arm_left.field_78804_l.add(new ModelBox(this.arm_left, 96, 196,
				-22.0F, -12.0F, -12.0F, 24, 64, 24,
				-3.0F, true));
		this.arm_left.field_78804_l.add(new ModelBox(this.arm_left, 96, 284,
				-22.0F, -12.0F, -12.0F, 24, 64, 24,
				-2.5F, true));

		this.elbow_left = new ModelRenderer(this);
		this.elbow_left.func_78793_a(-10.0F, 49.0F, 3.5F);
		this.arm_left.func_78792_a(this.elbow_left);
		this.elbow_left.field_78804_l.add(new ModelBox(this.elbow_left, 96, 0,
				-8.0F, -8.0F, -7.5F, 16, 16, 16, -2.0F,
				true));

		this.forearm_left = new ModelRenderer(this);
		this.forearm_left.func_78793_a(0.0F, 0.0F, -3.5F);
		this.elbow_left.func_78792_a(this.forearm_left);
		this.forearm_left.field_78804_l.add(new ModelBox(this.forearm_left, 96, 196,
				-12.0F, -3.0F, -12.0F, 24, 64, 24,
				-3.0F, true));
		this.forearm_left.field_78804_l.add(new ModelBox(this.forearm_left, 96, 372,
				-12.0F, -2.0F, -12.0F, 24, 64, 24,
				-2.5F, true));

		this.leg_right = new ModelRenderer(this);
		// Hips sit 24 units either side of body's pivot and 96 below it, at -72, where the torso
		// ends; the 48-unit leg reaches the knee at -24.
		this.leg_right.func_78793_a(24.0F, 96.0F, 0.0F);
		this.body.func_78792_a(this.leg_right);
		this.leg_right.field_78804_l.add(new ModelBox(this.leg_right, 0, 196,
				-12.0F, 0.0F, -12.0F, 24, 48, 24, 0.0F, true));
		this.leg_right.field_78804_l.add(new ModelBox(this.leg_right, 0, 268,
				-12.0F, 0.0F, -12.0F, 24, 48, 24, 0.5F, true));

		this.knee_right = new ModelRenderer(this);
		this.knee_right.func_78793_a(0.0F, 48.0F, -5.0F);
		this.leg_right.func_78792_a(this.knee_right);
		this.knee_right.field_78804_l.add(new ModelBox(this.knee_right, 96, 0, -8.0F,
				-8.0F, -8.0F, 16, 16, 16, 0.0F, true));

		this.foot_right = new ModelRenderer(this);
		// The +5 z cancels the knee's -5, and this 48-unit foot ends at y = 24, the plane the
		// renderer sets at the entity's position.
		this.foot_right.func_78793_a(0.0F, 0.0F, 5.0F);
		this.knee_right.func_78792_a(this.foot_right);
		this.foot_right.field_78804_l.add(new ModelBox(this.foot_right, 0, 196,
				-12.0F, 0.0F, -12.0F, 24, 48, 24, 0.0F, true));
		this.foot_right.field_78804_l.add(new ModelBox(this.foot_right, 0, 340,
				-12.0F, 0.0F, -12.0F, 24, 48, 24, 0.5F, true));

		this.leg_left = new ModelRenderer(this);
		this.leg_left.func_78793_a(-24.0F, 96.0F, 0.0F);
		this.body.func_78792_a(this.leg_left);
		this.leg_left.field_78804_l.add(new ModelBox(this.leg_left, 0, 196,
				-12.0F, 0.0F, -12.0F, 24, 48, 24, 0.0F, true));
		this.leg_left.field_78804_l.add(new ModelBox(this.leg_left, 0, 268,
				-12.0F, 0.0F, -12.0F, 24, 48, 24, 0.5F, true));


		this.knee_left = new ModelRenderer(this);
		this.knee_left.func_78793_a(0.0F, 48.0F, -5.0F);
		this.leg_left.func_78792_a(this.knee_left);
		this.knee_left.field_78804_l.add(new ModelBox(this.knee_left, 96, 0, -8.0F,
				-8.0F, -8.0F, 16, 16, 16, 0.0F, true));

		this.foot_left = new ModelRenderer(this);
		this.foot_left.func_78793_a(0.0F, 0.0F, 5.0F);
		this.knee_left.func_78792_a(this.foot_left);
		this.foot_left.field_78804_l.add(new ModelBox(this.foot_left, 0, 196,
				-12.0F, 0.0F, -12.0F, 24, 48, 24, 0.0F, true));
		this.foot_left.field_78804_l.add(new ModelBox(this.foot_left, 0, 340,
				-12.0F, 1.0F, -12.0F, 24, 44, 24, 0.5F,
				true));
	}

	/**
	 * Poses the model only when the entity is a beast titan, then draws body, which renders each
	 * child through the tree at the scale the renderer prepared.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount,
			float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		if (entity instanceof EntityBeastTitan) this.applyAnimation((EntityBeastTitan) entity);
		this.body.func_78785_a(scale);
	}

	/**
	 * Sets absolute angles in radians, replacing any earlier pose on that part.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Any other ID leaves the angles from the last posed frame in place, since nothing here resets
	 * them.
	 */
	public void applyAnimation(EntityBeastTitan entity) {
		if (this.animationID == 0) {
			this.lookAtEntity(entity, this, this.animationTick);
		}
	}

	/**
	 * Both arguments are checked, so another entity or model type makes this a no-op.
	 */
	public void lookAtEntity(Entity e, ModelBase modelBase, float partialTicks) {
		if (e instanceof EntityBeastTitan && modelBase instanceof ModelBeastTitan) {
			EntityBeastTitan entity = (EntityBeastTitan) e;
			ModelBeastTitan model = (ModelBeastTitan) modelBase;
			// The entity stores head yaw already relative to its body, so after conversion to
			// radians it goes straight into the head's local y angle.
			model.head.field_78796_g = (float) Math
					.toRadians(Utils.interpolateAngle(entity.field_70759_as,
							entity.field_70758_at, partialTicks));
			model.head.field_78795_f = (float) -Math
					.toRadians(Utils.interpolateAngle(entity.field_70125_A,
							entity.field_70127_C, partialTicks));
			// The renderer already turns the model by the render yaw offset; the body turns it the
			// rest of the way to the body yaw.
			model.body.field_78796_g = (float) Math
					.toRadians(Utils.interpolateAngle(entity.field_70177_z,
							entity.field_70126_B, partialTicks)
							- Utils.interpolateAngle(entity.field_70761_aq,
									entity.field_70760_ar, partialTicks));
		}
	}

	public void setAnimationTick(float tick) {
		this.animationTick = tick;
	}

	/**
	 * Switching animation restarts its tick at 0, so set the ID before setting the tick.
	 */
	public void setAnimationID(int id) {
		this.animationID = id;
		this.animationTick = 0;
	}

	public int getAnimationID() {
		return this.animationID;
	}
}
