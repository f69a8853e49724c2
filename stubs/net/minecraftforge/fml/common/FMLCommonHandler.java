/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * The host calls the tick and fire methods where Minecraft would; they post the tick and player events.
 */
package net.minecraftforge.fml.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private MinecraftServer server;

	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}

	/**
	 * Null until setMinecraftServerInstance is called, where Forge asks its side's delegate for
	 * the running server.
	 */
	public MinecraftServer getMinecraftServerInstance()
	{
		return server;
	}

	/** Stand-in: the integrated server registers itself when it starts. */
	public void setMinecraftServerInstance(MinecraftServer server)
	{
		this.server = server;
	}

	public void onPlayerPreTick(EntityPlayer player)
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
	}

	public void onPlayerPostTick(EntityPlayer player)
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
	}

	public void onPreWorldTick(World world)
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
	}

	public void onPostWorldTick(World world)
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
	}

	public void onPreServerTick()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
	}

	public void onPostServerTick()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public void onPreClientTick()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
	}

	public void onPostClientTick()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	public void onRenderTickStart(float timer)
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, timer));
	}

	public void onRenderTickEnd(float timer)
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, timer));
	}

	public void firePlayerLoggedIn(EntityPlayer player)
	{
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public void firePlayerLoggedOut(EntityPlayer player)
	{
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
	}

	public void firePlayerChangedDimensionEvent(EntityPlayer player, int fromDim, int toDim)
	{
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, fromDim, toDim));
	}
}
