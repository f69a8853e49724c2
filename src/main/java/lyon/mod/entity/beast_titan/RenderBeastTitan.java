/*
 * Draws the beast titan with ModelBeastTitan, a fixed texture and a shadow of size 3. Its scale
 * step mirrors the model, runs the pre-render hook and lowers the model before the box tree is
 * drawn.
 */
package lyon.mod.entity.beast_titan;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderBeastTitan extends RenderLiving<EntityBeastTitan> {
	public RenderBeastTitan(RenderManager renderManagerIn) {
		super(renderManagerIn, new ModelBeastTitan(), 3.0f);
	}

	@Override
	public void func_76986_a(EntityBeastTitan e, double x, double y, double z, float entityYaw,
			float partialTicks) {
		super.func_76986_a(e, x, y, z, entityYaw, partialTicks);
	}

	@Override
	public float func_188322_c(EntityBeastTitan entitylivingbaseIn, float partialTicks) {
		GlStateManager.func_179091_B();
		GlStateManager.func_179152_a(-1.0f, -1.0f, 1.0f);
		this.func_77041_b(entitylivingbaseIn, partialTicks);
		float scale = 0.07522f;
		// The drop is 24 model units at the returned scale, 24 × 0.07522 = 1.80528, which puts the
		// model's feet, ending at y = 24, on the entity's position.
		GlStateManager.func_179109_b(0f, -1.8052801f, 0f);
		return scale;
	}

	@Override
	protected ResourceLocation func_110775_a(EntityBeastTitan entity) {
		return new ResourceLocation("aom", "textures/entity/titans/beast_titan.png");
	}
}
