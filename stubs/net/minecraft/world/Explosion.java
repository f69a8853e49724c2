/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * An explosion: rays from the centre lose strength through blocks (by their resistance) and mark the blocks
 * they can break; entities within twice the size take damage by distance and exposure and are pushed away.
 */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class Explosion
{
	private final World world;
	private final Entity exploder;
	private final double x;
	private final double y;
	private final double z;
	private final float size;
	private final boolean damagesTerrain;
	private final List<BlockPos> affectedBlockPositions = new ArrayList<BlockPos>();

	/**
	 * The flaming flag is ignored, so unlike Minecraft no fire is ever lit.
	 */
	public Explosion(World worldIn, @Nullable Entity entityIn, double x, double y, double z, float size, boolean flaming, boolean damagesTerrain)
	{
		this.world = worldIn;
		this.exploder = entityIn;
		this.x = x;
		this.y = y;
		this.z = z;
		this.size = size;
		this.damagesTerrain = damagesTerrain;
	}

	/** doExplosionA: finds the blocks to break and hurts the entities */
	public void func_77278_a()
	{
		Set<BlockPos> set = new LinkedHashSet<BlockPos>();
		for (int i = 0; i < 16; i++)
		{
			for (int j = 0; j < 16; j++)
			{
				for (int k = 0; k < 16; k++)
				{
					if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15)
					{
						continue;
					}
					double dx = i / 15.0D * 2.0D - 1.0D;
					double dy = j / 15.0D * 2.0D - 1.0D;
					double dz = k / 15.0D * 2.0D - 1.0D;
					double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
					float strength = this.size * (0.7F + this.world.field_73012_v.nextFloat() * 0.6F);
					for (double px = this.x, py = this.y, pz = this.z; strength > 0.0F; strength -= 0.225F)
					{
						BlockPos pos = new BlockPos(px, py, pz);
						IBlockState state = this.world.func_180495_p(pos);
						// Minecraft marks air positions too and, with an exploder, asks it for
						// resistance; here only solid blocks count, by their own resistance.
						if (state.func_177230_c() != Blocks.field_150350_a)
						{
							strength -= (state.func_177230_c().getExplosionResistance(this.world, pos, this.exploder, this) + 0.3F) * 0.3F;
							if (strength > 0.0F && (this.exploder == null || this.exploder.func_174816_a(this, this.world, pos, state, strength)))
							{
								set.add(pos);
							}
						}
						px += dx / len * 0.3D;
						py += dy / len * 0.3D;
						pz += dz / len * 0.3D;
					}
				}
			}
		}
		this.affectedBlockPositions.addAll(set);
		float r = this.size * 2.0F;
		Vec3d centre = new Vec3d(this.x, this.y, this.z);
		for (Entity e : this.world.func_72839_b(this.exploder, new AxisAlignedBB(this.x - r - 1, this.y - r - 1, this.z - r - 1, this.x + r + 1, this.y + r + 1, this.z + r + 1)))
		{
			// Unlike Minecraft, entities immune to explosions are not skipped.
			double dist = Math.sqrt(e.func_70092_e(this.x, this.y, this.z)) / r;
			if (dist > 1.0D)
			{
				continue;
			}
			double dx = e.field_70165_t - this.x;
			double dy = e.field_70163_u + e.func_70047_e() - this.y;
			double dz = e.field_70161_v - this.z;
			double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
			if (len == 0.0D)
			{
				continue;
			}
			double impact = (1.0D - dist) * this.exposure(centre, e.func_174813_aQ());
			e.func_70097_a(DamageSource.func_94539_a(this), (int) ((impact * impact + impact) / 2.0D * 7.0D * r + 1.0D));
			// Minecraft cuts a living entity's push by blast protection; here the full impact
			// applies.
			e.field_70159_w += dx / len * impact;
			e.field_70181_x += dy / len * impact;
			e.field_70179_y += dz / len * impact;
		}
	}

	/** The share of the box's corners and centre that the centre sees without a block between. */
	private float exposure(Vec3d centre, AxisAlignedBB bb)
	{
		int seen = 0;
		for (int i = 0; i < 9; i++)
		{
			// Minecraft samples a grid over the box whose density grows with its size; these nine
			// fixed points differ.
			Vec3d p = i == 8 ? new Vec3d((bb.field_72340_a + bb.field_72336_d) / 2, (bb.field_72338_b + bb.field_72337_e) / 2, (bb.field_72339_c + bb.field_72334_f) / 2) : new Vec3d((i & 1) == 0 ? bb.field_72340_a : bb.field_72336_d, (i & 2) == 0 ? bb.field_72338_b : bb.field_72337_e, (i & 4) == 0 ? bb.field_72339_c : bb.field_72334_f);
			if (this.world.func_72933_a(p, centre) == null)
			{
				++seen;
			}
		}
		return seen / 9.0F;
	}

	/** doExplosionB: breaks the marked blocks (drops first, where the block allows) when the terrain is damaged */
	public void func_77279_a(boolean spawnParticles)
	{
		// Minecraft plays the explosion sound and spawns particles here; spawnParticles is
		// ignored.
		if (!this.damagesTerrain)
		{
			return;
		}
		for (BlockPos pos : this.affectedBlockPositions)
		{
			IBlockState state = this.world.func_180495_p(pos);
			Block block = state.func_177230_c();
			if (block != Blocks.field_150350_a)
			{
				if (block.func_149659_a(this) && this.world.func_82736_K().func_82766_b("doTileDrops"))
				{
					block.func_180653_a(this.world, pos, state, 1.0F / this.size, 0);
				}
				block.onBlockExploded(this.world, pos, this);
			}
		}
	}

	/** getExplosivePlacedBy */
	@Nullable
	public EntityLivingBase func_94613_c()
	{
		return this.exploder instanceof EntityLivingBase ? (EntityLivingBase) this.exploder : null;
	}

}
