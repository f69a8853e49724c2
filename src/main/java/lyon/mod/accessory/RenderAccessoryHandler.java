/*
 * Draws a player's worn accessories after the player model has rendered. render reads the
 * accessory capability, visits the eyepatch, goggles, neck, body and cape slots in that order, and
 * calls one helper for each filled slot. Each helper runs the same sequence on a shared static
 * model: take over the player model's state, set and copy rotation angles, bind the item's
 * texture, then draw. The models are single static instances reused every frame, so any change a
 * helper makes to one must be undone before it returns.
 */
package lyon.mod.accessory;

import lyon.mod.accessory.models.ModelCape;
import lyon.mod.accessory.models.ModelGoggles;
import lyon.mod.capabilities.accessory.IAccessory;
import lyon.mod.init.ItemInit;
import lyon.mod.items.ItemCape;
import lyon.mod.items.base_items.ItemAccessory;
import lyon.mod.utils.CustomModelBiped;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumAccessorySlot;
import lyon.mod.utils.render.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class RenderAccessoryHandler {

	/**
	 * Each slot has its own model, and the number passed in is the inflation of the biped boxes,
	 * so neck (0.57), body (0.55) and cape (0.59) sit at slightly different distances from the
	 * skin.
	 */
	private static final ModelGoggles gogglesModel = new ModelGoggles(0.1f);
	private static final ModelBiped neckModel = new CustomModelBiped(0.57f);
	/**
	 * Shared by the eyepatch slot and the armband case of renderBody, which hides its
	 * field_178723_h while drawing.
	 */
	private static final ModelBiped eyepatchModel = new CustomModelBiped(0.05f);
	private static final ModelBiped bodyModel = new CustomModelBiped(0.55f);
	private static final ModelBiped standingCapeModel = new CustomModelBiped(0.59f);
	private static final ModelCape movingCapeModel = new ModelCape(0.59f);
	
	@SideOnly(Side.CLIENT)
	public static void render(RenderPlayerEvent.Post event)
	{
		if(event.getEntity() instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) event.getEntity();
			IAccessory accessory = Utils.getAccessory(player);
			
			// Nothing is drawn when the player has no accessory capability or when either of the
			// two player checks returns true.
			if(accessory != null && !player.func_175149_v() && !player.func_82150_aj())
			{
				// These two calls are matched by the two after the last slot, and the translate
				// below and every slot draw happen between them.
				GlStateManager.func_179094_E();
				GlStateManager.func_179147_l();
				
				// When this check is true, every accessory is shifted by -0.0133 on Y before
				// drawing.
				if(player.func_70093_af())
				{
					GlStateManager.func_179109_b(0f, -0.0133f, 0f);
				}
					
				// A slot is drawn only when func_190926_b returns false for its stack; all five
				// slots get the same renderer model and partial tick.
				if(!accessory.getAccessory(EnumAccessorySlot.EYEPATCH).func_190926_b())
					renderEyepatch(accessory.getAccessory(EnumAccessorySlot.EYEPATCH), event.getRenderer().func_177087_b(), player, event.getPartialRenderTick());
				if(!accessory.getAccessory(EnumAccessorySlot.GOOGLES).func_190926_b())
					renderGoggles(accessory.getAccessory(EnumAccessorySlot.GOOGLES), event.getRenderer().func_177087_b(), player, event.getPartialRenderTick());
				if(!accessory.getAccessory(EnumAccessorySlot.NECK).func_190926_b() )
					renderNeck(accessory.getAccessory(EnumAccessorySlot.NECK), event.getRenderer().func_177087_b(), player, event.getPartialRenderTick());
				if(!accessory.getAccessory(EnumAccessorySlot.BODY).func_190926_b() )
					renderBody(accessory.getAccessory(EnumAccessorySlot.BODY), event.getRenderer().func_177087_b(), player, event.getPartialRenderTick());
				// The cape also needs the hood flag, which selects between its two texture sets.
				if(!accessory.getAccessory(EnumAccessorySlot.CAPE).func_190926_b() )
					renderCape(accessory.getAccessory(EnumAccessorySlot.CAPE), accessory.isHoodEnabled(), event.getRenderer().func_177087_b(), player, event.getPartialRenderTick());
				
				GlStateManager.func_179084_k();   
				GlStateManager.func_179121_F();
			}                                                                     
		}
	}
	
	private static void renderGoggles(ItemStack stack, ModelBiped playerModel, EntityPlayer player, float partialTicks)
	{
		// Stacks whose item is not an ItemAccessory are skipped, because the texture comes from
		// getModelTexture on that type.
		if(stack.func_77973_b() instanceof ItemAccessory) {
			// The order matters: the draw at the end uses whatever state these three steps leave
			// on the shared model.
			gogglesModel.func_178686_a(playerModel);
			RenderUtils.setRotationAngles(gogglesModel, player, partialTicks);
			Utils.copyRotationAngles(playerModel, gogglesModel);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(( (ItemAccessory) stack.func_77973_b()).getModelTexture());
			gogglesModel.func_78088_a(player, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0626f);				
		}
	}
	
	private static void renderEyepatch(ItemStack stack, ModelBiped playerModel, EntityPlayer player, float partialTicks)
	{
		if(stack.func_77973_b() instanceof ItemAccessory) {
			eyepatchModel.func_178686_a(playerModel);
			RenderUtils.setRotationAngles(eyepatchModel, player, partialTicks);
			Utils.copyRotationAngles(playerModel, eyepatchModel);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(((ItemAccessory) stack.func_77973_b()).getModelTexture());
			eyepatchModel.func_78088_a(player, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625f);
		}
	}
	
	private static void renderBody(ItemStack stack, ModelBiped playerModel, EntityPlayer player, float partialTicks)
	{
		if(stack.func_77973_b() instanceof ItemAccessory) {
			ModelBiped model = bodyModel;
			// The armband uses the thin model with the right arm hidden
			if(stack.func_77973_b() == ItemInit.ELDIAN_ARMBAND)
			{
				// Switching to eyepatchModel draws the armband at inflation 0.05 instead of 0.55.
				model = eyepatchModel;
				model.field_178723_h.field_78807_k = true;
			}
			model.func_178686_a(playerModel);
			RenderUtils.setRotationAngles(model, player, partialTicks);
			Utils.copyRotationAngles(playerModel, model);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(((ItemAccessory) stack.func_77973_b()).getModelTexture());
			model.func_78088_a(player, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625f);
			// Restores the part hidden above; without this, the eyepatch slot would be drawn
			// without that part on later frames, since both share eyepatchModel.
			if(stack.func_77973_b() == ItemInit.ELDIAN_ARMBAND)
				model.field_178723_h.field_78807_k = false;
		}
	}
	
	private static void renderNeck(ItemStack stack, ModelBiped playerModel, EntityPlayer player, float partialTicks)
	{
		if(stack.func_77973_b() instanceof ItemAccessory) {
			neckModel.func_178686_a(playerModel);
			RenderUtils.setRotationAngles(neckModel, player, partialTicks);
			Utils.copyRotationAngles(playerModel, neckModel);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(((ItemAccessory) stack.func_77973_b()).getModelTexture());
			neckModel.func_78088_a(player, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625f);
		}
	}
	private static void renderCape(ItemStack stack,boolean isHoodEnabled, ModelBiped playerModel, EntityPlayer player, float partialTicks)
	{
		// Only ItemCape supplies the four standing/moving and hood/no-hood textures, so other
		// items in the cape slot are not drawn.
		if(stack.func_77973_b() instanceof ItemCape)
		{
			ItemCape cape = (ItemCape) stack.func_77973_b();
			ModelBiped model = null;
			ResourceLocation texture = null;
			float angle = getCapeRotationAngle(player,partialTicks);
			// Below 0.05 rad the cape counts as standing: a still player gets 0 and uses
			// standingCapeModel, while an angle of 0.44 selects movingCapeModel.
			if(angle < 0.05f)
			{
				model = standingCapeModel;
				if(isHoodEnabled)
					texture = cape.getTextureStandingWithHood();
				else
					texture = cape.getTextureStandingWithoutHood();
			} else {
				model = movingCapeModel;
				if(isHoodEnabled)
					texture = cape.getTextureMovingWithHood();
				else
					texture = cape.getTextureMovingWithoutHood();
			}
			// A null texture from the cape item skips the draw.
			if(model != null && texture != null)
			{
				model.func_178686_a(playerModel);
				RenderUtils.setRotationAngles(model, player, partialTicks);
				Utils.copyRotationAngles(playerModel, model);
				Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
				
				// The angle travels in the first float argument, which ModelCape uses as the
				// cape's X rotation.
				model.func_78088_a(player, angle, 0.0f, partialTicks, 0.0f, 0.0f, 0.0625f);
			}
		}
	}
	
	// Lift angle of the cape from the player's forward movement relative to the chasing cloak position
	private static float getCapeRotationAngle(EntityPlayer player, float partialTicks)
	{
		// At 0.01 or below from Utils.getPlayerVelocity the angle is 0, so renderCape picks the
		// standing model.
		if(Utils.getPlayerVelocity(player) > 0.01f)
		{
			float factor = 0.85f;
			// The factor drops from 0.85 to 0.35 when func_184218_aH is true, so the same movement
			// lifts the cape less.
			if(player.func_184218_aH())
				factor = 0.35f;
			Vec3d playerPos = new Vec3d(
					Utils.interpolate((float) player.field_70165_t, (float) player.field_70169_q, partialTicks),
					Utils.interpolate((float) player.field_70163_u, (float) player.field_70167_r, partialTicks),
					Utils.interpolate((float) player.field_70161_v, (float) player.field_70166_s, partialTicks));
			// Interpolated with the same partial tick as playerPos, so the difference between the
			// two is measured at one moment.
			Vec3d chasingPos = new Vec3d(
					Utils.interpolate((float) player.field_71094_bP, (float) player.field_71091_bM, partialTicks),
					Utils.interpolate((float) player.field_71095_bQ, (float) player.field_71096_bN, partialTicks),
					Utils.interpolate((float) player.field_71085_bR, (float) player.field_71097_bO, partialTicks));
			Vec3d movementVec = playerPos.func_178788_d(chasingPos);
			float movement = (float) movementVec.func_72433_c() * factor;
			// Multiplying by the cosine between movementVec and the look vector leaves factor
			// times the projection of movementVec onto the look direction. Example: a movementVec
			// of length 0.5 along the look gives 0.5 × 0.85 = 0.425 and asin(0.425) ≈ 0.44 rad;
			// moving backwards gives a negative value, which the clamp turns into 0.
			movement = (float) (movement * (movementVec.func_72430_b(player.func_70040_Z()) / (movementVec.func_72433_c() * player.func_70040_Z().func_72433_c())));
			movement = Math.max(0.0f, movement);
			// Clamping to [0, 1] keeps asin defined, so the largest angle is asin(1) ≈ 1.571 rad.
			movement = Math.min(movement, 1.0f);
			return (float) Math.asin(movement);
		}
		return 0.0f;
	}
}
