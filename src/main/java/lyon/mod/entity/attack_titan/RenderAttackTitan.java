/*
 * Draws the attack titan with ModelAttackTitan, a fixed texture and a shadow of size 3. Its scale
 * step mirrors the model, runs the pre-render hook and lowers the model before any box is drawn.
 */
package lyon.mod.entity.attack_titan;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderAttackTitan extends RenderLiving<EntityAttackTitan> {
	public RenderAttackTitan(RenderManager renderManagerIn) {
		super(renderManagerIn, new ModelAttackTitan(), 3f);
	}

	@Override
	public void func_76986_a(EntityAttackTitan e, double x, double y, double z, float entityYaw, float partialTicks) {
		super.func_76986_a(e, x, y, z, entityYaw, partialTicks);
	}

	@Override
	public float func_188322_c(EntityAttackTitan entitylivingbaseIn, float partialTicks) {
		GlStateManager.func_179091_B();
		GlStateManager.func_179152_a(-1f, -1f, 1f);
		this.func_77041_b(entitylivingbaseIn, partialTicks);
		float scale = 0.06696f;
		// The drop is 24 model units at the returned scale, 24 × 0.06696 = 1.60704, so the model
		// plane at y = 24 lands on the entity's position.
		GlStateManager.func_179109_b(0f, -1.6070399f, 0f);
		return scale;
	}

	@Override
	protected ResourceLocation func_110775_a(EntityAttackTitan entity) {
		return new ResourceLocation("aom", "textures/entity/titans/attack_titan.png");
	}
}
