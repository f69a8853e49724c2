/*
 * Binds ModelFemaleTitan to EntityFemaleTitan with a shadow size of 3 and the female_titan texture
 * in the aom domain, and sets the scale and offset at which that model is drawn.
 */
package lyon.mod.entity.female_titan;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderFemaleTitan extends RenderLiving<EntityFemaleTitan> {
	
	public RenderFemaleTitan(RenderManager renderManagerIn) {
		super(renderManagerIn, new ModelFemaleTitan(), 3f);
	}
	
	@Override
    public void func_76986_a(EntityFemaleTitan e, double x, double y, double z, float entityYaw, float partialTicks)
    {
        super.func_76986_a(e, x, y, z, entityYaw, partialTicks);
    }

    @Override
    public float func_188322_c(EntityFemaleTitan entitylivingbaseIn, float partialTicks)
    {
    	GlStateManager.func_179091_B();
        GlStateManager.func_179152_a(-1.0F, -1.0F, 1.0F);
        this.func_77041_b(entitylivingbaseIn, partialTicks);
        
        // 24 model units times the 0.06113 scale is 1.46712, and both legs end 24 units below the
        // model origin, so this shift puts the soles at the entity's position.
        GlStateManager.func_179109_b(0.0F, -1.4671199F, 0.0F);
        
        return 0.06113F;
    }

	@Override
	protected ResourceLocation func_110775_a(EntityFemaleTitan entity) {
		return new ResourceLocation("aom", "textures/entity/titans/female_titan.png");
	}


}
