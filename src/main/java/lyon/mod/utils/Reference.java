/*
 * Collects constants used across the mod: its id, name and version, the client and common proxy
 * class names as strings, and integer GUI ids.
 */
package lyon.mod.utils;

public class Reference
{
	/* Mod properties */
	public static final String MODID = "aom";
	public static final String NAME = "Attack on Minecraft";
	public static final String VERSION = "0.81 - MC 1.12.2";
	
	/* Proxy */
	public static final String CLIENT = "lyon.mod.proxy.ClientProxy";
	public static final String COMMON = "lyon.mod.proxy.CommonProxy";
	
	/* GUI ids */
	public static final int GUI_BLAST_FURNACE = 0;
	public static final int GUI_FLARE_GUN = 1;
	public static final int GUI_TABBED_SURVIVAL_INVENTORY = 2;
	public static final int GUI_DEFAULT_CREATIVE_INVENTORY = 3;
	public static final int GUI_VAPORATOR = 4;
	public static final int GUI_ICEBURST_CONTAINER = 5;
}
