/*
 * Forge entry point for the mod: Forge fills in the instance and a side-specific proxy, and the
 * three lifecycle handlers pass pre-init, init and post-init to RegistryHandler in that order, so
 * all registration work lives there.
 */
package lyon.mod;

import lyon.mod.proxy.CommonProxy;
import lyon.mod.utils.AOMTab;
import lyon.mod.utils.Reference;
import lyon.mod.utils.RegistryHandler;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = Main.MODID, name = Main.NAME, version = Main.VERSION, acceptedMinecraftVersions = Main.MCVERSION)
public class Main {
	
	public static final String MODID = "aom";
	public static final String VERSION = "0.81 - MC 1.12.2";
	public static final String NAME = "Attack on Minecraft";
	/**
	 * Forge reads this as a version range; the brackets pin it to exactly 1.12.2.
	 */
	public static final String MCVERSION = "[1.12.2]";
				
	@Mod.Instance
	public static Main instance;
	
	/**
	 * Forge picks the client class on the client and the common class on a dedicated server, both
	 * named in Reference.
	 */
	@SidedProxy(clientSide = Reference.CLIENT, serverSide = Reference.COMMON)
	public static CommonProxy proxy;
	
	/**
	 * Built in the static initializer, so the tab exists before preInit runs.
	 */
	public static CreativeTabs AOMTAB = new AOMTab();
	
	@Mod.EventHandler
	public static void preInit(FMLPreInitializationEvent event)
	{
		RegistryHandler.preInitRegistries();
	}
	
	@Mod.EventHandler
	public static void Init(FMLInitializationEvent event)
	{
		RegistryHandler.InitRegistries();
	}
	
	@Mod.EventHandler
	public static void postInit(FMLPostInitializationEvent event)
	{
		RegistryHandler.postInitRegistries();
	}
		
}
