/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * The single-player server that runs inside the client.
 */
package net.minecraft.server.integrated;

import net.minecraftforge.fml.common.FMLCommonHandler;

public class IntegratedServer extends net.minecraft.server.MinecraftServer
{
	public IntegratedServer()
	{
		FMLCommonHandler.instance().setMinecraftServerInstance(this);
	}
}
