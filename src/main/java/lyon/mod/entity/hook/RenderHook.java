/*
 * Draws each live EntityHook on the client. It positions the matrix relative to the local player
 * with RenderUtils.translateToEntity, binds the hook texture, sets the model's pitch and yaw from
 * angles interpolated between ticks, and renders, all inside one pushed matrix.
 */
package lyon.mod.entity.hook;

import lyon.mod.utils.Utils;
import lyon.mod.utils.render.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderEntity;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class RenderHook extends RenderEntity 
{
	private static final ResourceLocation TEXTURE_HOOK = new ResourceLocation("aom", "textures/entity/hook.png");

	private ModelHook model;

	public RenderHook(RenderManager renderManagerIn) 
	{
		super(renderManagerIn);

		this.model = new ModelHook();
	}

	public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) 
	{
		// Draws nothing for server-side worlds, for entities whose func_70089_S check fails, or
		// for other entity types.
		if(!entity.field_70170_p.field_72995_K || !entity.func_70089_S() || !(entity instanceof EntityHook)) 
		{
			return;
		}

		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

		// This push is matched by the pop after rendering, so the translation and model transforms
		// do not leak into later draws.
		GlStateManager.func_179094_E();
		RenderUtils.translateToEntity(player, entity, partialTicks);

		this.func_110776_a(this.func_110775_a(entity));
		this.applyRotations(entity, this.model, partialTicks);
		// 0.0625 is 1/16, converting the model's 16 units per block into block units.
		this.model.func_78088_a(entity, 0.0F, 0.0F, entity.field_70173_aa + partialTicks, entity.field_70177_z, entity.field_70125_A, 0.0625F);

		GlStateManager.func_179121_F();
	}

	public void applyRotations(Entity e, ModelBase m, float partialTicks) 
	{
		if(!(e instanceof EntityHook) || !(m instanceof ModelHook)) 
		{
			return;
		}

		EntityHook entity = (EntityHook) e;
		ModelHook model = (ModelHook) m;

		// Pitch is negated before conversion to radians. Both angles are interpolated between
		// their previous and current values by partialTicks, which keeps the motion smooth between
		// ticks.
		model.setRotateAngle(model.hook, (float) -Math.toRadians(Utils.interpolateAngle(entity.field_70125_A, entity.field_70127_C, partialTicks)), (float) Math.toRadians(Utils.interpolateAngle(entity.field_70177_z, entity.field_70126_B, partialTicks)), 0.0F);
	}

	protected ResourceLocation func_110775_a(Entity entity) 
	{
		if(entity instanceof EntityHook) 
		{
			return TEXTURE_HOOK;
		}

		return null;
	}
}
