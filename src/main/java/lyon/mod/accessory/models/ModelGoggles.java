/*
 * Builds a goggles model on the biped head part and draws just that part. Two small 2×1×1 boxes
 * sit in front of the face and an 8×5×8 box wraps the head, and render skips every other biped
 * part.
 */
package lyon.mod.accessory.models;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

public class ModelGoggles extends ModelBiped {
	public ModelGoggles(float modelSize) {
		super(modelSize);
		this.field_78090_t = 64;
		this.field_78089_u = 32;
		
        // These two boxes share the UV offset 58,0 and mirror each other about the centre in X,
        // spanning -3 to -1 and 1 to 3.
        this.field_78116_c.field_78804_l.add(new ModelBox(this.field_78116_c, 58, 0, -3.0F, -4.0F, -4.5F, 2, 1, 1, 0f, false));
        this.field_78116_c.field_78804_l.add(new ModelBox(this.field_78116_c, 58, 0, 1.0F, -4.0F, -4.5F, 2, 1, 1, 0f, false));
        this.field_78116_c.field_78804_l.add(new ModelBox(this.field_78116_c, 32, 0, -4.0F, -6.0F, -4.0F, 8, 5, 8, 0f, false));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
	    field_78116_c.func_78785_a(scale);
	}
}
