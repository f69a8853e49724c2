/*
 * Builds a giant humanoid model from one root part: a lower body part carries both legs and an
 * upper torso part, and the torso in turn carries the head and both arms, with each limb split
 * into three chained segments. The constructor first sets every part's pivot, then links the parts
 * into that tree, then attaches their boxes. Only the root is drawn, and it draws each attached
 * part relative to its parent, so every pivot after the root is an offset from the pivot of its
 * parent.
 */
package lyon.mod.entity.colossal_titan;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelColossalTitan extends ModelBase {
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
    private final ModelRenderer leg_left;
    private final ModelRenderer knee_left;
    private final ModelRenderer foot_left;

    public ModelColossalTitan() {
        // The texture is 512 by 512. The largest UV origins still fit: a head box at v 448 with
        // height 32 and depth 32 uses 64 rows, ending exactly at 512, and at u 384 it uses
        // 2*(28+32) = 120 columns, ending at 504.
        this.field_78090_t = 512;
        this.field_78089_u = 512;
        // Pivots are set before the parts are linked, and they only become relative offsets once
        // linked. Changing a number here moves that part and everything hanging from it.
        this.leg_right = new ModelRenderer(this);
        this.leg_right.func_78793_a(19.0F, 96.0F, 0.0F);
        this.foot_left = new ModelRenderer(this);
        this.foot_left.func_78793_a(0.0F, 0.0F, 4.5F);
        this.body2 = new ModelRenderer(this);
        this.body2.func_78793_a(0.0F, 96.0F, 0.0F);
        this.arm_left = new ModelRenderer(this);
        this.arm_left.func_78793_a(-32.0F, -84.0F, 0.0F);
        this.forearm_left = new ModelRenderer(this);
        this.forearm_left.func_78793_a(0.0F, 0.0F, -3.5F);
        this.leg_left = new ModelRenderer(this);
        this.leg_left.func_78793_a(-19.0F, 96.0F, 0.0F);
        this.elbow_right = new ModelRenderer(this);
        this.elbow_right.func_78793_a(11.0F, 47.0F, 3.5F);
        this.head = new ModelRenderer(this);
        this.head.func_78793_a(0.0F, -96.0F, 0.0F);
        this.forearm_right = new ModelRenderer(this);
        this.forearm_right.func_78793_a(0.0F, 0.0F, -3.5F);
        this.foot_right = new ModelRenderer(this);
        this.foot_right.func_78793_a(0.0F, 1.0F, 4.5F);
        this.knee_left = new ModelRenderer(this);
        this.knee_left.func_78793_a(0.0F, 50.0F, -4.5F);
        this.body = new ModelRenderer(this);
        // Root pivot at y -172. The torso below adds 96, placing it at -76, and the head adds
        // another -96, returning to -172. The legs hang from the root at -172 + 96 = -76, and the
        // arms sit at -76 - 84 = -160.
        this.body.func_78793_a(0.0F, -172.0F, 0.0F);
        this.knee_right = new ModelRenderer(this);
        this.knee_right.func_78793_a(0.0F, 49.0F, -4.5F);
        this.arm_right = new ModelRenderer(this);
        this.arm_right.func_78793_a(32.0F, -84.0F, 0.0F);
        this.elbow_left = new ModelRenderer(this);
        this.elbow_left.func_78793_a(-11.0F, 47.0F, 3.5F);
        // Both head boxes share one shape but use different UV origins and inflations. With
        // inflation -2 the 28-wide box draws 24 wide. With -1.75 it draws 24.5 wide, so the second
        // box forms a shell 0.25 outside the first on each side.
        this.head.field_78804_l.add(new ModelBox(this.head, 384, 384, -14.0F, -30.0F, -16.0F, 28, 32, 32, -2.0F, true));
        this.head.field_78804_l.add(new ModelBox(this.head, 384, 448, -14.0F, -30.0F, -16.0F, 28, 32, 32, -1.75F, true));

        // Linking decides what moves with what: rotating an elbow carries its forearm, and
        // rotating the torso carries the head and both arms.
        this.body2.func_78792_a(this.head);
        this.arm_right.func_78792_a(this.elbow_right);
        this.elbow_right.func_78792_a(this.forearm_right);
        this.arm_left.func_78792_a(this.elbow_left);
        this.elbow_left.func_78792_a(this.forearm_left);
        this.leg_right.func_78792_a(this.knee_right);
        this.knee_right.func_78792_a(this.foot_right);
        this.leg_left.func_78792_a(this.knee_left);
        this.knee_left.func_78792_a(this.foot_left);
        this.body.func_78792_a(this.body2);
        this.body2.func_78792_a(this.arm_right);
        this.body2.func_78792_a(this.arm_left);
        this.body.func_78792_a(this.leg_right);
        this.body.func_78792_a(this.leg_left);

        this.arm_right.field_78804_l.add(new ModelBox(this.arm_right, 96, 184, -1.0F, -12.0F, -12.0F, 18, 60, 24, -1.0F, true));
        this.elbow_right.field_78804_l.add(new ModelBox(this.elbow_right, 96, 0, -8.0F, -8.0F, -8.0F, 10, 16, 16, 0.0F, true));
        this.forearm_right.field_78804_l.add(new ModelBox(this.forearm_right, 294, 144, -12.0F, -1.0F, -12.0F, 18, 60, 24, -1.0F, true));
        this.arm_left.field_78804_l.add(new ModelBox(this.arm_left, 0, 184, -17.0F, -12.0F, -12.0F, 18, 60, 24, -1.0F, true));
        this.elbow_left.field_78804_l.add(new ModelBox(this.elbow_left, 96, 0, -2.0F, -8.0F, -8.0F, 10, 16, 16, 0.0F, true));
        this.forearm_left.field_78804_l.add(new ModelBox(this.forearm_left, 192, 144, -6.0F, -1.0F, -12.0F, 18, 60, 24, -1.0F, true));
        // An inflation of +1 grows each side by one unit, so this 24-wide leg box draws 26 wide.
        // Centred on pivots at x ±19, the legs cover roughly 6 to 32 on each side.
        this.leg_right.field_78804_l.add(new ModelBox(this.leg_right, 256, 0, -12.0F, 1.0F, -12.0F, 24, 48, 24, 1.0F, true));
        this.knee_right.field_78804_l.add(new ModelBox(this.knee_right, 96, 0, -8.0F, -6.0F, -8.0F, 16, 16, 16, 1.0F, true));
        this.foot_right.field_78804_l.add(new ModelBox(this.foot_right, 272, 72, -12.0F, 1.0F, -12.0F, 24, 48, 24, 1.0F, true));
        this.leg_left.field_78804_l.add(new ModelBox(this.leg_left, 160, 0, -12.0F, 1.0F, -12.0F, 24, 48, 24, 1.0F, true));
        this.knee_left.field_78804_l.add(new ModelBox(this.knee_left, 96, 0, -8.0F, -7.0F, -8.0F, 16, 16, 16, 1.0F, true));
        this.foot_left.field_78804_l.add(new ModelBox(this.foot_left, 176, 72, -12.0F, 1.0F, -12.0F, 24, 48, 24, 1.0F, true));
        // The torso box runs from x -32 to 32 and from y -96 up to its pivot. Its top edge meets
        // the head pivot, and its side edges meet the arm pivots at ±32.
        this.body2.field_78804_l.add(new ModelBox(this.body2, 0, 268, -32.0F, -96.0F, -13.0F, 64, 96, 26, 0.0F, true));
    }

    @Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Drawing the root draws the whole linked tree, so a part that is never linked under the
        // root would not appear.
        this.body.func_78785_a(scale);
    }

    /**
     * Sets the rotation of a model part.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        // The three angles replace the part's current rotation rather than adding to it. As with
        // every part rotation in this model system, they are in radians.
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
