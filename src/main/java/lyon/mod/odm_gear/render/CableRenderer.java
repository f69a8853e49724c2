/*
 * Draws a cable from a point beside the player to a hook entity, for one hand side. renderCable
 * works out the start and end points, blended between the previous and current tick, and passes
 * them to renderCableWithCurvature. That method draws one straight piece when there is no slack.
 * Otherwise it fits a hanging cosh curve and draws it as 100 short straight pieces. The curve
 * constants come from newtonMethod1 (shape a, with bisection1 as fallback) and then newtonMethod2
 * (offset x0), and each piece goes through renderCableSegment.
 */
package lyon.mod.odm_gear.render;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.entity.hook.EntityHook;
import lyon.mod.utils.Utils;
import lyon.mod.utils.render.UtilsRender;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class CableRenderer
{
	/**
	 * Both endpoints are computed for the current and the previous tick and blended with
	 * partialTick, so the cable follows the player and hook smoothly between ticks.
	 */
	@SideOnly(Side.CLIENT)
	public static void renderCable(EnumHandSide side, EntityPlayer player, IODMGear odm_gear, EntityHook hook, ResourceLocation cableTexture, float partialTick)
	{
		// The start offset is 4/16 = 0.25 to the side (negative for the right hand) and 0.8125 up,
		// lowered by 0.2133 when player.func_70093_af() is true, then rotated by the player's
		// angle wrapped into 0..360 degrees; preStart repeats this with the previous-tick angle.
		Vec3d start = Utils.rotateVector(new Vec3d((side == EnumHandSide.RIGHT ? -1D : 1D) * 4D / 16D, 0.8125D - (player.func_70093_af() ? 0.2133D : 0D), 0D), 0F, (float)Math.toRadians(Utils.modulo(player.field_70761_aq, 360D)), 0F);
		Vec3d preStart = Utils.rotateVector(new Vec3d((side == EnumHandSide.RIGHT ? -1D : 1D) * 4D / 16D, 0.8125D - (player.func_70093_af() ? 0.2133D : 0D), 0D), 0F, (float)Math.toRadians(Utils.modulo(player.field_70760_ar, 360D)), 0F);
		Vec3d ipRelStartPos = Utils.interpolateVec(start, preStart, partialTick);
		// ipPlayerPos adds the offset to the player's position and is used only to measure the
		// distance to the hook, while ipRelStartPos keeps just the offset and serves as the
		// drawing origin.
		Vec3d ipPlayerPos = Utils.interpolateVec(new Vec3d(start.field_72450_a + player.field_70165_t, start.field_72448_b + player.field_70163_u, start.field_72449_c + player.field_70161_v), new Vec3d(preStart.field_72450_a + player.field_70169_q, preStart.field_72448_b + player.field_70167_r, preStart.field_72449_c + player.field_70166_s), partialTick);
		// The hook end is raised by half of hook.field_70131_O above the hook's position.
		Vec3d ipHookPos = Utils.interpolateVec(new Vec3d(hook.field_70165_t, hook.field_70163_u + hook.field_70131_O / 2F, hook.field_70161_v), new Vec3d(hook.field_70169_q, hook.field_70167_r + hook.field_70131_O / 2F, hook.field_70166_s), partialTick);
		
		renderCableWithCurvature(ipRelStartPos, ipPlayerPos, ipHookPos, player, odm_gear, side, cableTexture, partialTick);
	}
	
	@SideOnly(Side.CLIENT)
	public static void renderCableWithCurvature(Vec3d relStartPos, Vec3d playerVec, Vec3d hookVec, EntityPlayer player, IODMGear odm_gear, EnumHandSide side, ResourceLocation cableTexture, float partialTick)
	{
		Vec3d connectionVec = hookVec.func_178788_d(playerVec);
		Vec3d normHorConVec = new Vec3d(connectionVec.field_72450_a, 0D, connectionVec.field_72449_c).func_72432_b();
		float horizontalDiff = (float)Math.sqrt(connectionVec.field_72450_a * connectionVec.field_72450_a + connectionVec.field_72449_c * connectionVec.field_72449_c);
		float verticalDiff = (float)connectionVec.field_72448_b;
		float cableLength = odm_gear.getCableLength(side);
		final int segments = 100;
		
		// A negative stored length is clamped to 0, which always takes the straight branch below.
		if (cableLength < 0F) cableLength = 0F;

		GlStateManager.func_179094_E();
		
		// The cable is drawn straight when the distance reaches the cable length (no slack), or
		// when horizontalDiff is 0, where derivation1 would be 0 and the Newton step would divide
		// by zero.
		if (Math.sqrt(verticalDiff * verticalDiff + horizontalDiff * horizontalDiff) >= cableLength || horizontalDiff == 0F)
		{
			renderCableStraight(relStartPos, playerVec, hookVec, player, cableTexture, partialTick);
		}
		else
		{
			// Sagging cable: approximate the catenary through both end points with straight segments
			float a = newtonMethod1(horizontalDiff, verticalDiff, cableLength);
			// This branch only runs when the distance is below cableLength, so cableLength exceeds
			// |verticalDiff| and the square root in function1 stays real.
			float x0 = newtonMethod2(a, horizontalDiff, verticalDiff, cableLength);
			// y0 shifts the curve so its height is 0 at x = 0, the cable start.
			float y0 = (float)(-a * Math.cosh(-x0 / a));
			float step = horizontalDiff / segments;
			float x = step;
			float result;
			float preResult = 0F;
			
			for (int i = 0; i < segments; ++i)
			{
				// result is the curve height at x = (i+1)*step, and preResult is the height at
				// i*step, starting at 0. With horizontalDiff 5, step is 0.05 and piece 0 spans 0
				// to 0.05.
				result = (float)((a) * (Math.cosh((x - x0) / a)) + y0);
				
				// Each piece starts i*step along the horizontal direction from relStartPos, at the
				// previous height, and spans one step plus the height change.
				Vec3d start = relStartPos.func_178787_e(normHorConVec.func_186678_a(i * step)).func_72441_c(0D, preResult, 0D);
				Vec3d conVec = normHorConVec.func_186678_a(step).func_72441_c(0D, result - preResult, 0D);
				
				renderCableSegment(start, conVec, player, cableTexture);
				
				// Moves x to the far end of the next piece, (i+2)*step.
				x = (i + 2) * (horizontalDiff / segments);
				preResult = result;
			}
		}

		GlStateManager.func_179121_F();
	}
	
	@SideOnly(Side.CLIENT)
	public static void renderCableStraight(Vec3d relStartPos, Vec3d playerVec, Vec3d hookVec, EntityPlayer player, ResourceLocation cableTexture, float partialTick)
	{
		GlStateManager.func_179094_E();
		renderCableSegment(relStartPos, hookVec.func_178788_d(playerVec), player, cableTexture);
		GlStateManager.func_179121_F();
	}
	
	/**
	 * Two quads of width 0.046875 share one center and differ only in the last angle, 0 or PI/2,
	 * so they form a cross. Light is sampled at the player's position, not along the cable.
	 */
	@SideOnly(Side.CLIENT)
	private static void renderCableSegment(Vec3d startVec, Vec3d connectionVec, EntityPlayer player, ResourceLocation cableTexture)
	{
		GlStateManager.func_179129_p();
		Tessellator tessellator = Tessellator.func_178181_a();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(cableTexture);
		Vec3d centerVec = startVec.func_178787_e(connectionVec.func_186678_a(0.5D));
		int light = player.field_70170_p.func_175626_b(player.func_180425_c(), 0);
		
		UtilsRender.renderQuad(tessellator, EnumFacing.UP, centerVec.field_72450_a, centerVec.field_72448_b, centerVec.field_72449_c, 0.046875D, connectionVec.func_72433_c(), Utils.pitchVecAbsolute(connectionVec), Utils.yawVecAbsolute(connectionVec), 0F, light, 0D, false, cableTexture);
		UtilsRender.renderQuad(tessellator, EnumFacing.UP, centerVec.field_72450_a, centerVec.field_72448_b, centerVec.field_72449_c, 0.046875D, connectionVec.func_72433_c(), Utils.pitchVecAbsolute(connectionVec), Utils.yawVecAbsolute(connectionVec), (float)Math.PI / 2F, light, 0D, false, cableTexture);
		
		GlStateManager.func_179089_o();
	}
	
	/**
	 * Newton's method for function1 = 0, starting at a = 2. It stops when |f| <= 1e-4, after 100
	 * steps, or when f stops changing. An infinite value or a negative a hands off to bisection on
	 * [0, previous a].
	 */
	public static float newtonMethod1(float xB, float yB, float length)
	{
		float a = 2F;
		float result = function1(a, xB, yB, length);
		float preA;
		float gradient;
		float oldResult;
		
		for (int iter = 0; Math.abs(result) > Math.pow(10D, -4D) && iter < 100; ++iter)
		{
			preA = a;
			gradient = derivation1(a, xB, yB, length);
			a = a - result / gradient;
			oldResult = result;
			result = function1(a, xB, yB, length); 
			if (oldResult == result) break;
			if (result == Float.POSITIVE_INFINITY || result == Float.NEGATIVE_INFINITY || a < 0F) return bisection1(0F, preA, xB, yB, length);
		}
		
		return Math.abs(a);
	}
	
	public static float bisection1(float left, float right, float xB, float yB, float length)
	{
		float signLeft;
		int iter = 0;
		float middle = left + (right - left) / 2F;
		
		while (Math.abs(function1(middle, xB, yB, length)) > Math.pow(10D, -4D) && iter < 100)
		{
			signLeft = Math.signum(function1(left, xB, yB, length));
			// At a = 0, function1 multiplies 0 by an infinite sinh and gives NaN, so the left end
			// takes the positive sign that function1 has for small positive a.
			if (left == 0F) signLeft = 1F;
			
			if (signLeft != Math.signum(function1(middle, xB, yB, length)))
			{
				right = middle;
			}
			else if (Math.signum(function1(middle, xB, yB, length)) !=  Math.signum(function1(right, xB, yB, length)))
			{
				left = middle;
			}
			else
			{
				// Neither half shows a sign change, so no root is bracketed and the current middle
				// is returned.
				break;
			}
			
			middle = left + (right - left) / 2F;
			++iter;
		}
		
		return Math.abs(middle);
	}
	
	/**
	 * Zero when a cosh curve with constant a, joining two points xB apart horizontally and yB
	 * apart vertically, has arc length `length`, since that arc satisfies 2a sinh(xB/(2a)) =
	 * sqrt(length^2 - yB^2).
	 */
	public static float function1(float a, float xB, float yB, float length)
	{
		return (float)(2 * a * Math.sinh(xB / (2 * a)) - Math.sqrt(length * length - yB * yB));
	}
	
	/**
	 * Derivative of function1 with respect to a, used as the Newton slope.
	 */
	public static float derivation1(float a, float xB, float yB, float length)
	{
		return (float)(2 * Math.sinh(xB / (2 * a)) - (xB / a) * Math.cosh(xB / (2 * a)));
	}
	
	/**
	 * Newton's method for x0, starting at 0, with the same stop rules as newtonMethod1 but no
	 * fallback. x0 is where the curve through (0,0) bottoms out so that it also reaches (xB, yB).
	 */
	public static float newtonMethod2(float a, float xB, float yB, float length)
	{
		float x0 = 0F;
		float result = function2(x0, a, xB, yB, length);
		float gradient;
		float oldResult;
		
		for (int i = 0; Math.abs(result) > Math.pow(10D, -4D) && i < 100; ++i)
		{
			gradient = derivation2(x0, a, xB, yB, length);
			x0 = x0 - result / gradient;
			oldResult = result;
			result = function2(x0, a, xB, yB, length);
			if (oldResult == result) break;
		}
		
		return x0;
	}
	
	public static float function2(float x0, float a, float xB, float yB, float length)
	{
		return (float)(yB - a * Math.cosh((xB - x0) / a) + a * Math.cosh(-x0 / a));
	}
	
	/**
	 * Derivative of function2 with respect to x0.
	 */
	public static float derivation2(float x0, float a, float xB, float yB, float length)
	{
		return (float)(Math.sinh((xB - x0) / a) - Math.sinh(-x0 / a));
	}
}
