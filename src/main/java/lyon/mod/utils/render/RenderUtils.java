package lyon.mod.utils.render;

import java.lang.reflect.Method;

import lyon.mod.utils.Utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Lets the mod draw model parts after a player's render event, in the same place and pose the
 * renderer drew the player in.
 */
@SideOnly(Side.CLIENT)
public class RenderUtils
{
	/**
	 * RenderLivingBase's protected applyRotations, found once by init.
	 */
	private static Method applyRotations;

	public static void init()
	{
		for(Method m : RenderLivingBase.class.getDeclaredMethods())
		{
			if((m.getName().equals("applyRotations") || m.getName().equals("func_77043_a")) && m.getParameterTypes().length == 4)
			{
				m.setAccessible(true);
				applyRotations = m;
			}
		}
	}

	/**
	 * Moves to the player and turns and scales as the renderer does before drawing its model; the
	 * caller pushes the matrix before and pops it after postRender.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static void preRender(EntityPlayer player, RenderLivingBase renderer, float partialTicks, float scale)
	{
		EntityPlayer viewer = Minecraft.func_71410_x().field_71439_g;
		if(viewer != null)
		{
			translateToEntity(viewer, player, partialTicks);
		}

		float bodyYaw = Utils.interpolateAngle(player.field_70761_aq, player.field_70760_ar, partialTicks);
		if(applyRotations != null)
		{
			try
			{
				applyRotations.invoke(renderer, player, player.field_70173_aa + partialTicks, bodyYaw, partialTicks);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		renderer.func_188322_c(player, partialTicks);
	}

	public static void postRender(EntityPlayer player, RenderLivingBase<?> renderer, float partialTicks, float scale)
	{
		GlStateManager.func_179101_C();
	}

	/**
	 * Binds the texture on the renderer; false when there is none.
	 */
	public static boolean bindEntityTexture(EntityPlayer player, Render<?> renderer, ResourceLocation texture)
	{
		if(texture == null)
		{
			return false;
		}

		renderer.func_110776_a(texture);
		return true;
	}

	/**
	 * Poses the model from the player's limb swing, age, head turn and pitch at this frame.
	 */
	public static void setRotationAngles(ModelBiped model, EntityPlayer player, float partialTicks)
	{
		float bodyYaw = Utils.interpolateAngle(player.field_70761_aq, player.field_70760_ar, partialTicks);
		float headYaw = Utils.interpolateAngle(player.field_70759_as, player.field_70758_at, partialTicks);
		float limbSwingAmount = Math.min(player.field_184618_aE + (player.field_70721_aZ - player.field_184618_aE) * partialTicks, 1.0F);
		float limbSwing = player.field_184619_aG - player.field_70721_aZ * (1.0F - partialTicks);
		float headPitch = player.field_70127_C + (player.field_70125_A - player.field_70127_C) * partialTicks;

		model.func_78087_a(limbSwing, limbSwingAmount, player.field_70173_aa + partialTicks, MathHelper.func_76142_g(headYaw - bodyYaw), headPitch, 0.0625F, player);
	}

	/**
	 * Moves the matrix from the viewer's interpolated position to the entity's.
	 */
	public static void translateToEntity(Entity viewer, Entity entity, float partialTicks)
	{
		GlStateManager.func_179137_b(interpolate(entity.field_70165_t, entity.field_70169_q, partialTicks) - interpolate(viewer.field_70165_t, viewer.field_70169_q, partialTicks),
				interpolate(entity.field_70163_u, entity.field_70167_r, partialTicks) - interpolate(viewer.field_70163_u, viewer.field_70167_r, partialTicks),
				interpolate(entity.field_70161_v, entity.field_70166_s, partialTicks) - interpolate(viewer.field_70161_v, viewer.field_70166_s, partialTicks));
	}

	private static double interpolate(double current, double previous, float partialTicks)
	{
		return previous + (current - previous) * partialTicks;
	}
}
