/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * The server's players: log in (spawned at 0.5, 4, 0.5 of the overworld), log out and respawn.
 */
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class PlayerList
{
	private final MinecraftServer server;
	private final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();

	public PlayerList(MinecraftServer server)
	{
		this.server = server;
	}

	/** Stand-in for a client logging in: the player joins the overworld and PlayerLoggedInEvent fires. */
	public EntityPlayerMP createPlayer(String name, UUID id)
	{
		EntityPlayerMP player = new EntityPlayerMP(this.server, this.server.func_71218_a(0), name, id);
		player.func_70012_b(0.5D, 4.0D, 0.5D, 0.0F, 0.0F);
		this.players.add(player);
		player.func_71121_q().func_72838_d(player);
		FMLCommonHandler.instance().firePlayerLoggedIn(player);
		return player;
	}

	public List<EntityPlayerMP> func_181057_v()
	{
		return this.players;
	}

	@Nullable
	public EntityPlayerMP func_177451_a(UUID id)
	{
		for (EntityPlayerMP p : this.players)
		{
			if (p.func_110124_au().equals(id))
			{
				return p;
			}
		}
		return null;
	}

	/** getPlayerByUsername */
	@Nullable
	public EntityPlayerMP func_152612_a(String name)
	{
		for (EntityPlayerMP p : this.players)
		{
			if (p.func_70005_c_().equalsIgnoreCase(name))
			{
				return p;
			}
		}
		return null;
	}

	/** playerLoggedOut */
	public void func_72367_e(EntityPlayerMP player)
	{
		FMLCommonHandler.instance().firePlayerLoggedOut(player);
		player.func_71121_q().func_72973_f(player);
		this.players.remove(player);
	}

	/** recreatePlayerEntity: a new player with the same id and UUID replaces the old one (respawn) */
	public EntityPlayerMP func_72368_a(EntityPlayerMP old, int dimension, boolean conqueredEnd)
	{
		old.func_71121_q().func_72973_f(old);
		WorldServer world = this.server.func_71218_a(dimension);
		EntityPlayerMP player = new EntityPlayerMP(this.server, world, old.func_70005_c_(), old.func_110124_au());
		player.field_71135_a = old.field_71135_a;
		player.field_71135_a.field_147369_b = player;
		player.func_193104_a(old, conqueredEnd);
		player.func_145769_d(old.func_145782_y());
		player.field_71093_bK = dimension;
		if (conqueredEnd)
		{
			player.func_70012_b(old.field_70165_t, old.field_70163_u, old.field_70161_v, old.field_70177_z, old.field_70125_A);
		}
		else
		{
			player.func_70012_b(0.5D, 4.0D, 0.5D, 0.0F, 0.0F);
		}
		world.func_72838_d(player);
		this.players.set(this.players.indexOf(old), player);
		return player;
	}
}
