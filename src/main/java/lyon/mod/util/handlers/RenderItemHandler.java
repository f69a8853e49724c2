/*
 * Poses and redraws the player's arms when a held item is in specialItems, across the two halves
 * of a player render. cancelRender, on the Pre event, hides the arm model part on each side
 * holding such an item and switches off the matching item flag and the armor on the shared layers
 * from RenderReflectionHandler. On the Post event, applyValues sets that arm's rotations for the
 * item type. render then draws the item and the arm itself for each side whose flag is off, and
 * turns the flag back on. The layer flags are the only state carried from Pre to Post.
 */
package lyon.mod.util.handlers;

import lyon.mod.init.ItemInit;
import lyon.mod.objects.tools.ToolFlareGun;
import lyon.mod.objects.tools.ToolLamp;
import lyon.mod.objects.tools.ToolRifle;
import lyon.mod.util.SpecialLayerBipedArmor;
import lyon.mod.util.SpecialLayerHeldItem;
import lyon.mod.util.Utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderItemHandler {
	
	/**
	 * Items that get the custom held pose; every check in this class tests membership with
	 * Utils.contains.
	 */
	private static final Item[] specialItems = {ItemInit.FLARE_GUN, ItemInit.RIFLE};
	
	@SideOnly(Side.CLIENT)
	public static void cancelRender(RenderPlayerEvent.Pre event) {
		if(event.getEntity() instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) event.getEntity();
			
			// Both layers are needed to hide parts; if either is null, this pass changes nothing
			// and the default render stays.
			SpecialLayerHeldItem itemLayer = RenderReflectionHandler.getSpecialLayerHeldItem(player);
			SpecialLayerBipedArmor armorLayer = RenderReflectionHandler.getSpecialLayerBipedArmor(player);
			
			
			if(itemLayer != null && armorLayer != null) {
				// The side is mapped to a hand: with primary side RIGHT the right arm holds the
				// MAIN_HAND stack, with primary side LEFT it holds the OFF_HAND stack.
				if(Utils.contains(specialItems, player.func_184586_b(player.func_184591_cq() == EnumHandSide.RIGHT? EnumHand.MAIN_HAND: EnumHand.OFF_HAND).func_77973_b())) {
					// The arm part is flagged here and cleared again in render, so the default
					// pass skips it and render draws it after its rotations have been set.
					event.getRenderer().func_177087_b().field_178723_h.field_78807_k = true;
					itemLayer.shouldRenderRightItem(false);
					armorLayer.shouldRender(false);
				}
				
				if(Utils.contains(specialItems, player.func_184586_b(player.func_184591_cq() == EnumHandSide.LEFT? EnumHand.MAIN_HAND: EnumHand.OFF_HAND).func_77973_b())) {
					event.getRenderer().func_177087_b().field_178724_i.field_78807_k = true;
					itemLayer.shouldRenderLeftItem(false);
					armorLayer.shouldRender(false);
				}
			}
		}
	}
	
	/**
	 * Runs between cancelRender and render; it only poses sides whose item flag is off, which in
	 * this class only cancelRender does.
	 */
	@SideOnly(Side.CLIENT)
	public static void applyValues(RenderPlayerEvent.Post event) {
		if (!((event.getEntity()) instanceof EntityPlayer)) {}
		EntityPlayer playerR = (EntityPlayer) event.getEntity();
		EntityPlayer playerC = Minecraft.func_71410_x().field_71439_g;
		ItemStack stackRightHand = playerR.func_184586_b(((EntityPlayer) event.getEntity()).func_184591_cq() == EnumHandSide.RIGHT? EnumHand.MAIN_HAND: EnumHand.OFF_HAND);
		ItemStack stackLeftHand = playerR.func_184586_b(((EntityPlayer) event.getEntity()).func_184591_cq() == EnumHandSide.LEFT? EnumHand.MAIN_HAND: EnumHand.OFF_HAND);
		
		SpecialLayerHeldItem itemLayer = RenderReflectionHandler.getSpecialLayerHeldItem(playerR);
		
		if(itemLayer != null) {
			// Checking the flag as well as the item keeps posing tied to sides that cancelRender
			// actually hid this frame.
			if(Utils.contains(specialItems, stackRightHand.func_77973_b()) && !itemLayer.getRenderRightItem()) {
				if(stackRightHand.func_77973_b() instanceof ToolLamp) {
					renderLamp(event.getRenderer().func_177087_b(), playerR, EnumHandSide.RIGHT, event.getPartialRenderTick());
				}
				else if(stackRightHand.func_77973_b() instanceof ToolFlareGun) {
					renderFlareGun(event.getRenderer().func_177087_b(), playerR, EnumHandSide.RIGHT, event.getPartialRenderTick());
				}
				else if(stackRightHand.func_77973_b() instanceof ToolRifle) {
					renderRifle(event.getRenderer().func_177087_b(), playerR, EnumHandSide.RIGHT, event.getPartialRenderTick());
				}
			}
	
			if(Utils.contains(specialItems, stackLeftHand.func_77973_b()) && !itemLayer.getRenderLeftItem()) {
				if(stackLeftHand.func_77973_b() instanceof ToolLamp) {
					renderLamp(event.getRenderer().func_177087_b(), playerR, EnumHandSide.LEFT, event.getPartialRenderTick());
				}
				else if(stackLeftHand.func_77973_b() instanceof ToolFlareGun) {
					renderFlareGun(event.getRenderer().func_177087_b(), playerR, EnumHandSide.LEFT, event.getPartialRenderTick());
				}
				else if(stackLeftHand.func_77973_b() instanceof ToolRifle) {
					renderRifle(event.getRenderer().func_177087_b(), playerR, EnumHandSide.LEFT, event.getPartialRenderTick());
				}
			}
		}
	}
	
	/**
	 * For each side with its item flag off, it redraws the held item and the arm part, then turns
	 * the flag back on so the next frame starts from the default state.
	 */
	public static void render(RenderPlayerEvent.Post event) {
		if (!((event.getEntity()) instanceof EntityPlayer)) {}
		EntityPlayer playerR = (EntityPlayer) event.getEntity();
		EntityPlayer playerC = Minecraft.func_71410_x().field_71439_g;
		ItemStack stackRightHand = playerR.func_184586_b(((EntityPlayer) event.getEntity()).func_184591_cq() == EnumHandSide.RIGHT? EnumHand.MAIN_HAND: EnumHand.OFF_HAND);
		ItemStack stackLeftHand = playerR.func_184586_b(((EntityPlayer) event.getEntity()).func_184591_cq() == EnumHandSide.LEFT? EnumHand.MAIN_HAND: EnumHand.OFF_HAND);
		
		
		SpecialLayerHeldItem itemLayer = RenderReflectionHandler.getSpecialLayerHeldItem(playerR);
		
		if(itemLayer != null) {
			// Turning the flag back on here is the only reset in this class; without it the item
			// layer would stay off for this side.
			if(!itemLayer.getRenderRightItem()) {
				itemLayer.shouldRenderRightItem(true);
				event.getRenderer().func_177087_b().field_178723_h.field_78807_k = false;
				
				GlStateManager.func_179094_E();

				if (playerR.func_70093_af()) {
					// The -0.2133 y shift cancels the +0.2133 shift that
					// RenderPlayerHandler.render applies under the same player check; the push/pop
					// limits it to the item.
					GlStateManager.func_179109_b(0F, -0.2133F, 0);
				}
				itemLayer.renderHeldItem(playerR, stackRightHand, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, EnumHandSide.RIGHT);

				GlStateManager.func_179121_F();
				
				// Item drawing may leave a different texture bound, so the player's texture is
				// bound again before the arm part is drawn at a scale of 0.0625.
				event.getRenderer().func_110776_a(event.getRenderer().func_110775_a((AbstractClientPlayer) playerR));
				event.getRenderer().func_177087_b().field_178723_h.func_78785_a(0.0625F);
			}
			
			if(!itemLayer.getRenderLeftItem()) {
				itemLayer.shouldRenderLeftItem(true);
				event.getRenderer().func_177087_b().field_178724_i.field_78807_k = false;
				
				GlStateManager.func_179094_E();

				if (playerR.func_70093_af()) {
					GlStateManager.func_179109_b(0F, -0.2133F, 0);
				}
				itemLayer.renderHeldItem(playerR, stackLeftHand, ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, EnumHandSide.LEFT);

				GlStateManager.func_179121_F();
				
				event.getRenderer().func_110776_a(event.getRenderer().func_110775_a((AbstractClientPlayer) playerR));
				event.getRenderer().func_177087_b().field_178724_i.func_78785_a(0.0625F);
			}
		}
	}
	
	/**
	 * Sets the chosen arm's three rotation angles in radians and adds a small time-based sway; the
	 * model part is drawn later in render.
	 */
	public static void renderFlareGun(ModelPlayer model, EntityPlayer player, EnumHandSide hand, float partialTicks) {
		if (hand == EnumHandSide.RIGHT) {
			// An interpolated angle of 0 gives -90 degrees, about -1.571 rad.
			model.field_178723_h.field_78795_f = (float) Math
					.toRadians(Utils.interpolateAngle(player.field_70125_A, player.field_70127_C, partialTicks) - 90);
			// The second angle is one interpolated player angle minus another, so it is zero when
			// the two are equal.
			model.field_178723_h.field_78796_g = (float) Math.toRadians(
					Utils.interpolateAngle(player.field_70759_as, player.field_70758_at, partialTicks))
					- (float) Math.toRadians(
							Utils.interpolateAngle(player.field_70761_aq, player.field_70760_ar, partialTicks));
			model.field_178723_h.field_78808_h = 0F;
			// The sway uses the tick count plus partialTicks, with amplitude 0.05 rad; at time 0
			// this adds sin(0)*0.05 = 0, and the line below adds cos(0)*0.05 + 0.05 = 0.1 rad.
			model.field_178723_h.field_78795_f += MathHelper.func_76126_a((player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
			model.field_178723_h.field_78808_h += MathHelper.func_76134_b((player.field_70173_aa + partialTicks) * 0.09F) * 0.05F
					+ 0.05F;
		}
		if (hand == EnumHandSide.LEFT) {
			model.field_178724_i.field_78795_f = (float) Math
					.toRadians(Utils.interpolateAngle(player.field_70125_A, player.field_70127_C, partialTicks) - 90);
			model.field_178724_i.field_78796_g = (float) Math.toRadians(
					Utils.interpolateAngle(player.field_70759_as, player.field_70758_at, partialTicks))
					- (float) Math.toRadians(
							Utils.interpolateAngle(player.field_70761_aq, player.field_70760_ar, partialTicks));
			;
			model.field_178724_i.field_78808_h = 0F;
			// The left arm subtracts the same terms, mirroring the right; at time 0 its third
			// angle becomes -0.1 rad.
			model.field_178724_i.field_78795_f -= MathHelper.func_76126_a((player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
			model.field_178724_i.field_78808_h -= MathHelper.func_76134_b((player.field_70173_aa + partialTicks) * 0.09F) * 0.05F
					+ 0.05F;
		}
	}
	
	/**
	 * Same pose and sway as renderFlareGun for both sides.
	 */
	public static void renderRifle(ModelPlayer model, EntityPlayer player, EnumHandSide hand, float partialTicks) {
		if (hand == EnumHandSide.RIGHT) {
			model.field_178723_h.field_78795_f = (float) Math
					.toRadians(Utils.interpolateAngle(player.field_70125_A, player.field_70127_C, partialTicks) - 90);
			model.field_178723_h.field_78796_g = (float) Math.toRadians(
					Utils.interpolateAngle(player.field_70759_as, player.field_70758_at, partialTicks))
					- (float) Math.toRadians(
							Utils.interpolateAngle(player.field_70761_aq, player.field_70760_ar, partialTicks));
			model.field_178723_h.field_78808_h = 0F;
			model.field_178723_h.field_78795_f += MathHelper.func_76126_a((player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
			model.field_178723_h.field_78808_h += MathHelper.func_76134_b((player.field_70173_aa + partialTicks) * 0.09F) * 0.05F
					+ 0.05F;
		}
		if (hand == EnumHandSide.LEFT) {
			model.field_178724_i.field_78795_f = (float) Math
					.toRadians(Utils.interpolateAngle(player.field_70125_A, player.field_70127_C, partialTicks) - 90);
			model.field_178724_i.field_78796_g = (float) Math.toRadians(
					Utils.interpolateAngle(player.field_70759_as, player.field_70758_at, partialTicks))
					- (float) Math.toRadians(
							Utils.interpolateAngle(player.field_70761_aq, player.field_70760_ar, partialTicks));
			;
			model.field_178724_i.field_78808_h = 0F;
			model.field_178724_i.field_78795_f -= MathHelper.func_76126_a((player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
			model.field_178724_i.field_78808_h -= MathHelper.func_76134_b((player.field_70173_aa + partialTicks) * 0.09F) * 0.05F
					+ 0.05F;
		}
	}
	
	/**
	 * Same as renderFlareGun except the second angle is fixed at 0 rather than following the
	 * interpolated angles.
	 */
	public static void renderLamp(ModelPlayer model, EntityPlayer player, EnumHandSide hand, float partialTicks) {
		if (hand == EnumHandSide.RIGHT) {
			model.field_178723_h.field_78795_f = (float) Math
					.toRadians(Utils.interpolateAngle(player.field_70125_A, player.field_70127_C, partialTicks) - 90);
			model.field_178723_h.field_78796_g = 0F;
			model.field_178723_h.field_78808_h = 0F;
			model.field_178723_h.field_78795_f += MathHelper.func_76126_a((player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
			model.field_178723_h.field_78808_h += MathHelper.func_76134_b((player.field_70173_aa + partialTicks) * 0.09F) * 0.05F
					+ 0.05F;
		}
		if (hand == EnumHandSide.LEFT) {
			model.field_178724_i.field_78795_f = (float) Math
					.toRadians(Utils.interpolateAngle(player.field_70125_A, player.field_70127_C, partialTicks) - 90);
			model.field_178724_i.field_78796_g = 0F;
			model.field_178724_i.field_78808_h = 0F;
			model.field_178724_i.field_78795_f -= MathHelper.func_76126_a((player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
			model.field_178724_i.field_78808_h -= MathHelper.func_76134_b((player.field_70173_aa + partialTicks) * 0.09F) * 0.05F
					+ 0.05F;
		}
	}
	
	/**
	 * True when item is one of specialItems.
	 */
	public static boolean isSpecialRenderItem(Item item) {
		if(Utils.contains(specialItems, item)) {
			return true;
		}
		return false;
	}
}
