/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * The server: its worlds (made on first use), players and commands, and the server tick.
 */
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public abstract class MinecraftServer
{
	private final Map<Integer, WorldServer> worlds = new LinkedHashMap<Integer, WorldServer>();
	private final PlayerList playerList = new PlayerList(this);
	private final ICommandManager commandManager = new ServerCommandManager(this);

	/** getWorld */
	public WorldServer func_71218_a(int dimension)
	{
		WorldServer world = this.worlds.get(dimension);
		if (world == null)
		{
			this.worlds.put(dimension, world = new WorldServer(dimension));
		}
		return world;
	}

	public PlayerList func_184103_al()
	{
		return this.playerList;
	}

	public ICommandManager func_71187_D()
	{
		return this.commandManager;
	}

	/** tick: each world's clock, entities and tile entities between the world tick events, then its tracker; then each player's own update */
	public void func_71217_p()
	{
		FMLCommonHandler.instance().onPreServerTick();
		for (WorldServer world : this.worlds.values().toArray(new WorldServer[0]))
		{
			FMLCommonHandler.instance().onPreWorldTick(world);
			world.func_72835_b();
			world.func_72939_s();
			FMLCommonHandler.instance().onPostWorldTick(world);
			world.func_73039_n().func_72788_a();
		}
		for (EntityPlayerMP player : this.playerList.func_181057_v().toArray(new EntityPlayerMP[0]))
		{
			player.func_71127_g();
		}
		FMLCommonHandler.instance().onPostServerTick();
	}
}
