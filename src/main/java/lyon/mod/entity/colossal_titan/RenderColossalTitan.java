package lyon.mod.entity.colossal_titan;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

/**
 * Renderer for the colossal titan, with a shadow size of 3.
 */
public class RenderColossalTitan extends RenderLiving<EntityColossalTitan> {

	public RenderColossalTitan(RenderManager renderManagerIn) {
		super(renderManagerIn, new ModelColossalTitan(), 3F);
	}

	/**
	 * Renders the desired {@code T} type Entity.
	 */
	@Override
	public void func_76986_a(EntityColossalTitan entity, double x, double y, double z, float entityYaw, float partialTicks) {
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}

    /**
     * Allows the render to do state modifications necessary before the model is rendered.
     */
    @Override
	public float func_188322_c(EntityColossalTitan livingBase, float partialTicks)
    {
        // Scales by -1 on X and Y to flip the model, then applies the subclass pre-render scaling
        // before the model is drawn.
        GlStateManager.func_179091_B();
        GlStateManager.func_179152_a(-1F, -1F, 1F);
        func_77041_b(livingBase, partialTicks);
        // Lowers the model by -6.428568 after the flip; the returned 0.267857 is passed on as the
        // render scale.
        GlStateManager.func_179109_b(0.0F, -6.428568F, 0.0F);
        return 0.267857F;
    }

	/**
	 * Returns the location of an entity's texture.
	 */
	@Override
	protected ResourceLocation func_110775_a(EntityColossalTitan entity) {
		return new ResourceLocation("aom", "textures/entity/titans/colossal_titan.png");
	}
}
