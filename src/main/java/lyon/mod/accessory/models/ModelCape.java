/*
 * Defines a cape model hung from the body part, built from a centre panel with two side panels as
 * its children, and a render method that tilts it. The first float argument tilts the centre panel
 * about X, and the side panels turn about Y in opposite directions, so one value drives the whole
 * cape. Because the cape is a child of field_78115_e, drawing that part draws the cape.
 */
package lyon.mod.accessory.models;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelCape extends ModelBiped {
	public ModelRenderer cape;
	public ModelRenderer cape2;
	public ModelRenderer cape3;

	public ModelCape(float modelSize) {
		super(modelSize);
		// The box UV offsets below are laid out against this 64 by 32 texture size.
		field_78090_t = 64;
		field_78089_u = 32;

		cape = new ModelRenderer(this);
		// The pivot shifts with modelSize; for the 0.59 used by RenderAccessoryHandler it is (0,
		// -0.59, 2.59).
		cape.func_78793_a(0f, -modelSize, 2f+ modelSize);
		field_78115_e.func_78792_a(cape);
		setRotationAngle(cape, 0f, 0f, 0f);
		cape.field_78804_l.add(new ModelBox(cape, 46, 0, -3.8289f, 0f, -1.0064f, 8, 13, 1, 0f, true));

		cape2 = new ModelRenderer(this);
		cape2.func_78793_a(4.175f, 0f, 0f);
		// Attaching the side panels to cape makes them follow its X tilt before their own Y turn.
		cape.func_78792_a(cape2);
		setRotationAngle(cape2, 0f, 0f, 0f);
		cape2.field_78804_l.add(new ModelBox(cape2, 0, 18, -0.0008f, 0f, -1.0075f, 4, 13, 1, 0f, false));

		cape3 = new ModelRenderer(this);
		cape3.func_78793_a(-3.825f, 0f, 0f);
		cape.func_78792_a(cape3);
		setRotationAngle(cape3, 0f, 0f, 0f);
		cape3.field_78804_l.add(new ModelBox(cape3, 32, 0, -4.0062f, 0f, -1.0042f, 4, 13, 1, 0f, false));
	}
	@Override public void func_78088_a(Entity entity, float angle, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		
		this.cape.field_78795_f = angle;
		// Side flaps fold inward as the cape lifts, capped at 0.4363 rad
		this.cape2.field_78796_g = (float) Math.min(Math.sin(angle) * 0.4363f * 1.5f, 0.4363f);
		// Mirror of cape2. Example: angle 0.44 gives 0.426 × 0.4363 × 1.5 ≈ 0.279 rad, and the cap
		// is reached once sin(angle) hits 2/3, at about 0.73 rad.
		this.cape3.field_78796_g = (float) - Math.min(Math.sin(angle) * 0.4363f * 1.5f, 0.4363f);
		// Drawing field_78115_e also draws the cape panels attached to it; the other three parts
		// are drawn from this model too.
		this.field_78115_e.func_78785_a(scale);
	    this.field_178724_i.func_78785_a(scale);
	    this.field_178723_h.func_78785_a(scale);
	    this.field_78116_c.func_78785_a(scale);
	}
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
