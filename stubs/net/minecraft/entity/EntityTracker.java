/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * What the network does for a server world: each server tick it mirrors the world into the local client world
 * of the same dimension (block changes, time, entities with their id, UUID, spawn data, position, rotation,
 * motion, changed synced values and riding; removal), keeps the client player in step with its server player,
 * and posts PlayerEvent.StartTracking when a player starts tracking an entity.
 */
package net.minecraft.entity;

import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

public class EntityTracker
{
	private final WorldServer world;
	/** server entity -> its copy in the client world */
	private final Map<Entity, Entity> mirrors = new IdentityHashMap<Entity, Entity>();
	private final Map<Entity, Float> sentHeadYaw = new IdentityHashMap<Entity, Float>();
	private final Map<Entity, Set<EntityPlayerMP>> trackedBy = new IdentityHashMap<Entity, Set<EntityPlayerMP>>();
	/** Entities without a (World) constructor: the client makes its own (e.g. a titan's parts). */
	private final Set<Entity> unmirrored = Collections.newSetFromMap(new IdentityHashMap<Entity, Boolean>());
	private World clientWorld;
	private EntityPlayerMP localServerPlayer;

	public EntityTracker(WorldServer world)
	{
		this.world = world;
	}

	/** tick */
	public void func_72788_a()
	{
		Minecraft mc = Minecraft.func_71410_x();
		World cw = mc == null ? null : mc.field_71441_e;
		if (cw != null && cw.field_73011_w.getDimension() != this.world.field_73011_w.getDimension())
		{
			cw = null;
		}
		if (cw != this.clientWorld)
		{
			this.mirrors.clear();
			this.sentHeadYaw.clear();
			this.clientWorld = cw;
			this.localServerPlayer = null;
		}
		EntityPlayer clientPlayer = cw == null ? null : mc.field_71439_g;
		if (cw != null)
		{
			this.mirrorBlocks(cw);
		}
		for (Entity e : this.world.field_72996_f.toArray(new Entity[0]))
		{
			if (e.field_70128_L)
			{
				continue;
			}
			if (cw != null)
			{
				if (clientPlayer != null && e instanceof EntityPlayerMP && e.func_110124_au().equals(clientPlayer.func_110124_au()))
				{
					this.syncLocalPlayer((EntityPlayerMP) e, clientPlayer);
				}
				else
				{
					this.mirror(e, cw);
				}
			}
			this.startTracking(e);
		}
		if (cw != null)
		{
			for (Map.Entry<Entity, Entity> m : this.mirrors.entrySet())
			{
				this.syncRiding(m.getKey(), m.getValue(), clientPlayer);
			}
		}
		for (Iterator<Map.Entry<Entity, Entity>> it = this.mirrors.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry<Entity, Entity> m = it.next();
			if (m.getKey().field_70128_L || m.getKey().field_70170_p != this.world || !this.world.field_72996_f.contains(m.getKey()))
			{
				m.getValue().field_70170_p.func_72900_e(m.getValue());
				this.sentHeadYaw.remove(m.getKey());
				it.remove();
			}
		}
		this.trackedBy.keySet().retainAll(this.world.field_72996_f);
		this.unmirrored.retainAll(this.world.field_72996_f);
	}

	private void mirrorBlocks(World cw)
	{
		for (BlockPos pos : this.world.changedBlocks)
		{
			cw.func_180501_a(pos, this.world.func_180495_p(pos), 3);
		}
		this.world.changedBlocks.clear();
		cw.changedBlocks.clear();
		cw.func_72877_b(this.world.func_72820_D());
	}

