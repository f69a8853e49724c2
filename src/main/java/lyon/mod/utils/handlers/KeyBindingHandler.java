package lyon.mod.utils.handlers;

import java.lang.reflect.Method;

import org.lwjgl.input.Keyboard;

import lyon.mod.capabilities.odm_gear.ODMGearHandler;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.gui.tabbed_survival.GuiTabbedSurvival;
import lyon.mod.init.ItemInit;
import lyon.mod.odm_gear.handlers.DualWieldingHandler;
import lyon.mod.odm_gear.handlers.ODMGearMainHandler;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.equip_handles_req.PacketEquipHandlesReq;
import lyon.mod.packets.both.open_gui_req.PacketOpenGuiReq;
import lyon.mod.utils.AOMConfig;
import lyon.mod.utils.CustomKeyConflictContext;
import lyon.mod.utils.Utils;
import lyon.mod.utils.UtilsReflection;
import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.enums.EnumMain;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Registers keys and initializes key inputs (client-sided only)
 */
@SideOnly(Side.CLIENT)
public class KeyBindingHandler 
{			
	/**
	 * Resolved once by reflection in the constructor. If the lookup fails it stays null, and
	 * cancelKeyBindingsWithSameKey then does nothing.
	 */
	protected static Method methodUnpressKey;
	/**
	 * Static, so the conflict-context rewrite in onClientTick runs only once per game session, not
	 * once per handler instance.
	 */
	protected static boolean firstTick = true;

	//Records whether the keys are currently held down
	public static boolean isKeyBindDefaultShootHooksDown = false;
	/**
	 * Each flag records that a key was already handled while held. Together they make each toggle
	 * or shot fire once per press instead of on every input event.
	 */
	public static boolean isKeyBindAdvancedShootLeftHookDown = false;
	public static boolean isKeyBindAdvancedShootRightHookDown = false;
	public static boolean isKeyBindToggleODMGearModeDown = false;
	public static boolean isKeyBindToggleBoostModeDown = false;
	public static boolean isKeyBindUpwardBoostDown = false;

	/**
	 * The mode state is client-only and static. It is cleared by onClientTick when the gear is
	 * removed and by onPlayerDeath.
	 */
	public static boolean isODMGearModeActive = false;
	public static boolean isBoostModeActive = false;

	//Definitions of Key Bindings
	public static final KeyBinding keyBindTabbedSurvival = new KeyBinding("key.gui.tabbed_survival", Keyboard.KEY_K, "key.aom.category");
	public static final KeyBinding keyBindEquipHandle = new KeyBinding("key.equip.handles", CustomKeyConflictContext.ODMGearBase, Keyboard.KEY_H, "key.aom.category");
	public static final KeyBinding keyBindReloadBlades = new KeyBinding("key.reload.blades", CustomKeyConflictContext.ODMGearBase, Keyboard.KEY_R, "key.aom.category");
	public static final KeyBinding keyBindToggleODMGearMode = new KeyBinding("key.odm_gear_mode.toggle", CustomKeyConflictContext.ODMGearBase, Keyboard.KEY_Y, "key.aom.category");
	/**
	 * Some of these bindings share a default key, for example shoot default hooks and shoot right
	 * hook both use E. Their conflict contexts keep the default and advanced modes from firing
	 * together.
	 */
	public static final KeyBinding keyBindToggleBoostMode = new KeyBinding("key.boost_mode.toggle", CustomKeyConflictContext.ODMGearBase, Keyboard.KEY_F, "key.aom_odm_gear.category");
	public static final KeyBinding keyBindPullToHooks = new KeyBinding("key.hooks.pull", CustomKeyConflictContext.ODMGearModeDefault, Keyboard.KEY_C, "key.aom_odm_gear.category");
	public static final KeyBinding keyBindExtendCables = new KeyBinding("key.cables.extend", CustomKeyConflictContext.ODMGearModeDefault, Keyboard.KEY_V, "key.aom_odm_gear.category");
	public static final KeyBinding keyBindDefaultShootHooks = new KeyBinding("key.hooks_default.shoot", CustomKeyConflictContext.ODMGearModeDefault, Keyboard.KEY_E, "key.aom_odm_gear_default.category");
	public static final KeyBinding keyBindAdvancedShootLeftHook = new KeyBinding("key.hooks_advanced.shoot_left", CustomKeyConflictContext.ODMGearModeAdvanced, Keyboard.KEY_Q, "key.aom_odm_gear_advanced.category");
	public static final KeyBinding keyBindAdvancedShootRightHook = new KeyBinding("key.hooks_advanced.shoot_right", CustomKeyConflictContext.ODMGearModeAdvanced, Keyboard.KEY_E, "key.aom_odm_gear_advanced.category");

