package lyon.mod.utils.render;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.AOMConfig;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.handlers.KeyBindingHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Render the AoM:HUD and apply the different values to it.
 *
 */
public class HUDRenderer extends Gui
{
	/**
	 * This is one texture atlas holding every HUD sprite. All blits below take their u/v offsets
	 * from it.
	 */
	private static final ResourceLocation ODM_HUD = new ResourceLocation("aom:textures/gui/odm_hud.png");

	/**
	 * The handler only runs on the client and only for the ALL overlay pass, so the HUD is drawn
	 * once per frame.
	 */
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onRenderGameOverlay(RenderGameOverlayEvent.Pre event)
	{
		// Only render if the render event is ALL
		if(event.getType() == RenderGameOverlayEvent.ElementType.ALL && Minecraft.func_71410_x() != null && Minecraft.func_71410_x().field_71439_g != null)
		{
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			ISpecialEquipment equipment = Utils.getSpecialEquipment(player);
			
			// Null-check the equipment
			if(equipment != null)
			{
				// Check if player has the odm gear equipped
				if(equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_77973_b() == ItemInit.ODM_GEAR)
				{
					// These are scaled GUI coordinates, so every position below is relative to the
					// scaled screen edges, not raw pixels.
					int width = event.getResolution().func_78326_a();
					int height = event.getResolution().func_78328_b();
					IODMGear odm_gear = Utils.getODMGear(player);
					
					// In boost mode the HUD is drawn from a texture region 18 px to the right of
					// the normal one, for both base sprites.
					int xOffset = KeyBindingHandler.isBoostModeActive ? 18 : 0;

					// General GL statements
					GlStateManager.func_179094_E();
					// Alpha testing is enabled so the transparent parts of the atlas are not
					// drawn.
					GlStateManager.func_179141_d();

					// Bind the texture
					Minecraft.func_71410_x().field_71446_o.func_110577_a(ODM_HUD);
					
					/**
					 * If: showODMGearHUD is turned off
					 * If: showODMGearHUD is turned on and the player has got the ODM-Gear mode toggled
					 * The HUD will be rendered
					 */
					if(!AOMConfig.showODMGearHUD || (AOMConfig.showODMGearHUD && KeyBindingHandler.isODMGearModeActive))
					{
						// Main base - Left
						func_73729_b(5, height - 66 - 1, 0 + xOffset, 0, 9, 66);

						// Main base - Right
						func_73729_b((width - 9) - 5, height - 66 - 1, 0 + xOffset, 0, 9, 66);

						// NullCheck the odm_gear
						if(odm_gear != null)
						{
							// Left gas bar
							if(odm_gear.getStackInSlot(9).func_77973_b() == ItemInit.GAS_CARTRIDGE)
							{
								// Damage counts up as gas is used, so gasRatio is the spent
								// fraction. An empty stack is never reached here because the item
								// check above has to pass first.
								float gasRatio = (float) odm_gear.getStackInSlot(9).func_77952_i() / (float) ItemInit.GAS_CARTRIDGE.getMaxDamage(odm_gear.getStackInSlot(9));
								// 62 px is the full bar height. For example, damage 25 of max 100
								// gives (1 - 0.25) * 62 = 46.5, which rounds to 47 px of gas
								// shown.
								int gasHeight = Math.round((1 - gasRatio) * 62);
								
								// The bar grows upward from a fixed bottom edge, and the texture
								// source v is shifted by the same gasHeight, so the top of the
								// sprite is cropped rather than stretched.
								func_73729_b(7, height - 1 - 2 - gasHeight, 11, 64 - gasHeight, 5, gasHeight);
							}
						
							// Right gas bar
							if(odm_gear.getStackInSlot(8).func_77973_b() == ItemInit.GAS_CARTRIDGE)
							{
								float gasRatio = (float) odm_gear.getStackInSlot(8).func_77952_i() / (float) ItemInit.GAS_CARTRIDGE.getMaxDamage(odm_gear.getStackInSlot(8));
								int gasHeight = Math.round((1 - gasRatio) * 62);

								func_73729_b((width - 9 - 5) + 2, height - 1 - 2 - gasHeight, 11, 64 - gasHeight, 5, gasHeight);
							}
							
							// HookRenderer - Left
							func_73729_b(18, height - 31 - 1, 224 - (odm_gear.getHook(EnumHandSide.LEFT) != null ? 32 : 0), 0, 32, 31);

							// HookRenderer - Right
							func_73729_b(width - 32 - 18, height - 31 - 1, 224 - (odm_gear.getHook(EnumHandSide.RIGHT) != null ? 32 : 0), 0, 32, 31);
						}
						// If the odm-gear mode is active
						if(KeyBindingHandler.isODMGearModeActive)
						{
							// Show the odm-mode symbol
							func_73729_b(Math.round((width - 13f) / 2), height - 38 - 13, 29, 0, 13, 15);		
						}
					}
					// Finishing statements
					GlStateManager.func_179118_c();
					// Pops the matrix pushed above and disables alpha again. This push/pop pair
					// must stay balanced even when the HUD draw is skipped.
					GlStateManager.func_179121_F();
				}
			}
		}
	}
}
