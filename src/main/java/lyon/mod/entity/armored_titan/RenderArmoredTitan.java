/*
 * Client renderer for EntityArmoredTitan that draws one ModelArmoredTitan, built in its
 * constructor, with a fixed texture under the "aom" domain; the draw call goes straight to the
 * base class.
 */
package lyon.mod.entity.armored_titan;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderArmoredTitan extends RenderLiving<EntityArmoredTitan>{

	public RenderArmoredTitan(RenderManager renderManagerIn) {
		super(renderManagerIn, new ModelArmoredTitan(), 3.0F);
	}
	
	@Override
	public void func_76986_a(EntityArmoredTitan e, double x, double y, double z, float entityYaw, float partialTicks) {
		super.func_76986_a(e, x, y, z, entityYaw, partialTicks);
	}
	
	@Override
	public float func_188322_c(EntityArmoredTitan entitylivingbaseIn, float partialTicks)
	{
		GlStateManager.func_179091_B();
		// Negating X and Y turns the model over, so the torso at model y -168 ends up above the
		// feet at +24.
		GlStateManager.func_179152_a(-1.0F, -1.0F, 1.0F);
		this.func_77041_b(entitylivingbaseIn, partialTicks);
		GlStateManager.func_179109_b(0.0F, -1.6070399F, 0.0F);
		return 0.06696F;
	}
	
	@Override
	protected ResourceLocation func_110775_a(EntityArmoredTitan entity) {
		return new ResourceLocation("aom", "textures/entity/titans/armored_titan.png");
	}
}