	public KeyBindingHandler()
	{
		try
		{
			// Looked up by both the dev name and the runtime name so it resolves in either
			// environment.
			methodUnpressKey = UtilsReflection.getMethod(KeyBinding.class, "unpressKey", "func_74505_d", new Class[0]);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Registers all KeyBindings
	 */
	@SideOnly(Side.CLIENT)
	public static void registerKeyBindings()
	{
		ClientRegistry.registerKeyBinding(keyBindTabbedSurvival);
		ClientRegistry.registerKeyBinding(keyBindEquipHandle);
		ClientRegistry.registerKeyBinding(keyBindReloadBlades);
		ClientRegistry.registerKeyBinding(keyBindDefaultShootHooks);
		ClientRegistry.registerKeyBinding(keyBindAdvancedShootRightHook);
		ClientRegistry.registerKeyBinding(keyBindAdvancedShootLeftHook);
		ClientRegistry.registerKeyBinding(keyBindToggleBoostMode);
		ClientRegistry.registerKeyBinding(keyBindToggleODMGearMode);
		ClientRegistry.registerKeyBinding(keyBindPullToHooks);
		ClientRegistry.registerKeyBinding(keyBindExtendCables);
	}

	/**
	 * Detects Key inputs
	 * @param event - gets called on mouse and keyboard input events
	 */
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onKeyInput(InputEvent event) 
	{		
		final EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

		// Opens the tabbed GUI only when no other screen is open, so the key can't replace a menu
		// that is already showing.
		if (keyBindTabbedSurvival.func_151468_f() && Minecraft.func_71410_x().field_71462_r == null) 
		{
			PacketHandler.INSTANCE.sendToServer(new PacketOpenGuiReq(player, PacketOpenGuiReq.GuiTypes.TABBED_SURVIVAL_INVENTORY));
			Minecraft.func_71410_x().func_147108_a(new GuiTabbedSurvival(player));
		}

		//ODM Gear Mode Logic on the Client
		if(keyBindToggleODMGearMode.func_151470_d() && !isKeyBindToggleODMGearModeDown)
		{
			if(Minecraft.func_71410_x() != null && Minecraft.func_71410_x().field_71439_g != null)
			{
				ISpecialEquipment equipment = Utils.getSpecialEquipment(player);

				if(equipment != null && equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_77973_b() == ItemInit.ODM_GEAR)
				{
					isODMGearModeActive = !isODMGearModeActive;
				}
			}

			isKeyBindToggleODMGearModeDown = true;
		}
		else if(!keyBindToggleODMGearMode.func_151470_d())
		{
			isKeyBindToggleODMGearModeDown = false;
		}

		//ODM Gear key inputs are only processed while the ODM Gear Mode is active
		if(isODMGearModeActive)
		{
			//Toggle Boost Key turns the Boost Mode on and off
			if(keyBindToggleBoostMode.func_151470_d())
			{
				if(!isKeyBindToggleBoostModeDown)
				{
					isBoostModeActive = !isBoostModeActive;
					isKeyBindToggleBoostModeDown = true;

					// Releases any other binding on the same key, so the vanilla action isn't also
					// triggered while the mod uses it.
					cancelKeyBindingsWithSameKey(keyBindToggleBoostMode);
				}
			}
			else
			{
				isKeyBindToggleBoostModeDown = false;
			}

			//Simulate releasing other keys that are mapped to the same key as the ones being used in this mode

			if(keyBindPullToHooks.func_151470_d())
			{
				cancelKeyBindingsWithSameKey(keyBindPullToHooks);
			}

			if(keyBindExtendCables.func_151470_d())
			{
				cancelKeyBindingsWithSameKey(keyBindExtendCables);
			}

			//Handles Default ODM Gear Controls
			if(!AOMConfig.useAdvancedODMGearControls)
			{				
				//ShootHooks shoots the hooks from a handle into the direction player is looking at
				if(keyBindDefaultShootHooks.func_151470_d()) 
				{
					if(!isKeyBindDefaultShootHooksDown)
					{
						ODMGearMainHandler.shootHooks(EnumMain.EnumHands.BOTH);
						isKeyBindDefaultShootHooksDown = true;

						cancelKeyBindingsWithSameKey(keyBindDefaultShootHooks);
					}
				}
				else
				{
					isKeyBindDefaultShootHooksDown = false;
				}
			}
			//Handles Advanced ODM Gear Controls
			else 
			{
				//ShootHooks shoots the hooks from a handle into the direction player is looking at (Left Hook)
				if(keyBindAdvancedShootLeftHook.func_151470_d())
				{
					if(!isKeyBindAdvancedShootLeftHookDown)
					{
						ODMGearMainHandler.shootHooks(EnumMain.EnumHands.LEFT);
						isKeyBindAdvancedShootLeftHookDown = true;

						cancelKeyBindingsWithSameKey(keyBindAdvancedShootLeftHook);
					}
				}
				else
				{
					isKeyBindAdvancedShootLeftHookDown = false;
				}

				//ShootHooks shoots the hooks from a handle into the direction player is looking at (Right Hook)
				if(keyBindAdvancedShootRightHook.func_151470_d())
				{
					if(!isKeyBindAdvancedShootRightHookDown)
					{
						ODMGearMainHandler.shootHooks(EnumMain.EnumHands.RIGHT);
						isKeyBindAdvancedShootRightHookDown = true;

						cancelKeyBindingsWithSameKey(keyBindAdvancedShootRightHook);
					}
				}
				else
				{
					isKeyBindAdvancedShootRightHookDown = false;
				}
			}
		}	

		//Key inputs handled regardless of whether ODM Gear is being used or not
		if(keyBindEquipHandle.func_151468_f()) 
		{
			PacketHandler.INSTANCE.sendToServer(new PacketEquipHandlesReq());
		}

		//Key Bindings tied to mouse buttons
		if(keyBindReloadBlades.func_151470_d())
		{
			// invertedAttackKeys swaps which mouse button belongs to which hand. Both blocks below
			// use the same mapping.
			if(ODMGearHandler.isHoldingHandle(player, !AOMConfig.invertedAttackKeys ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND) && Minecraft.func_71410_x().field_71474_y.field_74312_F.func_151468_f())
			{
				ODMGearHandler.equipNextBladeHand(player, !AOMConfig.invertedAttackKeys ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND); 
				KeyBinding.func_74510_a(Minecraft.func_71410_x().field_71474_y.field_74312_F.func_151463_i(), false);
			}

			if(ODMGearHandler.isHoldingHandle(player, !AOMConfig.invertedAttackKeys ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND) && Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151468_f())
			{
				ODMGearHandler.equipNextBladeHand(player, !AOMConfig.invertedAttackKeys ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND);
				KeyBinding.func_74510_a(Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151463_i(), false);
			}
		}
		else if (Minecraft.func_71410_x().field_71476_x != null)
		{
			RayTraceResult.Type type = Minecraft.func_71410_x().field_71476_x.field_72313_a;

			//Execute the dual wielding Attack Handler if the player has DualWielding activated
			if(DualWieldingHandler.isDualWieldingActivated(player))
			{
				// Only one hand attacks per event. The attack key wins when both buttons are
				// pressed.
				if(Minecraft.func_71410_x().field_71474_y.field_74312_F.func_151468_f())
				{
					attackWithHand(player, type, !AOMConfig.invertedAttackKeys ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND);
					KeyBinding.func_74510_a(Minecraft.func_71410_x().field_71474_y.field_74312_F.func_151463_i(), false);
				}
				else if(Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151468_f())
				{
					attackWithHand(player, type, !AOMConfig.invertedAttackKeys ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND);
					KeyBinding.func_74510_a(Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151463_i(), false);
				}
			}
		}	
	}

	/**
	 * Runs every client tick; sets the KeyConflictContext of universal keys once and resets the ODM Gear Mode variables when the player isn't wearing ODM Gear
	 * @see #onPlayerDeath()
	 */
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event)
	{
		//Replace the UNIVERSAL KeyConflictContext of all keys with the mod's own one
		if(firstTick && Minecraft.func_71410_x() != null && Minecraft.func_71410_x().field_71474_y != null && Minecraft.func_71410_x().field_71474_y.field_74324_K != null)
		{
			for (int i = 0; i < Minecraft.func_71410_x().field_71474_y.field_74324_K.length; i++)
			{
				if(Minecraft.func_71410_x().field_71474_y.field_74324_K[i].getKeyConflictContext() == KeyConflictContext.UNIVERSAL)
				{
					Minecraft.func_71410_x().field_71474_y.field_74324_K[i].setKeyConflictContext(CustomKeyConflictContext.AOM_UNIVERSAL);
				}
			}

			firstTick = false;
		}

		//Reset ODM variables to false if the player isn't wearing ODM Gear
		if(Minecraft.func_71410_x() != null && Minecraft.func_71410_x().field_71439_g != null)
		{
			ISpecialEquipment equipment = Utils.getSpecialEquipment(Minecraft.func_71410_x().field_71439_g);

			// Both modes are cleared when the gear slot holds something else. If the equipment
			// capability is missing, the modes are left unchanged.
			if(equipment != null && equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_77973_b() != ItemInit.ODM_GEAR)
			{
				isBoostModeActive = false;
				isODMGearModeActive = false;
			}
		}
	}

	/**
	 * Detects player deaths in order to turn off ODM Gear Mode if a dying player is currently using it
	 */
	@SideOnly(Side.CLIENT)
	public static void onPlayerDeath()
	{
		if(Minecraft.func_71410_x() != null && Minecraft.func_71410_x().field_71439_g != null)
		{
			isBoostModeActive = false;
			isODMGearModeActive = false;
		}
	}

	/**
	 * Simulates releasing a key that overlaps with other keyBindings in order to prevent them from working properly when using them together with ODM Gear
	 * @param keyBind - keyBinding whose key is released for all other keyBindings; it is not cancelled itself
	 */
	public static void cancelKeyBindingsWithSameKey(KeyBinding keyBind)
	{
		if(Minecraft.func_71410_x() != null && Minecraft.func_71410_x().field_71474_y != null && Minecraft.func_71410_x().field_71474_y.field_74324_K != null && keyBind != null)
		{
			for (int i = 0; i < Minecraft.func_71410_x().field_71474_y.field_74324_K.length; i++)
			{
				if (keyBind.func_151463_i() == Minecraft.func_71410_x().field_71474_y.field_74324_K[i].func_151463_i() && keyBind != Minecraft.func_71410_x().field_71474_y.field_74324_K[i] && methodUnpressKey != null)
				{
					try 
					{
						methodUnpressKey.invoke(Minecraft.func_71410_x().field_71474_y.field_74324_K[i]);
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Swings the given hand and handles the attack depending on what the player is looking at
	 * @param player - player who attacks
	 * @param type - type of raytrace result
	 * @param hand - hand with which the player attacks
	 */
	public static void attackWithHand(EntityPlayer player, RayTraceResult.Type type, EnumHand hand)
	{
		// The item use is reset and the hand swung before resolving the hit, so the swing
		// animation plays even on a miss.
		player.func_184598_c(hand);
		player.func_184609_a(hand);

		if(type.equals(RayTraceResult.Type.ENTITY))
		{
			// Reads the current target entity again here, so this must be called only when that
			// target exists.
			DualWieldingHandler.onHandAttack(player, Minecraft.func_71410_x().field_71476_x.field_72308_g, hand);
		}
		else if(type.equals(RayTraceResult.Type.MISS))
		{
			// On a miss the client tells the server about the empty swing and fires Forge's empty
			// left-click hook. Block hits do nothing here.
			Minecraft.func_71410_x().field_71439_g.func_184821_cY();
			ForgeHooks.onEmptyLeftClick(player);
		} 
	}
}
