/*
 * A gravity-driven explosive projectile. The constructors turn a speed plus yaw and pitch into a
 * velocity vector. Each server tick the shell is pulled downward, checks the region it is about to
 * sweep for entities and then for block boxes, and on the first hit explodes with strength 4 and
 * removes itself; an entity hit also takes 10 damage attributed to the shell and its shooter. The
 * shooter is held both as a live reference and as a name: the name is refreshed from the live
 * shooter before every NBT save or spawn packet, and resolved back through Utils.getShooter on
 * load or client spawn.
 */
package lyon.mod.entity.high_explosive_shell;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.mobile_cannon.EntityMobileCannon;
import lyon.mod.utils.AOMConfig;
import lyon.mod.utils.Utils;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

public class EntityHighExplosiveShell extends Entity implements IEntityAdditionalSpawnData
{
	/**
	 * A fixed 0.5 cube; the base constructor takes the width from its x span and the height from
	 * its y span.
	 */
	private static final AxisAlignedBB SHELL_AXIS_ALIGNED_BB = new AxisAlignedBB(0.0, 0.0, 0.0, 0.5, 0.5, 0.5);

	private String shooterName = "";

	private EntityLivingBase shooter;

	public EntityHighExplosiveShell(World worldIn) 
	{
		super(worldIn);
		this.func_70105_a((float)(SHELL_AXIS_ALIGNED_BB.field_72336_d - SHELL_AXIS_ALIGNED_BB.field_72340_a), (float)(SHELL_AXIS_ALIGNED_BB.field_72337_e - SHELL_AXIS_ALIGNED_BB.field_72338_b));
	}

	public EntityHighExplosiveShell(World worldIn, double x, double y, double z) 
	{
		this(worldIn);
		this.func_70107_b(x, y, z);
	}

	public EntityHighExplosiveShell(World worldIn, double x, double y, double z, double xVel, double yVel, double zVel) 
	{
		this(worldIn, x, y, z);

		// Velocity is added only on the server instance, so a client-side instance built with this
		// constructor starts at rest.
		if(!this.field_70170_p.field_72995_K) 
		{
			this.func_70024_g(xVel, yVel, zVel);
		}
	}

	public EntityHighExplosiveShell(World worldIn, double x, double y, double z, double velocity, float yaw, float pitch) 
	{
		// Converts speed and angles to components: x = -sin(yaw)·cos(pitch)·v, y = -sin(pitch)·v,
		// z = cos(yaw)·cos(pitch)·v. For yaw 90, pitch 0 and v 2 this gives (-2, 0, 0). A positive
		// pitch makes y negative, so the shell is aimed downward.
		this(worldIn, x, y, z, -MathHelper.func_76126_a((float) Math.toRadians(Utils.modulo(yaw, 360.0))) * MathHelper.func_76134_b((float) Math.toRadians(Utils.modulo(pitch, 360.0))) * velocity, -MathHelper.func_76126_a((float) Math.toRadians(Utils.modulo(pitch, 360.0))) * velocity, MathHelper.func_76134_b((float) Math.toRadians(Utils.modulo(yaw, 360.0))) * MathHelper.func_76134_b((float) Math.toRadians(Utils.modulo(pitch, 360.0))) * velocity);

		// The previous angles are copied from the current fields before the call below sets the
		// new yaw and pitch, so they hold whatever this instance had beforehand.
		this.field_70126_B = (float) Utils.modulo(this.field_70177_z, 360.0);
		this.field_70127_C = (float) Utils.modulo(this.field_70125_A, 360.0);

		this.func_70101_b((float) Utils.modulo(yaw, 360.0), (float) Utils.modulo(pitch, 360.0));
	}

	public EntityHighExplosiveShell(World worldIn, double x, double y, double z, double velocity, float yaw, float pitch, EntityPlayer shooter) 
	{
		this(worldIn, x, y, z, velocity, yaw, pitch);
		this.shooter = shooter;
		this.field_70145_X = true;
	}

	public void func_70071_h_() 
	{
		if(!this.field_70170_p.field_72995_K && !this.field_70128_L) 
		{
			// Constant downward acceleration of 0.02943 per server tick while alive; after 10
			// ticks from rest the vertical speed is about -0.294.
			this.field_70181_x += -0.02943D;

			this.field_70133_I = true;
		}

		if(!this.field_70170_p.field_72995_K) 
		{
			// Entities are checked before blocks, so when both lie in the swept region the entity
			// takes the damage; once the entity check has removed the shell, the block check
			// returns at once and no second explosion occurs.
			this.checkForEntityCollision();
			this.checkForBlockCollision();
		}

		// The start-of-tick position is saved before moving, so it stays available alongside the
		// new position.
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;

		this.func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);

