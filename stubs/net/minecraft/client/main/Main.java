/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * The start: loads the mod, starts the integrated server with one world and one player, runs some ticks
 * and one frame, and prints what the host holds.
 */
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Main
{
	private static final int TICKS = 20;

	public static void main(String[] args)
	{
		Minecraft mc = startGame();
		for (int i = 0; i < TICKS; i++)
		{
			mc.func_71407_l();
		}
		mc.renderFrame(1.0F);
		for (Object mod : Loader.instance().getMods())
		{
			Mod info = mod.getClass().getAnnotation(Mod.class);
			System.out.println("Loaded mod " + info.modid() + " (" + info.name() + ", version " + info.version() + ")");
		}
		System.out.println("Items: " + ForgeRegistries.ITEMS.getValues().size() + ", blocks: " + ForgeRegistries.BLOCKS.getValues().size()
				+ ", entity entries: " + ForgeRegistries.ENTITIES.getValues().size() + ", tile entities: " + GameRegistry.tileEntityCount()
				+ ", sounds: " + ForgeRegistries.SOUND_EVENTS.getValues().size());
		System.out.println("Network messages: " + NetworkRegistry.INSTANCE.messageCount() + ", capabilities: " + CapabilityManager.INSTANCE.capabilityCount()
				+ ", GUI handlers: " + NetworkRegistry.INSTANCE.guiHandlerCount() + ", key bindings: " + mc.field_71474_y.field_74324_K.length);
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		System.out.println("Ran " + TICKS + " ticks and 1 frame; entities in the server world: " + server.func_71218_a(0).field_72996_f.size()
				+ ", in the client world: " + mc.field_71441_e.field_72996_f.size());
	}

	/** Stand-in: loads the mod once per JVM, then starts a fresh integrated server, world and player. */
	public static Minecraft startGame()
	{
		Minecraft mc = Minecraft.func_71410_x() != null ? Minecraft.func_71410_x() : new Minecraft();
		Loader.instance().loadMods();
		mc.launchIntegratedServer();
		return mc;
	}
}
