/*
 * Draws a player's special equipment. render draws the belt and ODM gear models when the matching
 * items sit in their slots. renderExtra draws the ODM cables to each hook that exists, with the
 * partial tick. Every player shares one static instance of each model and texture. So each draw
 * first copies the pose of the player's current model onto the shared model, then binds its
 * texture and renders it. Each entry point wraps its drawing in a GL matrix push/pop pair.
 */
package lyon.mod.utils.render;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.init.ItemInit;
import lyon.mod.odm_gear.model.ODMGearModel;
import lyon.mod.odm_gear.render.CableRenderer;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class RenderSpecialEquipmentHandler 
{
	/**
	 * Shared by every player. Its pose is overwritten on each renderBelt call, so it holds no
	 * per-player state between frames.
	 */
	private static final ModelBiped beltModel = new ModelBiped(0.41F);
	/**
	 * Declared as ModelBiped, which is why renderODMGear needs an instanceof check before
	 * setPartVisibilities.
	 */
	private static final ModelBiped odmGearModel = new ODMGearModel();

	private static final ResourceLocation beltTexture = new ResourceLocation("aom", "textures/models/armor/belt.png");
	private static final ResourceLocation odmGearTexture = new ResourceLocation("aom", "textures/models/odm_gear/odm_gear.png");
	private static final ResourceLocation cableTexture = new ResourceLocation("aom", "textures/models/odm_gear/cable.png");

	@SideOnly(Side.CLIENT)
	public static void render(RenderPlayerEvent.Post event)
	{
		if(event.getEntity() instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) event.getEntity();

			ISpecialEquipment equipment = Utils.getSpecialEquipment(player);

			// Nothing draws when the equipment capability is missing, or when func_175149_v or
			// func_82150_aj returns true. renderExtra applies the same player check.
			if(equipment != null && !player.func_175149_v() && !player.func_82150_aj())
			{
				// The push/pop pair keeps any matrix change made while drawing the belt or gear
				// out of later rendering.
				GlStateManager.func_179094_E();

				// The slot's item must equal ItemInit.BELT exactly. Any other item in that slot
				// draws no belt.
				if(equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.BELT).func_77973_b().equals(ItemInit.BELT))
					renderBelt(event.getRenderer().func_177087_b(), player);

				if(equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_77973_b().equals(ItemInit.ODM_GEAR))
					renderODMGear(event.getRenderer().func_177087_b(), player);

				GlStateManager.func_179121_F();
			}
		}
	}
	/**
	 * Renders the extra parts of the player
	 * @param player
	 * @param partialTick
	 */
	@SideOnly(Side.CLIENT)
	public static void renderExtra(EntityPlayer player, float partialTick)
	{
		if(!player.func_175149_v() && !player.func_82150_aj())
		{
			IODMGear odm_gear = Utils.getODMGear(player);

			if(odm_gear != null)
			{
				GlStateManager.func_179094_E();

				// When func_70093_af holds, the cables shift down 0.0133 units. This happens
				// inside the push, so the offset ends at the pop.
				if(player.func_70093_af())
					GlStateManager.func_179109_b(0.0F, -0.0133F, 0.0F);

				// Each side is drawn only when its hook is non-null. A player with one hook out
				// gets one cable.
				if(odm_gear.getHook(EnumHandSide.LEFT) != null)
					CableRenderer.renderCable(EnumHandSide.LEFT, player, odm_gear, odm_gear.getHook(EnumHandSide.LEFT), cableTexture, partialTick);
				if(odm_gear.getHook(EnumHandSide.RIGHT) != null)
					CableRenderer.renderCable(EnumHandSide.RIGHT, player, odm_gear, odm_gear.getHook(EnumHandSide.RIGHT), cableTexture, partialTick);

				GlStateManager.func_179121_F();
			}
		}
	}
	/**
	 * Renders the player belt
	 * @param playerModel
	 * @param player
	 */
	@SideOnly(Side.CLIENT)
	private static void renderBelt(ModelBiped playerModel, EntityPlayer player)
	{
		// The angles and points are copied first, then func_178686_a, so the shared model matches
		// this player's current pose before it is drawn.
		Utils.copyRotationAnglesAndPoints(playerModel, beltModel);

		beltModel.func_178686_a(playerModel);

		Minecraft.func_71410_x().field_71446_o.func_110577_a(beltTexture);

		renderModelBiped(beltModel, 0.0625F);
	}
	/**
	 * Renders the odm gear
	 * @param playerModel
	 * @param player
	 */
	@SideOnly(Side.CLIENT)
	private static void renderODMGear(ModelBiped playerModel, EntityPlayer player)
	{
		Utils.copyRotationAnglesAndPoints(playerModel, odmGearModel);

		odmGearModel.func_178686_a(playerModel);

		if(odmGearModel instanceof ODMGearModel)
			((ODMGearModel) odmGearModel).setPartVisibilities(player);

		Minecraft.func_71410_x().field_71446_o.func_110577_a(odmGearTexture);

		renderModelBiped(odmGearModel, 0.0625F);
	}
	/**
	 * Renders the parts of a player model
	 * @param model
	 * @param scale
	 */
	@SideOnly(Side.CLIENT)
	private static void renderModelBiped(ModelBiped model, float scale)
	{
		// Draws six parts at the given scale. Callers pass 0.0625F, one sixteenth, the same scale
		// the player parts use.
		model.field_78115_e.func_78785_a(scale);
		model.field_78116_c.func_78785_a(scale);
		model.field_178724_i.func_78785_a(scale);
		model.field_178722_k.func_78785_a(scale);
		model.field_178723_h.func_78785_a(scale);
		model.field_178721_j.func_78785_a(scale);
	}
}
