/*
 * Changes how a player is drawn when either hand holds an item listed in specialItems, using a
 * pre-render pass and a post-render pass. On the pre event, cancelRender sets a field on the
 * matching arm part of the model to true and switches off the held-item and armor layers obtained
 * through RenderReflectionHandler. On the post event, applyValues sets that arm's angle fields
 * through renderLamp, renderFlareGun or renderRifle. render then resets the field, draws the held
 * stack through the special layer and draws the arm part. Both post handlers act only while the
 * layer reports that side's item as not rendered, and render switches it back on, so applyValues
 * has to come before render for one frame.
 */
package lyon.mod.utils.render;

import lyon.mod.init.ItemInit;
import lyon.mod.items.tools.ToolFlareGun;
import lyon.mod.items.tools.ToolLamp;
import lyon.mod.items.tools.ToolRifle;
import lyon.mod.utils.Utils;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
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
	 * Items that trigger the special handling. isSpecialRenderItem checks against this same array,
	 * and applyValues poses an arm only when the held item is also a ToolLamp, ToolFlareGun or
	 * ToolRifle instance.
	 */
	private static final Item[] specialItems = new Item[] { ItemInit.FLARE_GUN, ItemInit.RIFLE, ItemInit.Lamp };

	// Hide the arm and suppress the held item and armor layers if an item that
	// should render specially is held.
	@SideOnly(Side.CLIENT)
	public static void cancelRender(RenderPlayerEvent.Pre event) {
		// Entities that are not EntityPlayer are skipped entirely.
		if (event.getEntity() instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) event.getEntity();
			SpecialLayerHeldItem itemLayer = RenderReflectionHandler.getSpecialLayerHeldItem(player);
			SpecialLayerBipedArmor armorLayer = RenderReflectionHandler.getSpecialLayerBipedArmor(player);

			// A null from either reflection lookup ends the method before any flag is changed, so
			// a player gets both layers adjusted or neither.
			if (itemLayer == null || armorLayer == null) {
				return;
			}

			// Right item.
			if (Utils.contains(specialItems,
					player.func_184586_b(player.func_184591_cq() == EnumHandSide.RIGHT ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND)
							.func_77973_b())) {

				// The hand is picked by side: when func_184591_cq() equals RIGHT the right side is
				// MAIN_HAND, otherwise OFF_HAND, so with a left main side the stack checked here
				// is the off-hand one. The field set to true here on field_178723_h is set back to
				// false in render.
				event.getRenderer().func_177087_b().field_178723_h.field_78807_k = true;
				itemLayer.shouldRenderRightItem(false);
				// A match on either side switches the whole armor layer off, so one special item
				// in any hand is enough.
				armorLayer.shouldRender(false);
			}

			// Left item.
			if (Utils.contains(specialItems,
					player.func_184586_b(player.func_184591_cq() == EnumHandSide.LEFT ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND)
							.func_77973_b())) {

				// Same steps for the left side on field_178724_i; with special items in both hands
				// both blocks run and shouldRender(false) is called twice.
				event.getRenderer().func_177087_b().field_178724_i.field_78807_k = true;
				itemLayer.shouldRenderLeftItem(false);
				armorLayer.shouldRender(false);
			}
		}
	}

	@SideOnly(Side.CLIENT)
	public static void applyValues(RenderPlayerEvent.Post event) {
		// Unlike cancelRender, this casts without an instanceof check, so the event's entity has
		// to be an EntityPlayer or a ClassCastException is thrown.
		final EntityPlayer player = (EntityPlayer) event.getEntity();

		// Uses the same side-to-hand mapping as cancelRender, so stackRightHand and stackLeftHand
		// match the sides that cancelRender adjusted.
		final ItemStack stackRightHand = player.func_184586_b(
				(((EntityPlayer) event.getEntity()).func_184591_cq() == EnumHandSide.RIGHT ? EnumHand.MAIN_HAND
						: EnumHand.OFF_HAND));

		final ItemStack stackLeftHand = player.func_184586_b(
				(((EntityPlayer) event.getEntity()).func_184591_cq() == EnumHandSide.LEFT ? EnumHand.MAIN_HAND
						: EnumHand.OFF_HAND));

		final SpecialLayerHeldItem itemLayer = RenderReflectionHandler.getSpecialLayerHeldItem(player);

		// A null layer means cancelRender returned early and switched nothing off, so no arm is
		// posed.
		if (itemLayer != null) {

			// Pose the right arm for a special item held in the right hand.
			if (Utils.contains(specialItems, stackRightHand.func_77973_b()) && !itemLayer.getRenderRightItem()) {

				// The second condition above limits posing to a side whose item rendering is
				// switched off. The instanceof chain then picks the pose, and an item in
				// specialItems that is none of these three classes leaves the arm angles
				// unchanged.
				if (stackRightHand.func_77973_b() instanceof ToolLamp) {
					renderLamp(event.getRenderer().func_177087_b(), player, EnumHandSide.RIGHT,
							event.getPartialRenderTick());
				} else if (stackRightHand.func_77973_b() instanceof ToolFlareGun) {
					renderFlareGun(event.getRenderer().func_177087_b(), player, EnumHandSide.RIGHT,
							event.getPartialRenderTick());
				} else if (stackRightHand.func_77973_b() instanceof ToolRifle) {
					renderRifle(event.getRenderer().func_177087_b(), player, EnumHandSide.RIGHT,
							event.getPartialRenderTick());
				}
			}

			// Pose the left arm for a special item held in the left hand.
			if (Utils.contains(specialItems, stackLeftHand.func_77973_b()) && !itemLayer.getRenderLeftItem()) {

				// Mirrors the right side, passing LEFT so each pose method writes field_178724_i
				// instead.
				if (stackLeftHand.func_77973_b() instanceof ToolLamp) {
					renderLamp(event.getRenderer().func_177087_b(), player, EnumHandSide.LEFT,
							event.getPartialRenderTick());
				} else if (stackLeftHand.func_77973_b() instanceof ToolFlareGun) {
					renderFlareGun(event.getRenderer().func_177087_b(), player, EnumHandSide.LEFT,
							event.getPartialRenderTick());
				} else if (stackLeftHand.func_77973_b() instanceof ToolRifle) {
					renderRifle(event.getRenderer().func_177087_b(), player, EnumHandSide.LEFT,
							event.getPartialRenderTick());
				}
			}
		}
	}

	/**
	 * Has the same cast precondition as applyValues. For each side whose item is reported as not
	 * rendered, it switches that side back on, which restores what cancelRender changed before the
	 * next frame.
	 */
	public static void render(RenderPlayerEvent.Post event) {
		final EntityPlayer player = (EntityPlayer) event.getEntity();

		final ItemStack stackRightHand = player.func_184586_b(
				(((EntityPlayer) event.getEntity()).func_184591_cq() == EnumHandSide.RIGHT ? EnumHand.MAIN_HAND
						: EnumHand.OFF_HAND));

		final ItemStack stackLeftHand = player.func_184586_b(
				(((EntityPlayer) event.getEntity()).func_184591_cq() == EnumHandSide.LEFT ? EnumHand.MAIN_HAND
						: EnumHand.OFF_HAND));

		final SpecialLayerHeldItem itemLayer = RenderReflectionHandler.getSpecialLayerHeldItem(player);

		if (itemLayer != null) {

			// Render the right-hand item and arm that were held back before rendering.
			if (!itemLayer.getRenderRightItem()) {
				itemLayer.shouldRenderRightItem(true);
				// Resets the field that cancelRender set to true, before field_178723_h is drawn
				// at the end of this block.
				event.getRenderer().func_177087_b().field_178723_h.field_78807_k = false;
				// This call and its partner after renderHeldItem enclose the -0.2133 y
				// translation, applied only when func_70093_af() is true, so the translation does
				// not carry into later drawing.
				GlStateManager.func_179094_E();

				if (player.func_70093_af()) {
					GlStateManager.func_179109_b(0f, -0.2133f, 0f);
				}

				itemLayer.renderHeldItem(player, stackRightHand, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND,
						EnumHandSide.RIGHT);

				GlStateManager.func_179121_F();

				// The cast requires the player to be an AbstractClientPlayer. The result of
				// func_110775_a for this player goes to func_110776_a after the held item is drawn
				// and before func_78785_a draws the arm part.
				event.getRenderer().func_110776_a(
						event.getRenderer().func_110775_a((AbstractClientPlayer) player));
				event.getRenderer().func_177087_b().field_178723_h.func_78785_a(0.0625F);
			}

			// Render the left-hand item and arm that were held back before rendering.
			if (!itemLayer.getRenderLeftItem()) {
				// Repeats the right-side steps with field_178724_i, stackLeftHand and
				// THIRD_PERSON_LEFT_HAND.
				itemLayer.shouldRenderLeftItem(true);
				event.getRenderer().func_177087_b().field_178724_i.field_78807_k = false;
				GlStateManager.func_179094_E();

				if (player.func_70093_af()) {
					GlStateManager.func_179109_b(0f, -0.2133f, 0f);
				}

				itemLayer.renderHeldItem(player, stackLeftHand, ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, EnumHandSide.LEFT);

				GlStateManager.func_179121_F();

				event.getRenderer().func_110776_a(
						event.getRenderer().func_110775_a((AbstractClientPlayer) player));
				event.getRenderer().func_177087_b().field_178724_i.func_78785_a(0.0625F);
			}
		}
	}

	/**
	 * Writes three angle fields of one arm part. field_78795_f gets the interpolated field_70125_A
	 * value minus 90 degrees, in radians. field_78796_g gets headYaw minus bodyYaw, in radians.
	 * field_78808_h starts at zero, and the first and third fields then get small time-driven
	 * offsets.
	 */
	public static void renderFlareGun(ModelPlayer model, EntityPlayer player, EnumHandSide hand, float partialTicks) {
		float bodyYaw = Utils.interpolateAngle(player.field_70761_aq, player.field_70760_ar, partialTicks);
		float headYaw = Utils.interpolateAngle(player.field_70759_as, player.field_70758_at, partialTicks);

		// When riding a living mount whose shouldRiderSit() is true, bodyYaw comes from the mount
		// and the head turn relative to it is limited to -85..85. Example: a headTurn of 120
		// becomes 85, and bodyYaw becomes headYaw minus 85, taken modulo 360.
		if (player.func_184218_aH() && player.func_184187_bx() != null && player.func_184187_bx() instanceof EntityLivingBase
				&& player.func_184187_bx().shouldRiderSit()) {
			bodyYaw = Utils.interpolateAngle(((EntityLivingBase) player.func_184187_bx()).field_70761_aq,
					((EntityLivingBase) player.func_184187_bx()).field_70760_ar, partialTicks);
			float yawDifference = (float) Utils.modulo(headYaw - bodyYaw, 360.0);
			float headTurn = MathHelper.func_76142_g(yawDifference);

			if (headTurn < -85.0F) {
				headTurn = -85.0F;
			}

			if (headTurn >= 85.0F) {
				headTurn = 85.0F;
			}

			bodyYaw = (float) Utils.modulo((headYaw - headTurn), 360.0);

			// Squaring compares the size of the turn regardless of sign, so any turn beyond 50
			// degrees either way adds a fifth of it. For example, -60 gives 3600 and adds -12, and
			// 85 gives 7225 and adds 17.
			if (headTurn * headTurn > 2500.0F) {
				bodyYaw += headTurn * 0.2F;
			}
		}

		if (hand == EnumHandSide.RIGHT) {
			// Example: with an interpolated field_70125_A of 0, the first angle is toRadians(-90),
			// about -1.571. With headYaw 30 and bodyYaw 0, the second angle is about 0.524.
			model.field_178723_h.field_78795_f = (float) Math.toRadians(
					Utils.interpolateAngle(player.field_70125_A, player.field_70127_C, partialTicks) - 90.0);
			model.field_178723_h.field_78796_g = (float) Math.toRadians(headYaw) - (float) Math.toRadians(bodyYaw);
			model.field_178723_h.field_78808_h = 0f;
			// Both offsets use func_70173_aa + partialTicks, scaled by 0.067 and 0.09, so they
			// change smoothly between ticks. The third angle gets 0.05 plus 0.05 times the
			// func_76134_b result.
			model.field_178723_h.field_78795_f += MathHelper
					.func_76126_a((player.field_70173_aa + partialTicks) * 0.067f) * 0.05f;
			model.field_178723_h.field_78808_h += MathHelper
					.func_76134_b((player.field_70173_aa + partialTicks) * 0.09f) * 0.05f + 0.05f;
		}

		if (hand == EnumHandSide.LEFT) {
			model.field_178724_i.field_78795_f = (float) Math.toRadians(
					Utils.interpolateAngle(player.field_70125_A, player.field_70127_C, partialTicks) - 90.0);
			model.field_178724_i.field_78796_g = (float) Math.toRadians(headYaw) - (float) Math.toRadians(bodyYaw);
			model.field_178724_i.field_78808_h = 0f;
			// The left arm subtracts the same terms, so its motion mirrors the right arm. The -=
			// applies to the whole sum, so the 0.05 constant is subtracted too.
			model.field_178724_i.field_78795_f -= MathHelper
					.func_76126_a((player.field_70173_aa + partialTicks) * 0.067f) * 0.05f;
			model.field_178724_i.field_78808_h -= MathHelper
					.func_76134_b((player.field_70173_aa + partialTicks) * 0.09f) * 0.05f + 0.05f;
		}
	}

	/**
	 * Computes exactly the same angles as renderFlareGun, step for step, so the two items pose
	 * alike only while both bodies stay identical.
	 */
	public static void renderRifle(ModelPlayer model, EntityPlayer player, EnumHandSide hand, float partialTicks) {
		float bodyYaw = Utils.interpolateAngle(player.field_70761_aq, player.field_70760_ar, partialTicks);
		float headYaw = Utils.interpolateAngle(player.field_70759_as, player.field_70758_at, partialTicks);

		// Same mount adjustment and clamping as in renderFlareGun, including the extra fifth of
		// any turn beyond 50 degrees.
		if (player.func_184218_aH() && player.func_184187_bx() != null && player.func_184187_bx() instanceof EntityLivingBase
				&& player.func_184187_bx().shouldRiderSit()) {
			bodyYaw = Utils.interpolateAngle(((EntityLivingBase) player.func_184187_bx()).field_70761_aq,
					((EntityLivingBase) player.func_184187_bx()).field_70760_ar, partialTicks);
			float yawDifference = (float) Utils.modulo(headYaw - bodyYaw, 360.0);
			float headTurn = MathHelper.func_76142_g(yawDifference);

			if (headTurn < -85.0F) {
				headTurn = -85.0F;
			}

			if (headTurn >= 85.0F) {
				headTurn = 85.0F;
			}

			bodyYaw = (float) Utils.modulo((headYaw - headTurn), 360.0);

			if (headTurn * headTurn > 2500.0F) {
				bodyYaw += headTurn * 0.2F;
			}
		}

		if (hand == EnumHandSide.RIGHT) {
			model.field_178723_h.field_78795_f = (float) Math.toRadians(
					Utils.interpolateAngle(player.field_70125_A, player.field_70127_C, partialTicks) - 90.0);
			model.field_178723_h.field_78796_g = (float) Math.toRadians(headYaw) - (float) Math.toRadians(bodyYaw);
			model.field_178723_h.field_78808_h = 0f;
			model.field_178723_h.field_78795_f += MathHelper
					.func_76126_a((player.field_70173_aa + partialTicks) * 0.067f) * 0.05f;
			model.field_178723_h.field_78808_h += MathHelper
					.func_76134_b((player.field_70173_aa + partialTicks) * 0.09f) * 0.05f + 0.05f;
		}

		if (hand == EnumHandSide.LEFT) {
			model.field_178724_i.field_78795_f = (float) Math.toRadians(
					Utils.interpolateAngle(player.field_70125_A, player.field_70127_C, partialTicks) - 90.0);
			model.field_178724_i.field_78796_g = (float) Math.toRadians(headYaw) - (float) Math.toRadians(bodyYaw);
			model.field_178724_i.field_78808_h = 0f;
			model.field_178724_i.field_78795_f -= MathHelper
					.func_76126_a((player.field_70173_aa + partialTicks) * 0.067f) * 0.05f;
			model.field_178724_i.field_78808_h -= MathHelper
					.func_76134_b((player.field_70173_aa + partialTicks) * 0.09f) * 0.05f + 0.05f;
		}
	}

	/**
	 * The lamp pose skips the mount handling and sets field_78796_g to 0, so the arm follows only
	 * the interpolated field_70125_A value and the time offsets, not the head turn.
	 */
	public static void renderLamp(ModelPlayer model, EntityPlayer player, EnumHandSide hand, float partialTicks) {

		if (hand == EnumHandSide.RIGHT) {
			model.field_178723_h.field_78795_f = (float) Math.toRadians(
					Utils.interpolateAngle(player.field_70125_A, player.field_70127_C, partialTicks) - 90.0);
			model.field_178723_h.field_78796_g = 0;
			model.field_178723_h.field_78808_h = 0f;
			model.field_178723_h.field_78795_f += MathHelper
					.func_76126_a((player.field_70173_aa + partialTicks) * 0.067f) * 0.05f;
			model.field_178723_h.field_78808_h += MathHelper
					.func_76134_b((player.field_70173_aa + partialTicks) * 0.09f) * 0.05f + 0.05f;
		}

		if (hand == EnumHandSide.LEFT) {
			model.field_178724_i.field_78795_f = (float) Math.toRadians(
					Utils.interpolateAngle(player.field_70125_A, player.field_70127_C, partialTicks) - 90.0);
			model.field_178724_i.field_78796_g = 0;
			model.field_178724_i.field_78808_h = 0f;
			model.field_178724_i.field_78795_f -= MathHelper
					.func_76126_a((player.field_70173_aa + partialTicks) * 0.067f) * 0.05f;
			model.field_178724_i.field_78808_h -= MathHelper
					.func_76134_b((player.field_70173_aa + partialTicks) * 0.09f) * 0.05f + 0.05f;
		}
	}

	/**
	 * Returns the same membership test that the render handlers use, true only when Utils.contains
	 * finds the item in specialItems.
	 */
	public static boolean isSpecialRenderItem(Item item) {
		if (Utils.contains(specialItems, item)) {
			return true;
		}
		return false;
	}
}
