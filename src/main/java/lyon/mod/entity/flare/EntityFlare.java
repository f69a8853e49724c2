/*
 * Flare projectile that burns for a set number of ticks. On the client it only spawns a smoke
 * particle each tick, tinted by meta. On the server it ages out, slows its motion and pulls it
 * down, then pins itself to the first block on its path. Both sides then move it by its motion.
 * Lifetime and meta are saved to NBT and sent in the spawn data, so the client has the smoke
 * colour.
 */
package lyon.mod.entity.flare;

import io.netty.buffer.ByteBuf;

import lyon.mod.Main;
import lyon.mod.entity.EntityProjectile;
import lyon.mod.utils.enums.EnumParticles;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

/**
 * Signal flare: rises along its yaw and pitch, slowly falls back, stops on the first block it
 * meets and trails smoke in the colour of its type (the flare item's meta) until its lifetime in
 * ticks is over.
 */
public class EntityFlare extends EntityProjectile implements IEntityAdditionalSpawnData
{
	/**
	 * Subtracted from the vertical motion after drag, so a falling flare settles at a fall speed
	 * of 1 block a tick: v = 0.99v - 0.01 holds at v = -1.
	 */
	private static final double GRAVITY = 0.01D;
	private static final double DRAG = 0.99D;

	/**
	 * Used when the entity is built from the world alone; NBT or spawn data overwrites it.
	 */
	private int lifetime = 125;
	private int meta = 0;

	public EntityFlare(World worldIn)
	{
		super(worldIn, 0.25F);
	}

	public EntityFlare(World worldIn, double x, double y, double z, double velocity, float yaw, float pitch, int lifetime, int meta, EntityPlayer shooter)
	{
		this(worldIn);
		this.launch(x, y, z, velocity, yaw, pitch);
		this.lifetime = lifetime;
		this.meta = meta;
	}

	@Override
	public void func_70071_h_()
	{
		// Client side draws only the smoke: a small sideways drift of up to ±0.01 and a rise of
		// 0.02, at half the flare's height.
		if(this.field_70170_p.field_72995_K)
		{
			Main.proxy.spawnParticle(EnumParticles.EnumAOMParticleTypes.FLARE_SMOKE, this.field_70170_p, this.field_70165_t, this.field_70163_u + this.field_70131_O / 2.0F, this.field_70161_v, (float) (Math.random() - 0.5D) * 0.02F, 0.02F, (float) (Math.random() - 0.5D) * 0.02F, this.meta);
		}
		else if(!this.field_70128_L)
		{
			// With a lifetime of 125, the flare is removed on the tick its count reaches 126; the
			// return skips the move.
			if(this.field_70173_aa > this.lifetime)
			{
				this.func_70106_y();
				return;
			}

			this.field_70159_w *= DRAG;
			// Example: a vertical motion of 0.5 becomes 0.5 * 0.99 - 0.01 = 0.485.
			this.field_70181_x = this.field_70181_x * DRAG - GRAVITY;
			this.field_70179_y *= DRAG;

			// The flare stops where its path meets a block and stays there.
			Vec3d pos = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
			// Traces from the current position to where this tick's motion would take it, so the
			// flare cannot pass through a block in one step.
			RayTraceResult r = this.field_70170_p.func_72933_a(pos, pos.func_72441_c(this.field_70159_w, this.field_70181_x, this.field_70179_y));
			if(r != null && r.field_72313_a == RayTraceResult.Type.BLOCK)
			{
				this.func_70107_b(r.field_72307_f.field_72450_a, r.field_72307_f.field_72448_b, r.field_72307_f.field_72449_c);
				this.field_70159_w = 0.0D;
				this.field_70181_x = 0.0D;
				this.field_70179_y = 0.0D;
			}
			// Marks the changed motion so it is sent on to clients.
			this.field_70133_I = true;
		}

		// Runs on both sides; once the motion has been zeroed on a hit, this leaves the flare
		// where it was pinned.
		this.moveByMotion();
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		// A missing key reads as 0, and a lifetime of 0 removes the flare on its next server tick.
		this.lifetime = compound.func_74762_e("Lifetime");
		this.meta = compound.func_74762_e("Meta");
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74768_a("Lifetime", this.lifetime);
		compound.func_74768_a("Meta", this.meta);
	}

	@Override
	public void writeSpawnData(ByteBuf buffer)
	{
		// Written in the same order readSpawnData reads: lifetime, then meta.
		buffer.writeInt(this.lifetime);
		buffer.writeInt(this.meta);
	}

	@Override
	public void readSpawnData(ByteBuf additionalData)
	{
		this.lifetime = additionalData.readInt();
		this.meta = additionalData.readInt();
	}
}
