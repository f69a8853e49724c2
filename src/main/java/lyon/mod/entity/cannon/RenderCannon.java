package lyon.mod.entity.cannon;

import lyon.mod.utils.Utils;
import lyon.mod.utils.render.UtilsRender;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

/**
 * Draws a cannon as a carriage turned by the cannon's yaw and a barrel aimed by its yaw and pitch.
 * The barrel pivots 0.85 above the base and ends at the muzzle, 1.19 ahead of the pivot, where
 * EntityCannon spawns its shots.
 */
public class RenderCannon extends Render<EntityCannon>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("aom", "textures/entity/cannon.png");

	public RenderCannon(RenderManager renderManagerIn)
	{
		super(renderManagerIn);
		this.field_76989_e = 0.8F;
	}

	@Override
	public void func_76986_a(EntityCannon entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		double yaw = Math.toRadians(Utils.interpolateAngle(entity.field_70177_z, entity.field_70126_B, partialTicks));
		double pitch = Math.toRadians(Utils.interpolateAngle(entity.field_70125_A, entity.field_70127_C, partialTicks));
		int light = entity.func_70070_b();
		Tessellator tessellator = Tessellator.func_178181_a();
		ResourceLocation texture = this.func_110775_a(entity);

		this.renderCarriage(tessellator, x, y, z, yaw, light, texture);

		// The barrel is 1.6 long and ends at the muzzle, so its centre is 0.39 ahead of the pivot.
		double dx = -Math.sin(yaw) * Math.cos(pitch) * 0.39D;
		double dy = -Math.sin(pitch) * 0.39D;
		double dz = Math.cos(yaw) * Math.cos(pitch) * 0.39D;
		UtilsRender.renderCuboid(tessellator, x + dx, y + 0.85D + dy, z + dz, 0.45D, 1.6D, 0.45D, pitch, yaw, 0.0D, light, texture);
	}

	protected void renderCarriage(Tessellator tessellator, double x, double y, double z, double yaw, int light, ResourceLocation texture)
	{
		UtilsRender.renderCuboid(tessellator, x, y + 0.3D, z, 1.2D, 1.6D, 0.6D, 0.0D, yaw, 0.0D, light, texture);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityCannon entity)
	{
		return TEXTURE;
	}
}