	/** Posts StartTracking once for each player of the world that is not the entity itself. */
	private void startTracking(Entity e)
	{
		Set<EntityPlayerMP> players = this.trackedBy.get(e);
		if (players == null)
		{
			this.trackedBy.put(e, players = new HashSet<EntityPlayerMP>());
		}
		for (EntityPlayer p : this.world.field_73010_i.toArray(new EntityPlayer[0]))
		{
			if (p != e && p instanceof EntityPlayerMP && players.add((EntityPlayerMP) p))
			{
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(p, e));
			}
		}
	}

	private void mirror(Entity e, World cw)
	{
		Entity c = this.mirrors.get(e);
		if (c == null)
		{
			c = this.unmirrored.contains(e) ? null : this.spawnCopy(e, cw);
			if (c == null)
			{
				this.unmirrored.add(e);
				return;
			}
			this.mirrors.put(e, c);
		}
		else
		{
			c.func_70107_b(e.field_70165_t, e.field_70163_u, e.field_70161_v);
			c.field_70177_z = e.field_70177_z;
			c.field_70125_A = e.field_70125_A;
			c.field_70122_E = e.field_70122_E;
			c.field_70159_w = e.field_70159_w;
			c.field_70181_x = e.field_70181_x;
			c.field_70179_y = e.field_70179_y;
			c.field_70180_af.func_187218_a(e.field_70180_af.func_187221_b(false));
		}
		e.field_70133_I = false;
		Float head = this.sentHeadYaw.get(e);
		if (head == null || head.floatValue() != e.func_70079_am())
		{
			c.func_70034_d(e.func_70079_am());
			this.sentHeadYaw.put(e, e.func_70079_am());
		}
	}

	/** The client copy: same class (World constructor), id, UUID, place, motion, synced values and spawn data. */
	private Entity spawnCopy(Entity e, World cw)
	{
		Entity c;
		if (e instanceof EntityPlayer)
		{
			c = new EntityOtherPlayerMP(cw, e.func_70005_c_(), e.func_110124_au());
		}
		else
		{
			try
			{
				c = e.getClass().getConstructor(World.class).newInstance(cw);
			}
			catch (ReflectiveOperationException ex)
			{
				return null;
			}
		}
		// The client copy's parts keep their id offset from it, so they match the server's parts.
		int shift = e.func_145782_y() - c.func_145782_y();
		c.func_145769_d(e.func_145782_y());
		for (Entity part : c.func_70021_al() == null ? new Entity[0] : c.func_70021_al())
		{
			part.func_145769_d(part.func_145782_y() + shift);
		}
		c.func_184221_a(e.func_110124_au());
		c.func_70012_b(e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70177_z, e.field_70125_A);
		c.field_70159_w = e.field_70159_w;
		c.field_70181_x = e.field_70181_x;
		c.field_70179_y = e.field_70179_y;
		c.field_70122_E = e.field_70122_E;
		c.field_70180_af.func_187218_a(e.field_70180_af.func_187221_b(true));
		if (e instanceof IEntityAdditionalSpawnData)
		{
			ByteBuf buf = Unpooled.buffer();
			((IEntityAdditionalSpawnData) e).writeSpawnData(buf);
			((IEntityAdditionalSpawnData) c).readSpawnData(buf);
		}
		cw.func_72838_d(c);
		return c;
	}

	private void syncRiding(Entity e, Entity c, EntityPlayer clientPlayer)
	{
		Entity vehicle = e.func_184187_bx();
		Entity target = vehicle == null ? null : vehicle == this.localServerPlayer ? clientPlayer : this.mirrors.get(vehicle);
		if (c.func_184187_bx() != target)
		{
			if (target == null)
			{
				c.func_184210_p();
			}
			else
			{
				c.func_184205_a(target, true);
			}
		}
	}

	/** The client player follows its server player's synced values, teleports, velocity changes and riding; a new
	 * server player (respawn) gives the client player a fresh state as a new client player would have. */
	private void syncLocalPlayer(EntityPlayerMP sp, EntityPlayer cp)
	{
		boolean fresh = sp != this.localServerPlayer;
		if (fresh && this.localServerPlayer != null)
		{
			cp.field_71071_by.func_174888_l();
			cp.field_70128_L = false;
			cp.field_70729_aU = false;
			cp.field_70725_aQ = 0;
			((Entity) cp).gatherCapabilities();
		}
		this.localServerPlayer = sp;
		if (fresh)
		{
			sp.field_71135_a.teleportPending = true;
			for (int i = 0; i < sp.field_71069_bz.field_75151_b.size(); i++)
			{
				sp.func_71111_a(sp.field_71069_bz, i, sp.field_71069_bz.field_75151_b.get(i).func_75211_c());
			}
			if (cp.field_70170_p == this.clientWorld && !this.clientWorld.field_72996_f.contains(cp))
			{
				this.clientWorld.func_72838_d(cp);
			}
		}
		List<EntityDataManager.DataEntry<?>> values = sp.field_70180_af.func_187221_b(fresh);
		cp.field_70180_af.func_187218_a(values);
		if (sp.field_71135_a.teleportPending)
		{
			sp.field_71135_a.teleportPending = false;
			cp.func_70012_b(sp.field_70165_t, sp.field_70163_u, sp.field_70161_v, sp.field_70177_z, sp.field_70125_A);
		}
		if (sp.field_70133_I)
		{
			sp.field_70133_I = false;
			cp.field_70159_w = sp.field_70159_w;
			cp.field_70181_x = sp.field_70181_x;
			cp.field_70179_y = sp.field_70179_y;
		}
		Entity vehicle = sp.func_184187_bx();
		Entity target = vehicle == null ? null : this.mirrors.get(vehicle);
		if (cp.func_184187_bx() != target)
		{
			if (target == null)
			{
				cp.func_184210_p();
			}
			else
			{
				cp.func_184205_a(target, true);
			}
		}
	}
}