		// Faces the direction of travel. Pitch is asin(-vy/|v|) in degrees, so a velocity of (0,
		// -1, 1.732) with length 2 gives 30 degrees; yaw comes from Utils.getATanWithOffset of -vx
		// and vz.
		this.func_70101_b((float) Math.toDegrees(Utils.getATanWithOffset(-this.field_70159_w, this.field_70179_y)), (float) Math.toDegrees(Math.asin(-this.field_70181_x / Utils.vectorLength(this.field_70159_w, this.field_70181_x, this.field_70179_y))));
	}

	public void checkForEntityCollision() 
	{
		if(!this.field_70128_L) 
		{
			// Searches the bounding box stretched by this tick's velocity, so entities the shell
			// would pass through during the move are found before it happens.
			List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y));

			if(list != null) 
			{
				Entity nearest = null;

				for(Entity e : list) 
				{
					// For the first 3 ticks cannon entities are skipped, so a shell spawned at a
					// cannon does not detonate on it.
					if(this.field_70173_aa <= 3 && (e instanceof EntityCannon || e instanceof EntityMobileCannon)) 
					{
						continue;
					}

					// Keeps the candidate with the smallest Utils.getEntityDist; on a tie the
					// earlier candidate is kept.
					if(nearest == null) 
					{
						nearest = e;
					} 
					else 
					{
						if(Utils.getEntityDist(this, e) < Utils.getEntityDist(this, nearest)) 
						{
							nearest = e;
						}
					}
				}

				if(nearest != null) 
				{
					nearest.func_70097_a(DamageSource.func_188403_a(this, this.shooter), 10.0F);

					this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 4.0F, true);

					this.func_70106_y();

					return;
				}
			}
		}
	}

	public void checkForBlockCollision() 
	{
		if(!this.field_70128_L) 
		{
			List<AxisAlignedBB> list = this.field_70170_p.func_184144_a(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y));

			// Any collision box in the swept region triggers detonation, but only once
			// field_70173_aa exceeds 1, so block contact on the first tick is ignored.
			if(list != null && !list.isEmpty() && this.field_70173_aa > 1) 
			{
				this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 4.0F, true);

				this.func_70106_y();

				return;
			}
		}
	}

	public boolean func_70104_M() 
	{
		return false;
	}

	public void func_174812_G() 
	{
		if(!this.field_70170_p.field_72995_K && !this.field_70128_L) 
		{
			this.func_70106_y();
		}
	}

	public boolean func_70112_a(double distance) 
	{
		// Anything within 200 counts as in range. The method below passes in the straight-line
		// distance, so an offset of (120, 0, 160) is exactly 200 and still counts.
		if(distance <= 200.0) 
		{
			return true;
		}

		return false;
	}

	public boolean func_145770_h(double x, double y, double z) 
	{
		double dx = this.field_70165_t - x;
		double dy = this.field_70163_u - y;
		double dz = this.field_70161_v - z;

		return this.func_70112_a(Math.sqrt(dx * dx + dy * dy + dz * dz));
	}

	@Override
	public boolean func_174816_a(Explosion explosionIn, World worldIn, BlockPos pos, IBlockState blockStateIn, float explosionStrength) 
	{
		// Each block the explosion would affect is destroyed only if the shouldShellDestroyBlocks
		// config flag is set; otherwise blocks are kept.
		return AOMConfig.shouldShellDestroyBlocks;
	}

	/**
	 * No synced data parameters are registered for the shell.
	 */
	protected void func_70088_a() 
	{
	}

	protected void func_70037_a(NBTTagCompound compound) 
	{
		// A missing key leaves both the stored name and the shooter unchanged.
		if(compound.func_74764_b("OwnerName")) 
		{
			this.shooterName = compound.func_74779_i("OwnerName");

			this.shooter = Utils.getShooter(this.shooterName, this);
		}
	}

	protected void func_70014_b(NBTTagCompound compound) 
	{
		// The name is refreshed from the live shooter first; with no shooter, the last known name
		// (empty by default) is written.
		if(this.shooter != null) 
		{
			this.shooterName = this.shooter.func_70005_c_();
		}

		compound.func_74782_a("OwnerName", new NBTTagString(this.shooterName));
	}

	@Override
	public void writeSpawnData(ByteBuf buffer) 
	{
		if(this.shooter != null) 
		{
			this.shooterName = this.shooter.func_70005_c_();
		}

		// Spawn data carries only the shooter name, wrapped in a compound so that readSpawnData
		// can use the same key check as the NBT loader.
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a("OwnerName", this.shooterName);

		ByteBufUtils.writeTag(buffer, nbt);
	}

	@Override
	public void readSpawnData(ByteBuf additionalData) 
	{
		// Runs on the receiving side of the spawn packet; resolving the name gives that side its
		// own shooter reference.
		NBTTagCompound nbt = ByteBufUtils.readTag(additionalData);

		if(nbt.func_74764_b("OwnerName")) 
		{
			this.shooterName = nbt.func_74779_i("OwnerName");

			this.shooter = Utils.getShooter(this.shooterName, this);
		}
	}
}
