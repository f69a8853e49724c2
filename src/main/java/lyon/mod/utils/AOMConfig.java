/*
 * Declares the mod's Forge config under Reference.MODID, where each public static field is one
 * option that Forge reads and writes under the name given by @Config.Name. Fields marked
 * @Config.RequiresMcRestart take effect only after a restart. The two fields also marked
 * @SyncToClient carry the runtime annotation declared in SyncToClient.
 */
package lyon.mod.utils;

import lyon.mod.utils.annotations.SyncToClient;

import net.minecraftforge.common.config.Config;

@Config(modid = Reference.MODID)
public class AOMConfig 
{	
	@Config.Name("Should High Explosive Shell cause block damage")
	public static boolean shouldShellDestroyBlocks = true;
	
	@Config.RequiresMcRestart
	@Config.Name("Use special render")
	public static boolean useSpecialRender = true;
	
	@Config.Name("Use special survival inventory")
	public static boolean useSpecialInv = true;
	
	@Config.Name("Invert Dual Wielding Attack Keys")
	public static boolean invertedAttackKeys = false;
	
	/**
	 * No range annotation is given, so any int is accepted.
	 */
	@Config.Name("Max length of the cables")
	public static int maxCableLength = 50;
	
	@Config.Name("Use advanced ODM Gear controls")
	public static boolean useAdvancedODMGearControls = false;
	
	@Config.Name("Show ODM Gear HUD only when ODM Gear mode is enabled")
	public static boolean showODMGearHUD = false;
	
	@Config.Name("Activate emergency boost to prevent fall damage")
	public static boolean useEmergencyBoost = true;
	
	@Config.Name("Should lamps emit light (disable if lamps causing lag)")
	public static boolean shouldLampsEmitLight = true;
	
	@Config.RequiresMcRestart
	@SyncToClient
	@Config.Name("Should hide name tag if hood is on")
	public static  boolean shouldHideNameTagIfHoodOn = true;
	
	@Config.RequiresMcRestart
	@SyncToClient
	@Config.Name("Can use ODM Gear while flying with elytra")
	public static  boolean canUseODMGearWithElytra = false;
}
