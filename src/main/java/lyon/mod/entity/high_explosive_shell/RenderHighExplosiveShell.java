/*
 * Draws the high-explosive shell as a textured box that points along its flight. The pitch and yaw
 * come from its current motion, and the entity's own light is used.
 */
package lyon.mod.entity.high_explosive_shell;

import lyon.mod.utils.Utils;
import lyon.mod.utils.render.UtilsRender;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

/**
 * The shell as a box its own width across and half again as long, aimed along its motion.
 */
public class RenderHighExplosiveShell extends Render<EntityHighExplosiveShell>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("aom", "textures/entity/high_explosive_shell.png");

	public RenderHighExplosiveShell(RenderManager renderManagerIn)
	{
		super(renderManagerIn);
	}

	@Override
	public void func_76986_a(EntityHighExplosiveShell entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		Vec3d motion = new Vec3d(entity.field_70159_w, entity.field_70181_x, entity.field_70179_y);
		// The long side is 1.5 times the width, so a width of 0.4 gives a 0.6 box. With pitch and
		// yaw taken from the motion vector, the nose follows the arc as the shell falls.
		UtilsRender.renderCuboid(Tessellator.func_178181_a(), x, y + entity.field_70131_O / 2.0F, z, entity.field_70130_N, entity.field_70130_N * 1.5D, entity.field_70130_N, Utils.pitchVecAbsolute(motion), Utils.yawVecAbsolute(motion), 0.0D, entity.func_70070_b(), TEXTURE);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityHighExplosiveShell entity)
	{
		return TEXTURE;
	}
}
