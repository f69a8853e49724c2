/*
 * Builds the titan's box model once, as a tree rooted at body. The legs carry the knees and feet,
 * the arms carry the elbows and hands, and the head hangs off the body, so drawing the body draws
 * the whole tree. Before each draw, the render method applies the pose chosen by animationID, and
 * only ID 0 has one. That pose copies the entity's head angles and its body turn onto the head and
 * body rotations. animationTick is set from outside and is passed to that pose as the blend
 * fraction.
 */
package lyon.mod.entity.smiling_titan;

import lyon.mod.utils.Utils;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelSmilingTitan extends ModelBase {

	private final ModelRenderer body;
	private final ModelRenderer leg_right;
	private final ModelRenderer knee_right;
	private final ModelRenderer foot_right;
	private final ModelRenderer leg_left;
	private final ModelRenderer knee_left;
	private final ModelRenderer foot_left;
	private final ModelRenderer arm_right;
	private final ModelRenderer elbow_right;
	private final ModelRenderer hand_right;
	private final ModelRenderer arm_left;
	private final ModelRenderer elbow_left;
	private final ModelRenderer hand_left;
	private final ModelRenderer head;

	private float animationTick;
	private int animationID;

	public ModelSmilingTitan() {
		// The texture sheet is 512 by 256 pixels; every box's texture offsets index into it.
		field_78090_t = 512;
		field_78089_u = 256;

		body = new ModelRenderer(this);
		// The body pivot is 168 units up, and the feet end at -168 + 96 (torso) + 52 (knee offset)
		// + 44 (foot box bottom) = 24.
		body.func_78793_a(0.0F, -168.0F, 0.0F);
		body.field_78804_l.add(new ModelBox(body, 0, 0, -32.0F, 0.0F, -12.0F, 64, 48, 24, 0.0F, false));
		body.field_78804_l.add(new ModelBox(body, 0, 120, -32.0F, 48.0F, -12.0F, 20, 20, 24, 0.0F, false));
		body.field_78804_l.add(new ModelBox(body, 88, 120, 12.0F, 48.0F, -12.0F, 20, 20, 24, 0.0F, false));
		body.field_78804_l.add(new ModelBox(body, 0, 164, -12.0F, 48.0F, -12.0F, 24, 10, 24, 0.0F, false));
		body.field_78804_l.add(new ModelBox(body, 1, 59, -32.0F, 57.0F, -10.0F, 64, 39, 22, -0.1F, false));

		leg_right = new ModelRenderer(this);
		leg_right.func_78793_a(20.0F, 96.0F, 0.0F);
		body.func_78792_a(leg_right);
		leg_right.field_78804_l.add(new ModelBox(leg_right, 176, 0, -12.0F, 0.0F, -12.0F, 24, 48, 24, 0.0F, true));

		knee_right = new ModelRenderer(this);
		// The knee is shifted -4.5 on z and its foot +4.5, so the foot's origin returns to the
		// thigh's z.
		knee_right.func_78793_a(0.0F, 52.0F, -4.5F);
		leg_right.func_78792_a(knee_right);
		knee_right.field_78804_l.add(new ModelBox(knee_right, 243, 32, -8.0F, -12.0F, -8.0F, 16, 16, 16, 0.0F, false));

		foot_right = new ModelRenderer(this);
		foot_right.func_78793_a(0.0F, 0.0F, 4.5F);
		knee_right.func_78792_a(foot_right);
		foot_right.field_78804_l.add(new ModelBox(foot_right, 176, 0, -12.0F, -4.0F, -12.0F, 24, 48, 24, 0.0F, false));

		leg_left = new ModelRenderer(this);
		leg_left.func_78793_a(-20.0F, 96.0F, 0.0F);
		body.func_78792_a(leg_left);
		leg_left.field_78804_l.add(new ModelBox(leg_left, 176, 0, -12.0F, 0.0F, -12.0F, 24, 48, 24, 0.0F, true));

		knee_left = new ModelRenderer(this);
		knee_left.func_78793_a(0.0F, 52.0F, -4.5F);
		leg_left.func_78792_a(knee_left);
		knee_left.field_78804_l.add(new ModelBox(knee_left, 161, 35, -8.0F, -12.0F, -8.0F, 16, 16, 16, 0.0F, false));

		foot_left = new ModelRenderer(this);
		foot_left.func_78793_a(0.0F, 0.0F, 4.5F);
		knee_left.func_78792_a(foot_left);
		foot_left.field_78804_l.add(new ModelBox(foot_left, 176, 0, -12.0F, -4.0F, -12.0F, 24, 48, 24, 0.0F, false));

		arm_right = new ModelRenderer(this);
		// The pivots at x -31 and 31 carry boxes from -24 to 0 and from 0 to 24, which puts the
		// arms at -55..-31 and 31..55. Each arm overlaps the torso's -32..32 by one unit.
		arm_right.func_78793_a(-31.0F, 8.0F, 0.0F);
		body.func_78792_a(arm_right);
		// An inflation of -1 shrinks each arm-chain box by one unit on every side.
		arm_right.field_78804_l.add(new ModelBox(arm_right, 176, 0, -24.0F, -8.0F, -12.0F, 24, 48, 24, -1.0F, true));

		elbow_right = new ModelRenderer(this);
		elbow_right.func_78793_a(-12.0F, 44.0F, 4.5F);
		arm_right.func_78792_a(elbow_right);
		elbow_right.field_78804_l.add(new ModelBox(elbow_right, 161, 32, -8.0F, -14.0F, -8.0F, 16, 16, 16, -1.0F, false));

		hand_right = new ModelRenderer(this);
		hand_right.func_78793_a(0.0F, 0.0F, -4.5F);
		elbow_right.func_78792_a(hand_right);
		hand_right.field_78804_l.add(new ModelBox(hand_right, 177, 0, -12.0F, -6.0F, -12.0F, 24, 48, 24, -1.0F, false));

		arm_left = new ModelRenderer(this);
		arm_left.func_78793_a(31.0F, 8.0F, 0.0F);
		body.func_78792_a(arm_left);
		arm_left.field_78804_l.add(new ModelBox(arm_left, 176, 0, 0.0F, -8.0F, -12.0F, 24, 48, 24, -1.0F, true));

		elbow_left = new ModelRenderer(this);
		elbow_left.func_78793_a(12.0F, 44.0F, 4.5F);
		arm_left.func_78792_a(elbow_left);
		elbow_left.field_78804_l.add(new ModelBox(elbow_left, 144, 32, -8.0F, -14.0F, -8.0F, 16, 16, 16, -1.0F, false));

		hand_left = new ModelRenderer(this);
		hand_left.func_78793_a(0.0F, -2.0F, -4.5F);
		elbow_left.func_78792_a(hand_left);
		hand_left.field_78804_l.add(new ModelBox(hand_left, 176, 0, -12.0F, -4.0F, -12.0F, 24, 48, 24, -1.0F, false));

		head = new ModelRenderer(this);
		// A pivot at x -4 plus a box spanning -12 to 20 centres the head at x 0.
		head.func_78793_a(-4.0F, 0.0F, 0.0F);
		body.func_78792_a(head);
		head.field_78804_l.add(new ModelBox(head, 176, 76, -12.0F, -34.0F, -17.0F, 32, 32, 32, 2.0F, true));
		// A second box of the same size, inflated by 3 and using its own texture area, draws a
		// layer over the first one.
		head.field_78804_l.add(new ModelBox(head, 368, 0, -12.0F, -34.0F, -17.0F, 32, 32, 32, 3.0F, true));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// The pose is set before drawing. Any other entity type is drawn with the last pose that
		// was set.
		if(entity instanceof EntitySmilingTitan) applyAnimation((EntitySmilingTitan) entity);
		body.func_78785_a(scale);
	}

	public void applyAnimation(EntitySmilingTitan entity) {
		if(animationID == 0) {
			// animationTick, not the frame's partial ticks, is the blend fraction here.
			lookAtEntity(entity, this, animationTick);
		}
	}

	public void lookAtEntity(Entity e, ModelBase m, float partialTicks) {
		if((e instanceof EntitySmilingTitan && m instanceof ModelSmilingTitan)) {
			EntitySmilingTitan entity = (EntitySmilingTitan)e;
			ModelSmilingTitan model = (ModelSmilingTitan)m;

			// The head yaw and pitch are each passed with their previous values to
			// Utils.interpolateAngle and converted to radians; the pitch is negated.
			model.head.field_78796_g = (float)Math.toRadians(Utils.interpolateAngle(entity.field_70759_as, entity.field_70758_at, partialTicks));
			model.head.field_78795_f = (float)-Math.toRadians(Utils.interpolateAngle(entity.field_70125_A, entity.field_70127_C, partialTicks));

			// The renderer already turns the model by the render yaw offset; the body turns it the
			// rest of the way to the body yaw.
			model.body.field_78796_g = (float)Math.toRadians(Utils.interpolateAngle(entity.field_70177_z, entity.field_70126_B, partialTicks) - Utils.interpolateAngle(entity.field_70761_aq, entity.field_70760_ar, partialTicks));
		}
	}

	public void setAnimationTick(float tick) {
		animationTick = tick;
	}

	public void setAnimationID(int id) {
		// Switching animation restarts its tick at zero.
		animationID = id;
		animationTick = 0.0F;
	}

	public int getAnimationID() {
		return animationID;
	}

}
