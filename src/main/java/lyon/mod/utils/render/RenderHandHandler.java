package lyon.mod.utils.render;

import lyon.mod.blocks.gas_tank.BlockGasTank;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.AOMConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Handles the hand rendering
 *
 */
@SideOnly(Side.CLIENT)
public class RenderHandHandler
{
	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void onRenderHand(RenderSpecificHandEvent event)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

		/**
		 * If: Special render for items is turned on
		 * Custom item render
		 */
		if(AOMConfig.useSpecialRender)
		{

			boolean isMainHand = event.getHand() == EnumHand.MAIN_HAND;
			// The off hand draws on the side opposite the player's primary hand, and the main hand
			// draws on the primary side.
			EnumHandSide enumHandside = isMainHand ? Minecraft.func_71410_x().field_71439_g.func_184591_cq() : Minecraft.func_71410_x().field_71439_g.func_184591_cq().func_188468_a();

			// Every transform applied while rendering a hand stays inside this push/pop, so it
			// cannot leak into vanilla hand rendering.
			GlStateManager.func_179094_E();

			// General AoM checks
			// Gas Cartridge - Using the model
			if(event.getItemStack().func_77973_b() == ItemInit.GAS_CARTRIDGE)
			{
				this.renderGasCartridge(event, enumHandside);
			}

			GlStateManager.func_179121_F();
		}
	}

	/**
	 * Renders the gasCartridge while the camera is looking at the gastank
	 * @param event
	 * @param enumHandSide
	 */
	@SideOnly(Side.CLIENT)
	private void renderGasCartridge(RenderSpecificHandEvent event, EnumHandSide enumHandSide)
	{
		/**
		 * Is: Used hand is main hand
		 * If: use-item key is pressed
		 * If: player targets a hit
		 * If: Players view is a block
		 * If: Players view is a gas tank
		 * If: Players view is part of the multi-block structure
		 * If: Current render type is CustomItemRenderer
		 * If everything is correct the models will be changed
		 */
		if(event.getHand() == EnumHand.MAIN_HAND && Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151470_d() && Minecraft.func_71410_x().field_71476_x != null && Minecraft.func_71410_x().field_71476_x.field_72313_a == RayTraceResult.Type.BLOCK && (Minecraft.func_71410_x().field_71439_g.field_70170_p.func_180495_p(Minecraft.func_71410_x().field_71476_x.func_178782_a()).func_177230_c() == BlockInit.GAS_TANK || ((BlockGasTank) BlockInit.GAS_TANK).belongsBlockToMultiBlockStructure(Minecraft.func_71410_x().field_71439_g.field_70170_p, Minecraft.func_71410_x().field_71439_g.field_70170_p.func_180495_p(Minecraft.func_71410_x().field_71476_x.func_178782_a()), Minecraft.func_71410_x().field_71476_x.func_178782_a())) && Minecraft.func_71410_x().func_175597_ag() instanceof CustomItemRenderer)
		{
			boolean isRightHand = enumHandSide == EnumHandSide.RIGHT;

			// Cancelling the event stops vanilla from drawing this hand. The item is then drawn
			// here instead, with a 30 degree downward tilt toward the tank.
			event.setCanceled(true);
			RenderHandHandler.transformDefault(event, enumHandSide);
			GlStateManager.func_179109_b(0.0f, 0.0f, -0.2f);
			GlStateManager.func_179114_b(-30.0f, 1.0f, 0.0f, 0.0f);
			// The last argument is true for the left hand, so the model is mirrored for left-hand
			// rendering.
			Minecraft.func_71410_x().func_175597_ag().func_187462_a(Minecraft.func_71410_x().field_71439_g, event.getItemStack(), isRightHand ? ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND : ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND, !isRightHand);
		}
	}
	
	/**
	 * Applies the default first-person item transformation (equip and swing) for the given hand side
	 * @param event
	 * @param hand
	 */
	public static void transformDefault(RenderSpecificHandEvent event, EnumHandSide hand)
	{
		//Inverts the render for left hand
        boolean isRightHand = hand == EnumHandSide.RIGHT;
        
        float interpolatedEquippingProgress = ((CustomItemRenderer) Minecraft.func_71410_x().func_175597_ag()).getInterpolatedEquippingProgress(event.getHand(), event.getPartialTicks());
        // The swing only animates the hand that is actually swinging. The other hand keeps a swing
        // progress of 0, which makes a, b and c all zero.
        float swingProgress = (Minecraft.func_71410_x().field_71439_g.field_184622_au == event.getHand()) ? Minecraft.func_71410_x().field_71439_g.func_70678_g(event.getPartialTicks()) : 0.0f;  
        
        // a, b and c offset the item along x, y and z during a swing. For example, at
        // swingProgress 0.25, sqrt gives 0.5, so a = -0.4 * sin(pi/2) = -0.4 and b = 0.2 * sin(pi)
        // = 0.
        float a = -0.4f * MathHelper.func_76126_a(MathHelper.func_76129_c(swingProgress) * (float) Math.PI);
        float b = 0.2f * MathHelper.func_76126_a(MathHelper.func_76129_c(swingProgress) * 2 * (float) Math.PI);
        float c = -0.2f * MathHelper.func_76126_a(swingProgress * (float) Math.PI);
        
        // This sign flips the x offset so the left hand mirrors the right hand.
        int sideSign = isRightHand ? 1 : -1;
        
        GlStateManager.func_179109_b(sideSign * a, b, c);
        RenderHandHandler.transformSideFirstPerson(hand, interpolatedEquippingProgress);
        RenderHandHandler.transformFirstPerson(hand, swingProgress);
	}
	
	/**
	 * Sets the item position inside the hand
	 * @param hand
	 * @param interpolatedEquippingProgress
	 */
	public static void transformSideFirstPerson(EnumHandSide hand, float interpolatedEquippingProgress)
	{
        int sideSign = (hand == EnumHandSide.RIGHT) ? 1 : -1;
        
        // Equipping progress lowers the item by 0.6 per unit of progress. For example, at progress
        // 1 the y offset is -0.52 - 0.6 = -1.12.
        GlStateManager.func_179109_b(sideSign * 0.56F, -0.52f + interpolatedEquippingProgress * -0.6f, -0.72f);
    }
	
	/**
	 * Applies the swing rotation
	 * @param hand
	 * @param swingProgress
	 */
	public static void transformFirstPerson(EnumHandSide hand, float swingProgress)
	{
        int sideSign = (hand == EnumHandSide.RIGHT) ? 1 : -1;
        
        float f = MathHelper.func_76126_a(swingProgress * swingProgress * (float) Math.PI);
        
        GlStateManager.func_179114_b(sideSign * (45.0F + f * -20.0F), 0.0F, 1.0F, 0.0F);
        
        float f1 = MathHelper.func_76126_a(MathHelper.func_76129_c(swingProgress) * (float) Math.PI);
        
        GlStateManager.func_179114_b(sideSign * f1 * -20.0F, 0.0F, 0.0F, 1.0F);
        
        // The order of these rotations matters. The final -45 degree yaw cancels the initial 45
        // degree yaw, so at swingProgress 0 the net rotation is zero.
        GlStateManager.func_179114_b(f1 * -80.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179114_b(sideSign * -45.0F, 0.0F, 1.0F, 0.0F);
    }
}
