package lyon.mod.entity.entity_part;

import lyon.mod.utils.interfaces.IEntityMultiPart;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

/**
 * Draws nothing of the part itself. A part flagged renderParent draws its owner while the owner is
 * out of its own render range, so a large entity stays visible as far as its part is.
 */
public class RenderEntityPart extends Render<EntityPart>
{
	public RenderEntityPart(RenderManager renderManagerIn)
	{
		super(renderManagerIn);
	}

	@Override
	public void func_76986_a(EntityPart entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		if(entity.renderParent && entity.parent instanceof IEntityMultiPart && !entity.parent.field_70128_L)
		{
			// x, y and z are relative to the camera; the owner renders at its absolute position,
			// so the matrix is moved back to the world origin first.
			double camX = entity.field_70169_q + (entity.field_70165_t - entity.field_70169_q) * partialTicks - x;
			double camY = entity.field_70167_r + (entity.field_70163_u - entity.field_70167_r) * partialTicks - y;
			double camZ = entity.field_70166_s + (entity.field_70161_v - entity.field_70166_s) * partialTicks - z;

			if(!entity.parent.func_145770_h(camX, camY, camZ))
			{
				GlStateManager.func_179094_E();
				GlStateManager.func_179137_b(-camX, -camY, -camZ);
				((IEntityMultiPart) entity.parent).render(partialTicks);
				GlStateManager.func_179121_F();
			}
		}
	}

	@Override
	protected ResourceLocation func_110775_a(EntityPart entity)
	{
		return null;
	}
}
