/*
 * Draws the titan on the client with ModelSmilingTitan and a shadow, sets the model's flip, scale
 * and offset, and points to its texture.
 */
package lyon.mod.entity.smiling_titan;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderSmilingTitan extends RenderLiving<EntitySmilingTitan> {

	public RenderSmilingTitan(RenderManager renderManagerIn) {
		super(renderManagerIn, new ModelSmilingTitan(), 3.0F);//3.0F is the shadow size
	}

	@Override
	public void func_76986_a(EntitySmilingTitan e, double x, double y, double z, float entityYaw, float partialTicks) {
		super.func_76986_a(e, x, y, z, entityYaw, partialTicks);
	}

	@Override
	public float func_188322_c(EntitySmilingTitan entitylivingbaseIn, float partialTicks) {
		GlStateManager.func_179091_B();
		GlStateManager.func_179152_a(-1.0F, -1.0F, 1.0F);

		func_77041_b(entitylivingbaseIn, partialTicks);

		// The -1.57896 shift equals 24 model units times the 0.06579 scale returned below, so the
		// model's feet at y 24 land on the entity's origin.
		GlStateManager.func_179109_b(0.0F, -1.57896F, 0.0F);

		return 0.06579F;
	}

	@Override
	protected ResourceLocation func_110775_a(EntitySmilingTitan entity) {
		return new ResourceLocation("aom", "textures/entity/titans/smiling_titan.png");
	}

}
