/*
 * Builds the attack titan's block model as one tree rooted at body, with torso, head, ears and
 * arms under body2 and both legs hanging straight from body, then draws only that root. It keeps
 * no animation state, and its draw method sets no angles, so the pose is the one built in the
 * constructor, where only the ears get tilts.
 */
package lyon.mod.entity.attack_titan;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelAttackTitan extends ModelBase
{
   private final ModelRenderer body;
   private final ModelRenderer body2;
   private final ModelRenderer head;
   private final ModelRenderer ear_right;
   private final ModelRenderer ear_left;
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

   public ModelAttackTitan()
   {
       this.field_78090_t = 512;
      this.field_78089_u = 512;
      this.body = new ModelRenderer(this);
      // Root at y -168 with body2 at the same spot, so the torso box running 0 to 96 down fills
      // -168 to -72 in model space, the same span as ModelArmoredTitan's torso.
      this.body.func_78793_a(0.0F, -168.0F, 0.0F);
      this.body2 = new ModelRenderer(this);
      this.body2.func_78793_a(0.0F, 0.0F, 0.0F);
      this.body.func_78792_a(this.body2);
      this.body2.field_78804_l.add(new ModelBox(this.body2, 0, 64, -32.0F, 0.0F, -12.0F, 64, 96, 24, 0.0F, true));
      this.head = new ModelRenderer(this);
      this.head.func_78793_a(0.0F, 0.0F, 0.0F);
      this.body2.func_78792_a(this.head);
      // The head pivot is the torso top. A delta of 2 grows the 32 cube to 36 across, spanning
      // from 36 above the pivot down to it, and the second box, 4 shorter with delta 3, layers
      // over it unmirrored.
      this.head.field_78804_l.add(new ModelBox(this.head, 0, 0, -16.0F, -34.0F, -16.0F, 32, 32, 32, 2.0F, true));
      this.head.field_78804_l.add(new ModelBox(this.head, 192, 212, -16.0F, -34.0F, -16.0F, 32, 28, 32, 3.0F, false));
      this.ear_right = new ModelRenderer(this);
      // Ear pivots at x 17.5 and -17.5 sit just inside the 18 half-width of the grown head; the
      // left ear repeats the right's X tilt with Y and Z negated.
      this.ear_right.func_78793_a(17.5F, -16.0F, -4.0F);
      this.head.func_78792_a(this.ear_right);
      this.setRotationAngle(this.ear_right, -0.7732F, 0.2618F, 0.2269F);
      this.ear_right.field_78804_l.add(new ModelBox(this.ear_right, 112, 0, 0.5F, -8.0F, -4.0F, 1, 12, 4, 0.0F, true));
      this.ear_left = new ModelRenderer(this);
      this.ear_left.func_78793_a(-17.5F, -17.0F, -4.0F);
      this.head.func_78792_a(this.ear_left);
      this.setRotationAngle(this.ear_left, -0.7732F, -0.2618F, -0.2269F);
      this.ear_left.field_78804_l.add(new ModelBox(this.ear_left, 112, 0, -1.7173F, -7.3433F, -3.2778F, 1, 12, 4, 0.0F, false));
      this.arm_right = new ModelRenderer(this);
      // With delta -1 the right arm box spans 1 to 23 from its pivot at 31, so its inner face
      // lands on the torso side at 32; the left arm mirrors this.
      this.arm_right.func_78793_a(31.0F, 12.0F, 0.0F);
      this.body2.func_78792_a(this.arm_right);
      this.arm_right.field_78804_l.add(new ModelBox(this.arm_right, 96, 184, 0.0F, -12.0F, -12.0F, 24, 52, 24, -1.0F, true));
      this.elbow_right = new ModelRenderer(this);
      this.elbow_right.func_78793_a(12.0F, 39.0F, 6.0F);
      this.arm_right.func_78792_a(this.elbow_right);
      this.elbow_right.field_78804_l.add(new ModelBox(this.elbow_right, 96, 0, -8.0F, -8.0F, -10.5F, 16, 16, 16, 0.0F, true));
      this.forearm_right = new ModelRenderer(this);
      this.forearm_right.func_78793_a(0.0F, 1.0F, -6.0F);
      this.elbow_right.func_78792_a(this.forearm_right);
      this.forearm_right.field_78804_l.add(new ModelBox(this.forearm_right, 192, 144, -12.0F, -2.0F, -12.0F, 24, 44, 24, -1.0F, true));
      this.arm_left = new ModelRenderer(this);
      this.arm_left.func_78793_a(-31.0F, 12.0F, 0.0F);
      this.body2.func_78792_a(this.arm_left);
      this.arm_left.field_78804_l.add(new ModelBox(this.arm_left, 0, 184, -24.0F, -12.0F, -12.0F, 24, 52, 24, -1.0F, true));
      this.elbow_left = new ModelRenderer(this);
      this.elbow_left.func_78793_a(-12.0F, 39.0F, 6.0F);
      this.arm_left.func_78792_a(this.elbow_left);
      this.elbow_left.field_78804_l.add(new ModelBox(this.elbow_left, 96, 0, -8.0F, -8.0F, -10.5F, 16, 16, 16, 0.0F, true));
      this.forearm_left = new ModelRenderer(this);
      this.forearm_left.func_78793_a(0.0F, 1.0F, -6.0F);
      this.elbow_left.func_78792_a(this.forearm_left);
      this.forearm_left.field_78804_l.add(new ModelBox(this.forearm_left, 192, 144, -12.0F, -2.0F, -12.0F, 24, 44, 24, -1.0F, true));
      this.leg_right = new ModelRenderer(this);
      // Hips 96 below the root put the legs at model y -72 to -20, the knees at -20 and the feet
      // down to +24.
      this.leg_right.func_78793_a(20.0F, 96.0F, 0.0F);
      this.body.func_78792_a(this.leg_right);
      this.leg_right.field_78804_l.add(new ModelBox(this.leg_right, 160, 0, -12.0F, 0.0F, -12.0F, 24, 52, 24, 0.0F, true));
      this.knee_right = new ModelRenderer(this);
      this.knee_right.func_78793_a(0.0F, 52.0F, -6.0F);
      this.leg_right.func_78792_a(this.knee_right);
      this.knee_right.field_78804_l.add(new ModelBox(this.knee_right, 96, 0, -8.0F, -8.0F, -6.5F, 16, 16, 16, 0.0F, true));
      this.foot_right = new ModelRenderer(this);
      this.foot_right.func_78793_a(0.0F, 0.0F, 6.0F);
      this.knee_right.func_78792_a(this.foot_right);
      this.foot_right.field_78804_l.add(new ModelBox(this.foot_right, 176, 76, -12.0F, 0.0F, -12.0F, 24, 44, 24, 0.0F, true));
      this.leg_left = new ModelRenderer(this);
      // The left leg's pivots sit 1 higher than the right's, but its leg, knee and foot boxes
      // start 1 lower, so both legs cover the same spans; for example, the left hip at 95 plus the
      // box's 1 starts at 96, like the right.
      this.leg_left.func_78793_a(-20.0F, 95.0F, 0.0F);
      this.body.func_78792_a(this.leg_left);
      this.leg_left.field_78804_l.add(new ModelBox(this.leg_left, 160, 0, -12.0F, 1.0F, -12.0F, 24, 52, 24, 0.0F, true));
      this.knee_left = new ModelRenderer(this);
      this.knee_left.func_78793_a(0.0F, 52.0F, -6.0F);
      this.leg_left.func_78792_a(this.knee_left);
      this.knee_left.field_78804_l.add(new ModelBox(this.knee_left, 96, 0, -8.0F, -7.0F, -6.5F, 16, 16, 16, 0.0F, true));
      this.foot_left = new ModelRenderer(this);
      this.foot_left.func_78793_a(0.0F, 0.0F, 6.0F);
      this.knee_left.func_78792_a(this.foot_left);
      this.foot_left.field_78804_l.add(new ModelBox(this.foot_left, 176, 76, -12.0F, 1.0F, -12.0F, 24, 44, 24, 0.0F, true));
   }

   /**
    * The entity and motion arguments are not read; drawing the root draws every attached part.
    */
   @Override
   public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
   {
      this.body.func_78785_a(scale);
   }

   /**
    * Sets all three angles of a part at once; here it is called only for the two ears.
    */
   public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
   {
      modelRenderer.field_78795_f = x;
      modelRenderer.field_78796_g = y;
      modelRenderer.field_78808_h = z;
   }
}
