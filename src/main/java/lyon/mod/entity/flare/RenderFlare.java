package lyon.mod.entity.flare;

import lyon.mod.utils.render.UtilsRender;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

/**
 * A burning flare: a small box drawn at full brightness whatever the light around it.
 */
public class RenderFlare extends Render<EntityFlare>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("aom", "textures/entity/flare.png");
	/**
	 * Sky and block light both at 15.
	 */
	private static final int FULL_BRIGHT = 15728880;

	public RenderFlare(RenderManager renderManagerIn)
	{
		super(renderManagerIn);
	}

	@Override
	public void func_76986_a(EntityFlare entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		UtilsRender.renderCuboid(Tessellator.func_178181_a(), x, y + entity.field_70131_O / 2.0F, z, entity.field_70130_N, entity.field_70130_N, entity.field_70131_O, 0.0D, 0.0D, 0.0D, FULL_BRIGHT, TEXTURE);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityFlare entity)
	{
		return TEXTURE;
	}
}
