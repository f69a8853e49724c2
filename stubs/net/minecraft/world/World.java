/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * A world: block states over a flat terrain (y 0-2 stone, y 3 grass, air above), tile entities, entities,
 * collisions, ray traces, explosions, light, time and game rules. A client world records sounds and particles.
 */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public abstract class World implements IBlockAccess
{
	public final boolean field_72995_K;
	public final WorldProvider field_73011_w;
	public final Random field_73012_v = new Random();
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
	public final List<TileEntity> field_147482_g = new ArrayList<TileEntity>();
	public final List<TileEntity> field_175730_i = new ArrayList<TileEntity>();
	/** Positions whose state was set and not yet sent to the client world by the entity tracker. */
	public final Set<BlockPos> changedBlocks = new LinkedHashSet<BlockPos>();
	/** Client world: the sounds played and particles spawned, in order. */
	public final List<SoundEvent> playedSounds = new ArrayList<SoundEvent>();
	public final List<EnumParticleTypes> spawnedParticles = new ArrayList<EnumParticleTypes>();
	private final Map<Integer, Entity> entitiesById = new HashMap<Integer, Entity>();
	private final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
	private final Map<BlockPos, TileEntity> tileEntities = new HashMap<BlockPos, TileEntity>();
	private final GameRules worldRules = new GameRules();
	private int maxSetY = 3;
	private long worldTime;

	protected World(int dimension, boolean isRemote)
	{
		this.field_73011_w = new WorldProvider(dimension);
		this.field_72995_K = isRemote;
	}

	@Override
	public IBlockState func_180495_p(BlockPos pos)
	{
		IBlockState state = this.blocks.get(pos);
		if (state != null)
		{
			return state;
		}
		int y = pos.func_177956_o();
		return (y < 0 || y > 3 ? Blocks.field_150350_a : y == 3 ? Blocks.field_150349_c : Blocks.field_150348_b).func_176223_P();
	}

	private static boolean isAir(IBlockState state)
	{
		return state.func_177230_c() == Blocks.field_150350_a;
	}

	@Override
	public boolean func_175623_d(BlockPos pos)
	{
		// Forge asks the block's isAir; here only the air block counts as air.
		return isAir(this.func_180495_p(pos));
	}

	public boolean func_175656_a(BlockPos pos, IBlockState state)
	{
		return this.func_180501_a(pos, state, 3);
	}

	/** setBlockState: stores the state, then breakBlock of the old block, tile entity swap and onBlockAdded */
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags)
	{
		// The flags are ignored, so neighbours are never notified and no update goes to clients as
		// Minecraft's flags 1 and 2 would cause.
		if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256)
		{
			return false;
		}
		IBlockState old = this.func_180495_p(pos);
		if (old == state)
		{
			return false;
		}
		Block oldBlock = old.func_177230_c();
		Block block = state.func_177230_c();
		this.blocks.put(pos, state);
		this.changedBlocks.add(pos);
		this.maxSetY = Math.max(this.maxSetY, pos.func_177956_o());
		if (!this.field_72995_K && oldBlock != block)
		{
			oldBlock.func_180663_b(this, pos, old);
		}
		TileEntity te = this.tileEntities.get(pos);
		if (te != null && te.shouldRefresh(this, pos, old, state))
		{
			this.func_175713_t(pos);
		}
		// Here the tile entity exists before onBlockAdded; Minecraft creates it after.
		if (block.hasTileEntity(state) && this.tileEntities.get(pos) == null)
		{
			TileEntity created = block.createTileEntity(this, state);
			if (created != null)
			{
				this.func_175690_a(pos, created);
			}
		}
		if (!this.field_72995_K && oldBlock != block)
		{
			block.func_176213_c(this, pos, state);
		}
		return true;
	}

	public boolean func_175698_g(BlockPos pos)
	{
		return this.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
	}

	@Override
	@Nullable
	public TileEntity func_175625_s(BlockPos pos)
	{
		TileEntity te = this.tileEntities.get(pos);
		// Minecraft creates a missing tile entity here for a block that has one; this stub returns
		// null.
		return te == null || te.func_145837_r() ? null : te;
	}

	/** setTileEntity */
	public void func_175690_a(BlockPos pos, @Nullable TileEntity te)
	{
		// A null clears the position here; Minecraft ignores a null and keeps a tile entity at the
		// position only if the block there has one.
		this.func_175713_t(pos);
		if (te != null)
		{
			te.func_145834_a(this);
			te.func_174878_a(pos);
			te.func_145829_t();
			this.tileEntities.put(pos, te);
			this.field_147482_g.add(te);
			if (te instanceof ITickable)
			{
				this.field_175730_i.add(te);
			}
		}
	}

	public void func_175713_t(BlockPos pos)
	{
		TileEntity te = this.tileEntities.remove(pos);
		if (te != null)
		{
			te.func_145843_s();
			this.field_147482_g.remove(te);
			this.field_175730_i.remove(te);
		}
	}

	/** spawnEntity */
	public boolean func_72838_d(Entity entity)
	{
		// No Forge EntityJoinWorldEvent is posted, so a spawn is never cancelled.
		this.field_72996_f.add(entity);
		this.entitiesById.put(entity.func_145782_y(), entity);
		if (entity instanceof EntityPlayer)
		{
			this.field_73010_i.add((EntityPlayer) entity);
		}
		entity.onAddedToWorld();
		return true;
	}

	/** removeEntity: the entity dies now and leaves the lists at the next entity update */
	public void func_72900_e(Entity entity)
	{
		entity.func_184226_ay();
		entity.func_184210_p();
		entity.func_70106_y();
		if (entity instanceof EntityPlayer)
		{
			this.field_73010_i.remove(entity);
		}
	}

	/** removeEntityDangerously: leaves the lists at once */
	public void func_72973_f(Entity entity)
	{
		this.func_72900_e(entity);
		this.field_72996_f.remove(entity);
		this.func_72847_b(entity);
	}

	/** onEntityRemoved */
	protected void func_72847_b(Entity entity)
	{
		if (this.entitiesById.get(entity.func_145782_y()) == entity)
		{
			this.entitiesById.remove(entity.func_145782_y());
		}
		this.field_73010_i.remove(entity);
		entity.onRemovedFromWorld();
	}

	@Nullable
	public Entity func_73045_a(int id)
	{
		return this.entitiesById.get(id);
	}

	@Nullable
	public EntityPlayer func_152378_a(UUID uuid)
	{
		for (EntityPlayer p : this.field_73010_i)
		{
			if (uuid.equals(p.func_110124_au()))
			{
				return p;
			}
		}
		return null;
	}

	@Nullable
	public EntityPlayer func_72924_a(String name)
	{
		for (EntityPlayer p : this.field_73010_i)
		{
			if (name.equals(p.func_70005_c_()))
			{
				return p;
			}
		}
		return null;
	}

	/** getClosestPlayerToEntity (a negative distance means any distance) */
	@Nullable
	public EntityPlayer func_184136_b(Entity entity, double distance)
	{
		EntityPlayer closest = null;
		double best = -1.0D;
		for (EntityPlayer p : this.field_73010_i)
		{
			double d = p.func_70092_e(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
			if ((distance < 0.0D || d < distance * distance) && (best < 0.0D || d < best))
			{
				best = d;
				closest = p;
			}
		}
		return closest;
	}

	/** getEntitiesWithinAABBExcludingEntity */
	public List<Entity> func_72839_b(@Nullable Entity entity, AxisAlignedBB bb)
	{
		// Minecraft filters out spectators here and in func_72872_a; the stub passes no predicate.
		return this.func_175674_a(entity, bb, null);
	}

	public List<Entity> func_175674_a(@Nullable Entity entity, AxisAlignedBB bb, @Nullable Predicate<? super Entity> predicate)
	{
		return this.func_175647_a(Entity.class, bb, predicate, entity);
	}

	public <T extends Entity> List<T> func_72872_a(Class<? extends T> clazz, AxisAlignedBB bb)
	{
		return this.func_175647_a(clazz, bb, null);
	}

	public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB bb, @Nullable Predicate<? super T> predicate)
	{
		return this.func_175647_a(clazz, bb, predicate, null);
	}

	private <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB bb, @Nullable Predicate<? super T> predicate, @Nullable Entity excluded)
	{
		List<T> list = new ArrayList<T>();
		for (Entity e : this.field_72996_f)
		{
			if (e != excluded && clazz.isInstance(e) && e.func_174813_aQ().func_72326_a(bb))
			{
				T t = clazz.cast(e);
				if (predicate == null || predicate.apply(t))
				{
					list.add(t);
				}
			}
		}
		return list;
	}

	/** getCollisionBoxes: block collision boxes, and the boxes of entities the entity collides with */
	public List<AxisAlignedBB> func_184144_a(@Nullable Entity entity, AxisAlignedBB bb)
	{
		List<AxisAlignedBB> list = new ArrayList<AxisAlignedBB>();
		int y1 = Math.min((int) Math.floor(bb.field_72337_e) + 1, this.maxSetY + 1);
		for (int x = (int) Math.floor(bb.field_72340_a) - 1; x <= (int) Math.floor(bb.field_72336_d) + 1; x++)
		{
			for (int z = (int) Math.floor(bb.field_72339_c) - 1; z <= (int) Math.floor(bb.field_72334_f) + 1; z++)
			{
				for (int y = Math.max((int) Math.floor(bb.field_72338_b) - 1, 0); y <= y1; y++)
				{
					BlockPos pos = new BlockPos(x, y, z);
					IBlockState state = this.func_180495_p(pos);
					if (!isAir(state))
					{
						// Each block gives its one collision box; Minecraft lets the block add
						// several through addCollisionBoxToList.
						AxisAlignedBB box = state.func_177230_c().func_180646_a(state, this, pos);
						if (box != null && (box = box.func_186670_a(pos)).func_72326_a(bb))
						{
							list.add(box);
						}
					}
				}
			}
		}
		if (entity != null)
		{
			for (Entity e : this.func_72839_b(entity, bb.func_186662_g(0.25D)))
			{
				if (!entity.func_184223_x(e))
				{
					AxisAlignedBB box = e.func_70046_E();
					if (box != null && box.func_72326_a(bb))
					{
						list.add(box);
					}
					box = entity.func_70114_g(e);
					if (box != null && box.func_72326_a(bb))
					{
						list.add(box);
					}
				}
			}
		}
		// Forge's GetCollisionBoxesEvent, which may change this list in Minecraft, is not posted.
		return list;
	}

	public RayTraceResult func_72933_a(Vec3d start, Vec3d end)
	{
		return this.func_147447_a(start, end, false, false, false);
	}

	/** rayTraceBlocks: walks the blocks on the segment and returns the first hit of a block's bounding box */
	@Nullable
	public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock)
	{
		double[] from = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
		double[] dir = {end.field_72450_a - from[0], end.field_72448_b - from[1], end.field_72449_c - from[2]};
		int[] cell = new int[3];
		int[] step = new int[3];
		double[] tMax = new double[3];
		double[] tDelta = new double[3];
		for (int i = 0; i < 3; i++)
		{
			if (Double.isNaN(from[i]) || Double.isNaN(dir[i]))
			{
				return null;
			}
			cell[i] = (int) Math.floor(from[i]);
			step[i] = dir[i] > 0.0D ? 1 : dir[i] < 0.0D ? -1 : 0;
			tDelta[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0D / dir[i]);
			tMax[i] = step[i] > 0 ? (cell[i] + 1 - from[i]) / dir[i] : step[i] < 0 ? (from[i] - cell[i]) / -dir[i] : Double.POSITIVE_INFINITY;
		}
		EnumFacing[][] faces = {{EnumFacing.WEST, EnumFacing.EAST}, {EnumFacing.DOWN, EnumFacing.UP}, {EnumFacing.NORTH, EnumFacing.SOUTH}};
		EnumFacing lastFace = EnumFacing.UP;
		BlockPos pos = null;
		for (int n = 0; n < 200; n++)
		{
			pos = new BlockPos(cell[0], cell[1], cell[2]);
			IBlockState state = this.func_180495_p(pos);
			Block block = state.func_177230_c();
			if (!isAir(state) && (!ignoreBlockWithoutBoundingBox || block.func_180646_a(state, this, pos) != null) && block.func_176209_a(state, stopOnLiquid))
			{
				// Minecraft calls the block's own collisionRayTrace here, so blocks overriding it
				// hit differently; this intersects the plain box.
				AxisAlignedBB box = block.func_185496_a(state, this, pos);
				RayTraceResult hit = box == null ? null : box.func_186670_a(pos).func_72327_a(start, end);
				if (hit != null)
				{
					return new RayTraceResult(hit.field_72307_f, hit.field_178784_b, pos);
				}
			}
			int axis = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
			if (tMax[axis] > 1.0D)
			{
				break;
			}
			cell[axis] += step[axis];
			tMax[axis] += tDelta[axis];
			lastFace = faces[axis][step[axis] > 0 ? 0 : 1];
		}
		return returnLastUncollidableBlock ? new RayTraceResult(RayTraceResult.Type.MISS, end, lastFace, pos) : null;
	}

	public Explosion func_72876_a(@Nullable Entity entity, double x, double y, double z, float strength, boolean damagesTerrain)
	{
		return this.func_72885_a(entity, x, y, z, strength, false, damagesTerrain);
	}

	/** newExplosion */
	public Explosion func_72885_a(@Nullable Entity entity, double x, double y, double z, float strength, boolean isFlaming, boolean damagesTerrain)
	{
		// Forge's ExplosionEvent.Start is not posted, so nothing can cancel the explosion.
		Explosion explosion = new Explosion(this, entity, x, y, z, strength, isFlaming, damagesTerrain);
		explosion.func_77278_a();
		explosion.func_77279_a(true);
		return explosion;
	}

	/** getLightFor: sky light 15 where nothing but air is above, block light from the nearest light-giving block */
	public int func_175642_b(EnumSkyBlock type, BlockPos pos)
	{
		if (type == EnumSkyBlock.SKY)
		{
			for (int y = pos.func_177956_o(); y <= this.maxSetY; y++)
			{
				// Any non-air block stops sky light here; Minecraft passes it through blocks like
				// glass.
				if (this.func_180495_p(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p())).func_185904_a() != Material.field_151579_a)
				{
					return 0;
				}
			}
			return 15;
		}
		int light = 0;
		for (Map.Entry<BlockPos, IBlockState> e : this.blocks.entrySet())
		{
			if (!isAir(e.getValue()))
			{
				BlockPos p = e.getKey();
				// Block light falls one per block of Manhattan distance, even through walls; in
				// Minecraft opaque blocks stop it.
				int d = Math.abs(p.func_177958_n() - pos.func_177958_n()) + Math.abs(p.func_177956_o() - pos.func_177956_o()) + Math.abs(p.func_177952_p() - pos.func_177952_p());
				light = Math.max(light, e.getValue().func_177230_c().getLightValue(e.getValue(), this, p) - d);
			}
		}
		return light;
	}

	@Override
	public int func_175626_b(BlockPos pos, int lightValue)
	{
		// Minecraft reports 0 sky light in a dimension without sky; this stub does not.
		return this.func_175642_b(EnumSkyBlock.SKY, pos) << 20 | Math.max(this.func_175642_b(EnumSkyBlock.BLOCK, pos), lightValue) << 4;
	}

	public long func_72820_D()
	{
		return this.worldTime;
	}

	public void func_72877_b(long time)
	{
		this.worldTime = time;
	}

	public GameRules func_82736_K()
	{
		return this.worldRules;
	}

	/** tick: the clock */
	public void func_72835_b()
	{
		if (this.worldRules.func_82766_b("doDaylightCycle"))
		{
			++this.worldTime;
		}
	}

	/** updateEntities: entities (riders after their vehicle), dead ones leave, then ticking tile entities */
	public void func_72939_s()
	{
		for (int i = 0; i < this.field_72996_f.size(); i++)
		{
			Entity e = this.field_72996_f.get(i);
			Entity vehicle = e.func_184187_bx();
			if (vehicle != null)
			{
				if (!vehicle.field_70128_L && vehicle.func_184196_w(e))
				{
					continue;
				}
				e.func_184210_p();
			}
			// Minecraft leaves server-side players to its network handler; here every live entity
			// ticks.
			if (!e.field_70128_L)
			{
				this.func_72870_g(e);
			}
			if (e.field_70128_L && !(this.field_72995_K && e instanceof EntityPlayer))
			{
				this.field_72996_f.remove(i--);
				this.func_72847_b(e);
			}
		}
		for (TileEntity te : new ArrayList<TileEntity>(this.field_175730_i))
		{
			// Invalid ones are only skipped; Minecraft also drops them from its tile entity lists.
			if (!te.func_145837_r())
			{
				((ITickable) te).func_73660_a();
			}
		}
	}

	/** updateEntity: last tick's position and rotation, then one entity, then its passengers */
	public void func_72870_g(Entity e)
	{
		e.field_70142_S = e.field_70165_t;
		e.field_70137_T = e.field_70163_u;
		e.field_70136_U = e.field_70161_v;
		e.field_70126_B = e.field_70177_z;
		e.field_70127_C = e.field_70125_A;
		++e.field_70173_aa;
		if (e.func_184218_aH())
		{
			e.func_70098_U();
		}
		else
		{
			e.func_70071_h_();
		}
		for (Entity passenger : e.func_184188_bt())
		{
			if (!passenger.field_70128_L && passenger.func_184187_bx() == e)
			{
				this.func_72870_g(passenger);
			}
			else
			{
				passenger.func_184210_p();
			}
		}
	}

	/** playSound at a position: a client world records it */
	public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay)
	{
		if (this.field_72995_K)
		{
			this.playedSounds.add(sound);
		}
	}

	/** playSound for everyone but the player: the server hands it to the client world of its dimension */
	public void func_184148_a(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch)
	{
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayer local = mc == null ? null : mc.field_71439_g;
		if (this.field_72995_K)
		{
			if (player == local)
			{
				this.func_184134_a(x, y, z, sound, category, volume, pitch, false);
			}
		}
		else if (mc != null && mc.field_71441_e != null && mc.field_71441_e.field_73011_w.getDimension() == this.field_73011_w.getDimension() && (player == null || local == null || !player.func_110124_au().equals(local.func_110124_au())))
		{
			// Unlike Minecraft, no PlaySoundAtEntityEvent is posted and distance is ignored;
			// Minecraft sends only to players within 16 blocks, more for loud sounds.
			mc.field_71441_e.func_184134_a(x, y, z, sound, category, volume, pitch, false);
		}
	}

	/** spawnParticle: a client world records it */
	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters)
	{
		if (this.field_72995_K)
		{
			this.spawnedParticles.add(type);
		}
	}
}
