/*
 * Builds a box model of a giant figure on a 512 by 512 texture as a tree of parts under Body, then
 * draws that tree when the renderer calls the render override. Body holds the legs and Body_2.
 * Body_2 carries the torso, the head, the arms and the chest and hip groups. Forearms, hands and
 * lower legs hang off their parents, so turning a parent moves everything below it. Each draw
 * first runs applyAnimation, which for animation ID 0 aims Head and turns Body from the entity's
 * interpolated angles. animationTick and animationID are shared model state, set through the
 * setters and read during that draw.
 */
package lyon.mod.entity.female_titan;

import lyon.mod.utils.Utils;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelFemaleTitan extends ModelBase {
	/**
	 * Passed as the partial tick to lookAtEntity; setAnimationID resets it to 0.
	 */
	private float animationTick;
	/**
	 * Selects the pose in applyAnimation; only 0 has an effect, so any other ID leaves the last
	 * angles on Head and Body.
	 */
	private int animationID;

	/**
	 * Root of the part tree; rendering it draws every part below it, and its Y angle is rewritten
	 * on each ID 0 draw.
	 */
	private final ModelRenderer Body;
	private final ModelRenderer Body_2;
	private final ModelRenderer Breasts;
	private final ModelRenderer Breast_1;
	private final ModelRenderer Breast_2;
	private final ModelRenderer Curves_2;
	private final ModelRenderer Curves_1;
	private final ModelRenderer Head;
	private final ModelRenderer Arm_L;
	private final ModelRenderer Forearm_l;
	private final ModelRenderer Hand_l;
	private final ModelRenderer Arm_R;
	private final ModelRenderer Forearm_R;
	private final ModelRenderer Hand_R;
	private final ModelRenderer leg_L;
	private final ModelRenderer lower_leg_L;
	private final ModelRenderer leg_R;
	private final ModelRenderer lower_leg_R;
	private final ModelRenderer lower_leg_L_2;
	private final ModelRenderer lower_leg_R_2;

	/**
	 * Part offsets are relative to the parent's pivot, so absolute positions add up along the
	 * chain: Body at -168 plus Body_2's 96 puts the torso pivot at -72, the same height the legs
	 * hang from.
	 */
	public ModelFemaleTitan() {
		field_78090_t = 512;
		field_78089_u = 512;

		this.Body = new ModelRenderer(this);
		this.Body.func_78793_a(0.0F, -168.0F, 0.0F);
		

		this.Body_2 = new ModelRenderer(this);
		this.Body_2.func_78793_a(0.0F, 96.0F, 0.0F);
		this.Body.func_78792_a(this.Body_2);
		// Taken together, this box and the next two stack into the torso from -96 to 0 above
		// Body_2's pivot: this 32-tall hip block, then a waist 53 across from -56 to -32, then a
		// 40-tall chest from -96 to -56.
		this.Body_2.field_78804_l.add(new ModelBox(this.Body_2, 0, 176, -32.0F, -32.0F, -12.0F, 64, 32, 24, 0.0F, true));
		this.Body_2.field_78804_l.add(new ModelBox(this.Body_2, 0, 128, -26.5F, -56.0F, -12.0F, 53, 24, 24, 0.0F, true));
		this.Body_2.field_78804_l.add(new ModelBox(this.Body_2, 0, 64, -32.0F, -96.0F, -12.0F, 64, 40, 24, 0.0F, true));
		// These two full-height 64x96x24 shells cover the same span as the three boxes above, set
		// 0.1 behind and 0.1 in front in z so that no two front or back faces sit at the same
		// depth.
		this.Body_2.field_78804_l.add(new ModelBox(this.Body_2, 90, 392, -32.0F, -96.0F, -11.9F, 64, 96, 24, 0.0F, true));
		this.Body_2.field_78804_l
				.add(new ModelBox(this.Body_2, 337, 394, -32.0F, -96.0F, -12.1F, 64, 96, 24, 0.0F, true));

		this.Breasts = new ModelRenderer(this);
		this.Breasts.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Body_2.func_78792_a(this.Breasts);
		// Breasts sits at Body_2's pivot with no rotation; its boxes at z -15, three deep, lie
		// against the torso's front face at -12.
		this.Breasts.field_78804_l.add(new ModelBox(this.Breasts, 379, 11, -32.0F, -96.0F, -15.0F, 64, 20, 3, 0.0F, false));
		this.Breasts.field_78804_l.add(new ModelBox(this.Breasts, 379, 34, -30.0F, -76.0F, -15.0F, 60, 1, 3, 0.0F, false));
		this.Breasts.field_78804_l.add(new ModelBox(this.Breasts, 379, 38, -29.0F, -75.0F, -15.0F, 58, 2, 3, 0.0F, false));
		this.Breasts.field_78804_l.add(new ModelBox(this.Breasts, 379, 43, -25.0F, -73.0F, -15.0F, 50, 6, 3, 0.0F, false));
		this.Breasts.field_78804_l.add(new ModelBox(this.Breasts, 379, 52, -3.0F, -67.0F, -15.0F, 1, 1, 3, 0.0F, false));
		this.Breasts.field_78804_l.add(new ModelBox(this.Breasts, 477, 52, 2.0F, -67.0F, -15.0F, 1, 1, 3, 0.0F, false));

		this.Breast_1 = new ModelRenderer(this);
		// The 96 offset is cancelled by box heights of -156 to -181, so the stacked slices span 59
		// to 85 units above Body_2's pivot, inside the chest band of -96 to -56, widening from 5
		// to 25 across toward the middle.
		this.Breast_1.func_78793_a(0.0F, 96.0F, 0.0F);
		this.Breasts.func_78792_a(this.Breast_1);
		this.Breast_1.field_78804_l.add(new ModelBox(this.Breast_1, 243, 374, 12.0F, -156.0F, -16.0F, 5, 1, 4, 0.0F, false));
		this.Breast_1.field_78804_l.add(new ModelBox(this.Breast_1, 243, 369, 9.0F, -157.0F, -16.0F, 11, 1, 4, 0.0F, false));
		this.Breast_1.field_78804_l.add(new ModelBox(this.Breast_1, 243, 359, 7.0F, -158.0F, -16.0F, 15, 1, 4, 0.0F, false));
		this.Breast_1.field_78804_l.add(new ModelBox(this.Breast_1, 243, 354, 6.0F, -159.0F, -16.0F, 17, 1, 4, 0.0F, false));
		this.Breast_1.field_78804_l.add(new ModelBox(this.Breast_1, 243, 349, 5.0F, -160.0F, -16.0F, 19, 1, 4, 0.0F, false));
		this.Breast_1.field_78804_l.add(new ModelBox(this.Breast_1, 243, 343, 4.0F, -162.0F, -16.0F, 21, 2, 4, 0.0F, false));
		this.Breast_1.field_78804_l.add(new ModelBox(this.Breast_1, 243, 336, 3.0F, -165.0F, -16.0F, 23, 3, 4, 0.0F, false));
		this.Breast_1.field_78804_l.add(new ModelBox(this.Breast_1, 243, 326, 2.0F, -171.0F, -16.0F, 25, 6, 4, 0.0F, false));
		this.Breast_1.field_78804_l.add(new ModelBox(this.Breast_1, 243, 319, 3.0F, -174.0F, -16.0F, 23, 3, 4, 0.0F, false));
		this.Breast_1.field_78804_l.add(new ModelBox(this.Breast_1, 243, 313, 4.0F, -176.0F, -16.0F, 21, 2, 4, 0.0F, false));
		this.Breast_1.field_78804_l.add(new ModelBox(this.Breast_1, 243, 308, 5.0F, -177.0F, -16.0F, 19, 1, 4, 0.0F, false));
		this.Breast_1.field_78804_l.add(new ModelBox(this.Breast_1, 243, 303, 6.0F, -178.0F, -16.0F, 17, 1, 4, 0.0F, false));
		this.Breast_1.field_78804_l.add(new ModelBox(this.Breast_1, 243, 298, 7.0F, -179.0F, -16.0F, 15, 1, 4, 0.0F, false));
		this.Breast_1.field_78804_l.add(new ModelBox(this.Breast_1, 243, 293, 9.0F, -180.0F, -16.0F, 11, 1, 4, 0.0F, false));
		this.Breast_1.field_78804_l.add(new ModelBox(this.Breast_1, 243, 288, 12.0F, -181.0F, -16.0F, 5, 1, 4, 0.0F, false));

		this.Breast_2 = new ModelRenderer(this);
		// Same slices as Breast_1, shifted 29 in x: Breast_1's widest slice spans x 2 to 27 and
		// this one -27 to -2, mirroring it about the centre line.
		this.Breast_2.func_78793_a(-29.0F, 96.0F, 0.0F);
		this.Breasts.func_78792_a(this.Breast_2);
		this.Breast_2.field_78804_l.add(new ModelBox(this.Breast_2, 160, 374, 12.0F, -156.0F, -16.0F, 5, 1, 4, 0.0F, false));
		this.Breast_2.field_78804_l.add(new ModelBox(this.Breast_2, 160, 369, 9.0F, -157.0F, -16.0F, 11, 1, 4, 0.0F, false));
		this.Breast_2.field_78804_l.add(new ModelBox(this.Breast_2, 160, 364, 7.0F, -158.0F, -16.0F, 15, 1, 4, 0.0F, false));
		this.Breast_2.field_78804_l.add(new ModelBox(this.Breast_2, 160, 354, 6.0F, -159.0F, -16.0F, 17, 1, 4, 0.0F, false));
		this.Breast_2.field_78804_l.add(new ModelBox(this.Breast_2, 160, 349, 5.0F, -160.0F, -16.0F, 19, 1, 4, 0.0F, false));
		this.Breast_2.field_78804_l.add(new ModelBox(this.Breast_2, 160, 343, 4.0F, -162.0F, -16.0F, 21, 2, 4, 0.0F, false));
		this.Breast_2.field_78804_l.add(new ModelBox(this.Breast_2, 160, 336, 3.0F, -165.0F, -16.0F, 23, 3, 4, 0.0F, false));
		this.Breast_2.field_78804_l.add(new ModelBox(this.Breast_2, 160, 326, 2.0F, -171.0F, -16.0F, 25, 6, 4, 0.0F, false));
		this.Breast_2.field_78804_l.add(new ModelBox(this.Breast_2, 160, 319, 3.0F, -174.0F, -16.0F, 23, 3, 4, 0.0F, false));
		this.Breast_2.field_78804_l.add(new ModelBox(this.Breast_2, 160, 313, 4.0F, -176.0F, -16.0F, 21, 2, 4, 0.0F, false));
		this.Breast_2.field_78804_l.add(new ModelBox(this.Breast_2, 160, 308, 5.0F, -177.0F, -16.0F, 19, 1, 4, 0.0F, false));
		this.Breast_2.field_78804_l.add(new ModelBox(this.Breast_2, 160, 303, 6.0F, -178.0F, -16.0F, 17, 1, 4, 0.0F, false));
		this.Breast_2.field_78804_l.add(new ModelBox(this.Breast_2, 160, 298, 7.0F, -179.0F, -16.0F, 15, 1, 4, 0.0F, false));
		this.Breast_2.field_78804_l.add(new ModelBox(this.Breast_2, 160, 293, 9.0F, -180.0F, -16.0F, 11, 1, 4, 0.0F, false));
		this.Breast_2.field_78804_l.add(new ModelBox(this.Breast_2, 160, 288, 12.0F, -181.0F, -16.0F, 5, 1, 4, 0.0F, false));

		this.Curves_2 = new ModelRenderer(this);
		// Curves_2 pivots at the top of the torso, y -96 relative to Body_2, and rolls -0.4363
		// radians, about -25 degrees, about z before its boxes are placed; Curves_1 uses the
		// opposite angle.
		this.Curves_2.func_78793_a(0.0F, -96.0F, 0.0F);
		this.setRotationAngle(Curves_2, 0.0F,0.0F, -0.4363F);
		this.Body_2.func_78792_a(this.Curves_2);
		this.Curves_2.field_78804_l
				.add(new ModelBox(this.Curves_2, 0, 232, -45.9066F, 22.7285F, -11.0F, 23, 28, 22, 0.0F, false));
		this.Curves_2.field_78804_l
				.add(new ModelBox(this.Curves_2, 90, 232, -21.0457F, 43.5275F, -11.0F, 23, 28, 22, 0.0F, false));

		this.Curves_1 = new ModelRenderer(this);
		this.Curves_1.func_78793_a(0.0F, -96.0F, 0.0F);
		this.setRotationAngle(Curves_1, 0.0F, 0.0F, 0.4363F);
		this.Body_2.func_78792_a(this.Curves_1);
		// x values mirror Curves_2's: -45.9066 plus width 23 ends at -22.9066, the negative of
		// this start, and -21.0457 + 23 = 1.9543 pairs with -1.9543 on the next line.
		this.Curves_1.field_78804_l.add(new ModelBox(this.Curves_1, 0, 232, 22.9066F, 22.7285F, -11.0F, 23, 28, 22, 0.0F, false));
		this.Curves_1.field_78804_l.add(new ModelBox(this.Curves_1, 90, 232, -1.9543F, 43.5275F, -11.0F, 23, 28, 22, 0.0F, false));

		this.Head = new ModelRenderer(this);
		// Head's absolute pivot is -168 + 96 - 96 = -168, the top of the torso, so the yaw set in
		// lookAtEntity turns it about its base.
		this.Head.func_78793_a(0.0F, -96.0F, 0.0F);
		this.Body_2.func_78792_a(this.Head);
		// Both boxes span the same 32-unit cube, but the second is inflated by 3 instead of 2, so
		// its faces sit one unit outside the first and its texture region at 0,282 draws as an
		// outer layer.
		this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 0, -16.0F, -34.0F, -16.0F, 32, 32, 32, 2.0F, true));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 282, -16.0F, -34.0F, -16.0F, 32, 32, 32, 3.0F, false));

		this.Arm_L = new ModelRenderer(this);
		this.Arm_L.func_78793_a(31.0F, -84.0F, 0.0F);
		this.Body_2.func_78792_a(this.Arm_L);
		// Inflation of -1 shrinks the 24x48x24 box by one unit on every face, so it draws 22x46x22
		// about the same centre.
		this.Arm_L.field_78804_l.add(new ModelBox(this.Arm_L, 272, 144, 0.0F, -12.0F, -12.0F, 24, 48, 24, -1.0F, true));

		this.Forearm_l = new ModelRenderer(this);
		// The forearm steps 6 in z and the hand steps -6 back, so the hand returns to the arm's
		// depth; with x 31 + 12 = 43, the hand box (-12 to 12) is centred on the arm box (31 to
		// 55).
		this.Forearm_l.func_78793_a(12.0F, 39.0F, 6.0F);
		this.Arm_L.func_78792_a(this.Forearm_l);
		this.Forearm_l.field_78804_l.add(new ModelBox(this.Forearm_l, 96, 0, -8.0F, -12.0F, -10.5F, 16, 16, 16, 0.0F, true));

		this.Hand_l = new ModelRenderer(this);
		this.Hand_l.func_78793_a(0.0F, 1.0F, -6.0F);
		this.Forearm_l.func_78792_a(this.Hand_l);
		this.Hand_l.field_78804_l.add(new ModelBox(this.Hand_l, 276, 216, -12.0F, -6.0F, -12.0F, 24, 48, 24, -1.0F, true));

		this.Arm_R = new ModelRenderer(this);
		this.Arm_R.func_78793_a(-31.0F, -84.0F, 0.0F);
		this.Body_2.func_78792_a(this.Arm_R);
		this.Arm_R.field_78804_l.add(new ModelBox(this.Arm_R, 176, 144, -24.0F, -12.0F, -12.0F, 24, 48, 24, -1.0F, true));

		this.Forearm_R = new ModelRenderer(this);
		this.Forearm_R.func_78793_a(-12.0F, 39.0F, 6.0F);
		this.Arm_R.func_78792_a(this.Forearm_R);
		this.Forearm_R.field_78804_l.add(new ModelBox(this.Forearm_R, 96, 0, -8.0F,-12.0F, -10.5F, 16, 16, 16, 0.0F, true));

		this.Hand_R = new ModelRenderer(this);
		this.Hand_R.func_78793_a(0.0F, 1.0F, -6.0F);
		this.Forearm_R.func_78792_a(this.Hand_R);
		this.Hand_R.field_78804_l.add(new ModelBox(this.Hand_R, 180, 216, -12.0F, -6.0F, -12.0F, 24, 48, 24, -1.0F, true));

		this.leg_L = new ModelRenderer(this);
		// Legs hang from Body, not Body_2, at y 96, which is the same absolute -72 as Body_2's
		// pivot, so a turn of Body moves them with the torso.
		this.leg_L.func_78793_a(20.0F, 96.0F, 0.0F);
		this.Body.func_78792_a(this.leg_L);
		this.leg_L.field_78804_l.add(new ModelBox(this.leg_L, 256, 0, -12.0F, 0.0F, -12.0F, 24, 48, 24, 0.0F, true));

		this.lower_leg_L = new ModelRenderer(this);
		// The knee piece sits 52 below the hip and 6 along z, and the shin part adds 6 back, so
		// the shin returns to the leg's depth.
		this.lower_leg_L.func_78793_a(0.0F, 52.0F, -6.0F);
		this.leg_L.func_78792_a(this.lower_leg_L);
		this.lower_leg_L.field_78804_l.add(new ModelBox(this.lower_leg_L, 96, 0, -8.0F, -12.0F, -6.5F, 16, 16, 16, 0.0F, true));

		this.lower_leg_L_2 = new ModelRenderer(this);
		this.lower_leg_L_2.func_78793_a(0.0F, 0.0F, 6.0F);
		this.lower_leg_L.func_78792_a(this.lower_leg_L_2);
		this.lower_leg_L_2.field_78804_l.add(new ModelBox(this.lower_leg_L_2, 272, 72, -12.0F, -4.0F, -12.0F, 24, 48, 24, 0.0F, true));

		this.leg_R = new ModelRenderer(this);
		// This leg pivots one unit higher than the left (95 against 96), and its boxes start one
		// unit lower (1, -11, -3 against 0, -12, -4), so both legs reach the same absolute
		// heights: thigh -72 to -24, shin -24 to 24.
		this.leg_R.func_78793_a(-20.0F, 95.0F, 0.0F);
		this.Body.func_78792_a(this.leg_R);
		this.leg_R.field_78804_l.add(new ModelBox(this.leg_R, 160, 0, -12.0F, 1.0F, -12.0F, 24, 48, 24, 0.0F, true));

		this.lower_leg_R = new ModelRenderer(this);
		this.lower_leg_R.func_78793_a(0.0F, 52.0F, -6.0F);
		this.leg_R.func_78792_a(this.lower_leg_R);
		this.lower_leg_R.field_78804_l.add(new ModelBox(this.lower_leg_R, 96, 0, -8.0F, -11.0F, -6.5F, 16, 16, 16, 0.0F, true));

		this.lower_leg_R_2 = new ModelRenderer(this);
		this.lower_leg_R_2.func_78793_a(0.0F, 0.0F,  6.0F);
		this.lower_leg_R.func_78792_a(this.lower_leg_R_2);
		this.lower_leg_R_2.field_78804_l.add(new ModelBox(this.lower_leg_R_2, 176, 72, -12.0F, -3.0F, -12.0F, 24, 48, 24, 0.0F, true));
	}
	
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Animation runs only for EntityFemaleTitan; any other entity draws with whatever angles
        // the parts already hold.
        if (entity instanceof EntityFemaleTitan) applyAnimation((EntityFemaleTitan) entity);
        // Every other part descends from Body, so this one call draws the whole model at the scale
        // the renderer passes in.
        Body.func_78785_a(scale);
    }

    /**
     * Angles are in radians and replace the part's current X, Y and Z rotations rather than adding
     * to them.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    public void applyAnimation(EntityFemaleTitan entity) {
        // animationTick serves as the partial tick, so the interpolation point comes from the last
        // setAnimationTick call, or is 0 after setAnimationID.
        if (animationID == 0) lookAtEntity(entity, this, animationTick);
    }

    /**
     * Both type checks must pass or nothing changes; the angles go to the model passed in, which
     * from applyAnimation is always this one.
     */
    public void lookAtEntity(Entity e, ModelBase m, float partialTicks) {
        if (e instanceof EntityFemaleTitan && m instanceof ModelFemaleTitan) {
            EntityFemaleTitan entity = (EntityFemaleTitan) e;
            ModelFemaleTitan model = (ModelFemaleTitan) m;

            // Head yaw and pitch are blended between the previous and current values by
            // Utils.interpolateAngle and turned from degrees into radians; pitch is then written
            // negated onto the X axis.
            model.Head.field_78796_g = (float) Math.toRadians(Utils.interpolateAngle(entity.field_70759_as, entity.field_70758_at, partialTicks));
            model.Head.field_78795_f = (float) -Math.toRadians(Utils.interpolateAngle(entity.field_70125_A, entity.field_70127_C, partialTicks));
            // The renderer already turns the model by the render yaw offset; Body turns it the rest
            // of the way to the body yaw, so every child, including the head, turns with it. The
            // head's own yaw from the line above adds on top of this.
            model.Body.field_78796_g = (float) Math.toRadians(Utils.interpolateAngle(entity.field_70177_z, entity.field_70126_B, partialTicks) - Utils.interpolateAngle(entity.field_70761_aq, entity.field_70760_ar, partialTicks));
        }
    }

    /**
     * Only stores the value; it takes effect at the next draw with animation ID 0.
     */
    public void setAnimationTick(float tick) {
        animationTick = tick;
    }

    /**
     * Setting an ID always restarts the tick at 0, even when the same ID is set again.
     */
    public void setAnimationID(int id) {
        animationID = id;
        animationTick = 0;
    }

    public int getAnimationID() {
        return animationID;
    }

}
