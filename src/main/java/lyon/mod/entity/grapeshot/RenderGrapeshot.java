/*
 * Draws a grapeshot pellet as an unrotated textured box, width by width by height. It takes the
 * entity's light at its position, so the pellet is shaded like its surroundings.
 */
package lyon.mod.entity.grapeshot;

import lyon.mod.utils.render.UtilsRender;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

/**
 * A small iron ball the size of the pellet's box.
 */
public class RenderGrapeshot extends Render<EntityGrapeshot>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("aom", "textures/entity/grapeshot.png");

	public RenderGrapeshot(RenderManager renderManagerIn)
	{
		super(renderManagerIn);
	}

	@Override
	public void func_76986_a(EntityGrapeshot entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		// The box is raised by half the entity's height, and the zero angles keep it aligned with
		// the world axes whatever way the pellet flies.
		UtilsRender.renderCuboid(Tessellator.func_178181_a(), x, y + entity.field_70131_O / 2.0F, z, entity.field_70130_N, entity.field_70130_N, entity.field_70131_O, 0.0D, 0.0D, 0.0D, entity.func_70070_b(), TEXTURE);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityGrapeshot entity)
	{
		return TEXTURE;
	}
}
