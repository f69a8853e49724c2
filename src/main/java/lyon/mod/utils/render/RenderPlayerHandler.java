package lyon.mod.utils.render;

import lyon.mod.accessory.RenderAccessoryHandler;
import lyon.mod.utils.AOMConfig;
import lyon.mod.utils.Utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Pre handlers mark parts before the vanilla model draws; Post handlers copy angles into those
 * parts and draw them after it.
 */
public class RenderPlayerHandler
{
	/**
	 * Handles the pre render event on the player
	 * @param event The rendering event
	 */
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onPrePlayerRender(RenderPlayerEvent.Pre event)
	{
		if(AOMConfig.useSpecialRender)
		{
			// Only the layer replacement is guarded; the cancelRender calls below run for any
			// event while useSpecialRender is on.
			if(event != null && event.getEntity() != null && event.getEntity() instanceof EntityPlayer)
				RenderReflectionHandler.replaceLayers((EntityPlayer) event.getEntity());

			RenderItemHandler.cancelRender(event);
			RenderRidingHandler.cancelRender(event);
			cancelRenderSecondLayer(event);
			RenderArmorHandler.cancelRender(event);
		}
	}
	/**
	 * Handles the post render event on the player
	 * @param event The rendering event
	 */
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onPostPlayerRender(RenderPlayerEvent.Post event)
	{
		if(event.getEntity() instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) event.getEntity();

			// Every func_179094_E in this class is matched by a func_179121_F in the same block;
			// keep them paired.
			GlStateManager.func_179094_E();

			// preRender and postRender bracket the value copying and drawing with the same
			// renderer, partial tick and scale.
			RenderUtils.preRender(player, event.getRenderer(), event.getPartialRenderTick(), 0.0625F);

			if(AOMConfig.useSpecialRender)
			{
				RenderRidingHandler.applyValues(event);
				RenderItemHandler.applyValues(event);
				RenderArmorHandler.applyValues(event);
				applyValuesSecondLayer(event);
			}

			render(event);

			RenderUtils.postRender(player, event.getRenderer(), event.getPartialRenderTick(), 0.0625F);

			GlStateManager.func_179121_F();

			// translateToEntity gets its own pair of calls and is skipped when the drawn player is
			// field_71439_g itself.
			if(Minecraft.func_71410_x() != null && Minecraft.func_71410_x().field_71439_g != null)
			{
				GlStateManager.func_179094_E();

				if(!Minecraft.func_71410_x().field_71439_g.equals(player))
					RenderUtils.translateToEntity(Minecraft.func_71410_x().field_71439_g, player, event.getPartialRenderTick());

				GlStateManager.func_179121_F();
			}
		}
	}
	/**
	 * Renders the extra equipment of all players after the world has rendered
	 * @param event
	 */
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onLastWorldRender(RenderWorldLastEvent event)
	{
		if(Minecraft.func_71410_x() != null)
		{
			// field_71439_g is drawn here only while field_74320_O is 0, and the loop below skips
			// it in exactly that case, so it is drawn once per frame either way.
			if(Minecraft.func_71410_x().field_71439_g != null && Minecraft.func_71410_x().field_71474_y.field_74320_O == 0)
			{
				GlStateManager.func_179094_E();

				RenderSpecialEquipmentHandler.renderExtra(Minecraft.func_71410_x().field_71439_g, event.getPartialTicks());

				GlStateManager.func_179121_F();
			}

			if(Minecraft.func_71410_x().field_71441_e != null && Minecraft.func_71410_x().field_71441_e.field_73010_i != null)
			{
				for(int i = 0; i < Minecraft.func_71410_x().field_71441_e.field_73010_i.size(); i++)
				{
					if(Minecraft.func_71410_x().field_71441_e.field_73010_i.get(i) != Minecraft.func_71410_x().field_71439_g ||
							Minecraft.func_71410_x().field_71474_y.field_74320_O != 0)
						RenderSpecialEquipmentHandler.renderExtra(Minecraft.func_71410_x().field_71441_e.field_73010_i.get(i), event.getPartialTicks());
				}
			}
		}
	}
	/**
	 * Renders the player based on the event
	 * @param event
	 */
	private void render(RenderPlayerEvent.Post event)
	{
		EntityPlayer player = (EntityPlayer) event.getEntity();

		// Sneaking offset of 0.2133 on Y is applied before any extra part draws.
		if(player.func_70093_af())
			GlStateManager.func_179109_b(0.0F, 0.2133F, 0.0F);

		if(AOMConfig.useSpecialRender)
		{
			// visible holds when func_82150_aj is false. transparent holds only when it is true and
			// func_98034_c(field_71439_g) is false. Parts draw in both cases; only transparent uses
			// the transparent profile.
			boolean visible = !player.func_82150_aj();
			boolean transparent = !visible && !player.func_98034_c(Minecraft.func_71410_x().field_71439_g);

			if (visible || transparent)
			{
				// A failed bind returns at once, skipping armor, special equipment and accessories
				// too.
				if (!RenderUtils.bindEntityTexture(player, event.getRenderer(), event.getRenderer().func_110775_a((AbstractClientPlayer) player)))
					return;

				// The profile is set and unset around the same three calls; keep the pair around
				// them.
				if (transparent)
					GlStateManager.func_187408_a(GlStateManager.Profile.TRANSPARENT_MODEL);

				RenderRidingHandler.render(event);
				renderSecondLayer(event);
				RenderItemHandler.render(event);

				if (transparent)
					GlStateManager.func_187440_b(GlStateManager.Profile.TRANSPARENT_MODEL);
			}

			// Armor renders outside this check, so it still draws when neither holds.
			RenderArmorHandler.render(event);
		}

		RenderSpecialEquipmentHandler.render(event);
		RenderAccessoryHandler.render(event);
	}
	/**
	 * Cancels the second models for the player
	 * @param event
	 */
	public void cancelRenderSecondLayer(RenderPlayerEvent.Pre event)
	{
		ModelPlayer model = event.getRenderer().func_177087_b();

		// Each second-layer part only ever gets field_78807_k set to true here, copied from its
		// base part. It stays true until renderSecondLayer clears it.
		if(model.field_78116_c.field_78807_k)
			model.field_178720_f.field_78807_k = true;
		if(model.field_78115_e.field_78807_k)
			model.field_178730_v.field_78807_k = true;
		if(model.field_178724_i.field_78807_k)
			model.field_178734_a.field_78807_k = true;
		if(model.field_178723_h.field_78807_k)
			model.field_178732_b.field_78807_k = true;
		if(model.field_178722_k.field_78807_k)
			model.field_178733_c.field_78807_k = true;
		if(model.field_178721_j.field_78807_k)
			model.field_178731_d.field_78807_k = true;
	}
	/**
	 * Copies angles to the second layer of the player models
	 * @param event
	 */
	public void applyValuesSecondLayer(RenderPlayerEvent.Post event)
	{
		ModelPlayer model = event.getRenderer().func_177087_b();

		Utils.copyRotationsToSecondLayer(model);        
	}
	/**
	 * Renders the second layer parts of the player models
	 * @param event
	 */
	public void renderSecondLayer(RenderPlayerEvent.Post event)
	{
		ModelPlayer model = event.getRenderer().func_177087_b();

		// Draws only the parts flagged in the Pre handler, each at most once per flag.
		if(model.field_178720_f.field_78807_k)
			renderModelRenderer(model.field_178720_f);
		if(model.field_178730_v.field_78807_k)
			renderModelRenderer(model.field_178730_v);
		if(model.field_178734_a.field_78807_k)
			renderModelRenderer(model.field_178734_a);
		if(model.field_178732_b.field_78807_k)
			renderModelRenderer(model.field_178732_b);
		if(model.field_178733_c.field_78807_k)
			renderModelRenderer(model.field_178733_c);
		if(model.field_178731_d.field_78807_k)
			renderModelRenderer(model.field_178731_d);
	}
	/**
	 * Renders specific parts of the model
	 * @param renderer
	 */
	public void renderModelRenderer(ModelRenderer renderer)
	{
		// The flag is cleared before drawing and stays false afterwards.
		renderer.field_78807_k = false;
		renderer.func_78785_a(0.0625F);
	}
}
