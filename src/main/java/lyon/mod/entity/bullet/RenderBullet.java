/*
 * Draws each bullet as a small textured cuboid turned by the bullet's pitch and yaw, both eased
 * between the last and the current tick.
 */
package lyon.mod.entity.bullet;

import lyon.mod.utils.Utils;
import lyon.mod.utils.render.UtilsRender;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

/**
 * A thin slug aimed along the bullet's flight.
 */
public class RenderBullet extends Render<EntityBullet>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("aom", "textures/entity/bullet.png");

	public RenderBullet(RenderManager renderManagerIn)
	{
		super(renderManagerIn);
	}

	@Override
	public void func_76986_a(EntityBullet entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		// The bullet is 0.1 high, so the cuboid's centre sits 0.05 above its position; the
		// previous and current angles are blended by partialTicks, so the slug turns smoothly
		// between ticks.
		UtilsRender.renderCuboid(Tessellator.func_178181_a(), x, y + entity.field_70131_O / 2.0F, z, 0.05D, 0.25D, 0.05D, Math.toRadians(Utils.interpolateAngle(entity.field_70125_A, entity.field_70127_C, partialTicks)), Math.toRadians(Utils.interpolateAngle(entity.field_70177_z, entity.field_70126_B, partialTicks)), 0.0D, entity.func_70070_b(), TEXTURE);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityBullet entity)
	{
		// The same texture the cuboid is drawn with.
		return TEXTURE;
	}
}
