/*
 * Builds a biped model that draws only a head part: a child renderer holding two boxes is hung on
 * field_78116_c. Rendering sets a pose from the entity's motion values, shifts by 0.2 on y when
 * the entity's func_70093_af() is true, and then draws just that part with its child.
 */
package lyon.mod.items.armor.hat;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

public class ModelHat extends ModelBiped {

	public ModelRenderer hat;
	
	public ModelHat() {
		field_78090_t = 64;
		field_78089_u = 32;

		this.hat = new ModelRenderer(this);
		this.hat.func_78793_a(0.0F, 0.0F, 0.0F);
		// As a child of field_78116_c the hat inherits that part's rotation and position, which is
		// why its own rotation point can stay at the origin.
		this.field_78116_c.func_78792_a(this.hat);
		// A narrow 8×3×8 box starting at y -10 sits above the wide 12×1×14 box at y -7; each is
		// grown by 0.1.
		this.hat.field_78804_l.add(new ModelBox(this.hat, 32, 0, -4.0F, -10.0F, -4.0F, 8, 3, 8, 0.1F, false));
		this.hat.field_78804_l.add(new ModelBox(this.hat, 12, 17, -6.0F, -7.0F, -7.0F, 12, 1, 14, 0.1F, false));
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        GlStateManager.func_179094_E();
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);

        if (entityIn.func_70093_af())
        {
            GlStateManager.func_179109_b(0.0F, 0.2F, 0.0F);
        }

        // Only field_78116_c is drawn, carrying the hat child with it, so no other biped part ever
        // appears from this model.
        this.field_78116_c.func_78785_a(scale);
        GlStateManager.func_179121_F();
    }
}
