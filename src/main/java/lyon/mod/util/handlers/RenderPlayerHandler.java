/*
 * Forge event subscriber that drives custom player rendering. On Pre it swaps in the special
 * layers, then lets the item, riding and armor handlers hide parts. On Post it wraps everything in
 * a matrix push/pop with RenderUtils.preRender/postRender, sets poses through each handler's
 * applyValues, then draws the riding, item and armor parts.
 */
package lyon.mod.util.handlers;

import lyon.mod.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class RenderPlayerHandler {

	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onPrePlayerRender(RenderPlayerEvent.Pre event) {
		
		// The layers are replaced first so that the cancelRender calls below find the special
		// layers through RenderReflectionHandler.
		if(event != null && event.getEntity() != null && event.getEntity() instanceof EntityPlayer) {
			RenderReflectionHandler.replaceLayers((EntityPlayer) event.getEntity());
		}
		
		RenderItemHandler.cancelRender(event);
		RenderRidingHandler.cancelRender(event);
		RenderArmorHandler.cancelRender(event);
		
	}
	
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onPostPlayerRender(RenderPlayerEvent.Post event) {
		
		if (event.getEntity() instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) event.getEntity();

			GlStateManager.func_179094_E();

			RenderUtils.preRender(player, (RenderLivingBase<?>) event.getRenderer(), event.getPartialRenderTick(),
					0.0625F);
			// The poses are set before render(event) so the arm angles are in place when the parts
			// are drawn.
			RenderRidingHandler.applyValues(event);
			RenderItemHandler.applyValues(event);
			RenderArmorHandler.applyValues(event);
			render(event);
			RenderUtils.postRender(player, (RenderLivingBase<?>) event.getRenderer(), event.getPartialRenderTick(),
					0.0625F);

			GlStateManager.func_179121_F();
		}
	}
	
	private void render(RenderPlayerEvent.Post event) {
		EntityPlayer player = (EntityPlayer) event.getEntity();

		boolean flag = !player.func_82150_aj();
		// flag1 holds only when flag is false and the second check against the local player is
		// false; that case draws with the transparent profile.
		boolean flag1 = !flag && !player.func_98034_c(Minecraft.func_71410_x().field_71439_g);
		if (flag || flag1) {
			// Returning here also skips RenderArmorHandler.render at the end of the method.
			if (!RenderUtils.bindEntityTexture(player, (Render) event.getRenderer(), event.getRenderer().func_110775_a((AbstractClientPlayer) player))) {
				return;
			}

			if (flag1)
				GlStateManager.func_187408_a(GlStateManager.Profile.TRANSPARENT_MODEL);

			if (player.func_70093_af()) {
				// The +0.2133 y shift applies to the riding and item drawing;
				// RenderItemHandler.render undoes it around each held item.
				GlStateManager.func_179109_b(0F, 0.2133F, 0);
			}

			RenderRidingHandler.render(event);
			RenderItemHandler.render(event);

			if (flag1)
				GlStateManager.func_187440_b(GlStateManager.Profile.TRANSPARENT_MODEL);
		}

		RenderArmorHandler.render(event);
	}
}
