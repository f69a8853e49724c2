/*
 * Draws the mobile cannon as the fixed cannon's drawing plus two wheel boxes. It uses its own
 * texture in place of the cannon's.
 */
package lyon.mod.entity.mobile_cannon;

import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.cannon.RenderCannon;
import lyon.mod.utils.render.UtilsRender;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

/**
 * The cannon's drawing with a wheel on each side of the carriage.
 */
public class RenderMobileCannon extends RenderCannon
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("aom", "textures/entity/mobile_cannon.png");

	public RenderMobileCannon(RenderManager renderManagerIn)
	{
		super(renderManagerIn);
	}

	@Override
	protected void renderCarriage(Tessellator tessellator, double x, double y, double z, double yaw, int light, ResourceLocation texture)
	{
		// The carriage is drawn first; the wheels go on top with the same yaw, light and texture.
		super.renderCarriage(tessellator, x, y, z, yaw, light, texture);

		// The wheels sit 0.7 to either side, across the facing direction.
		for(int side = -1; side <= 1; side += 2)
		{
			// side is -1 then 1. At yaw 0 the wheels sit at x ± 0.7 with z unchanged. Each wheel
			// is 0.15 thick and 0.9 across, raised 0.45, which is half its 0.9 height.
			UtilsRender.renderCuboid(tessellator, x + Math.cos(yaw) * 0.7D * side, y + 0.45D, z + Math.sin(yaw) * 0.7D * side, 0.15D, 0.9D, 0.9D, 0.0D, yaw, 0.0D, light, texture);
		}
	}

	@Override
	protected ResourceLocation func_110775_a(EntityCannon entity)
	{
		return TEXTURE;
	}
}
