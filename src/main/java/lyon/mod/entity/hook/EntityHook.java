/*
 * A grappling hook projectile bound to one hand side of a player's IODMGear capability; the
 * shooter constructor registers the hook with the gear and launches it along yaw and pitch. Each
 * tick a free hook ray-traces along its motion for blocks and entities. If a block is hit first,
 * the hook anchors: it records the block and its position, sets the synced ISINBLOCK flag and
 * reports the cable length to the gear. If an entity is hit first, the hook is removed. A free
 * hook farther than AOMConfig.maxCableLength from its shooter is also removed, as is an anchored
 * hook whose block changes, and removal clears the gear's hook for that side.
 */
package lyon.mod.entity.hook;

import java.util.List;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.utils.AOMConfig;
import lyon.mod.utils.Utils;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityHook extends EntityArrow 
{
	/**
	 * An instance-level 0.25 cube, used only for the size set in the base constructor.
	 */
	private final AxisAlignedBB HOOK_AXIS_ALIGNED_BB = new AxisAlignedBB(0.0,
			0.0, 0.0, 0.25, 0.25, 0.25);

	/**
	 * Synced flag telling both sides whether the hook is anchored; only the server writes it, and
	 * clients read it through isHookInBlock.
	 */
	private static DataParameter<Boolean> ISINBLOCK = EntityDataManager
			.func_187226_a(EntityHook.class, DataSerializers.field_187198_h);

	private Entity shooter;
	private EnumHandSide side;
	/**
	 * The anchor position and the block found there at impact, compared each tick to detect that
	 * the block has changed.
	 */
	private BlockPos blockHitPos;
	private Block blockHit;

	public EntityHook(World worldIn) 
	{
		super(worldIn);
		this.func_70105_a((float)(HOOK_AXIS_ALIGNED_BB.field_72336_d - HOOK_AXIS_ALIGNED_BB.field_72340_a), (float)(HOOK_AXIS_ALIGNED_BB.field_72337_e - HOOK_AXIS_ALIGNED_BB.field_72338_b));
		this.field_70145_X = true;
	}

	public EntityHook(World worldIn, double x, double y, double z) 
	{
		this(worldIn);
		this.func_70107_b(x, y, z);
	}

	public EntityHook(World worldIn, double x, double y, double z, float yaw, float pitch) 
	{
		this(worldIn, x, y, z);

		this.field_70126_B = yaw;
		this.field_70127_C = pitch;

		this.func_70101_b(yaw, pitch);
	}

	public EntityHook(World worldIn, double x, double y, double z, double velocity, float yaw, float pitch, EntityPlayer shooter, EnumHandSide side) 
	{
		this(worldIn, x, y, z, yaw, pitch);
		this.shooter = shooter;

		// Registers this hook on the gear for the given side before the side field is stored; the
		// cast relies on the parameter being a player.
		IODMGear odm_gear = Utils.getODMGear((EntityPlayer) this.shooter);

		if(odm_gear != null) 
		{
			odm_gear.setHook(this, side);
		}

		this.side = side;

		// Velocity from speed and angles: x = -sin(yaw)·cos(pitch)·v, y = -sin(pitch)·v, z =
		// cos(yaw)·cos(pitch)·v, so yaw 0, pitch 0 and v 3 give (0, 0, 3). Unlike the shell, this
		// is added on both sides.
		this.func_70024_g(-MathHelper.func_76126_a((float) Math.toRadians(Utils.modulo(yaw, 360.0))) * MathHelper.func_76134_b((float) Math.toRadians(Utils.modulo(pitch, 360.0))) * velocity,
				-MathHelper.func_76126_a((float) Math.toRadians(Utils.modulo(pitch, 360.0))) * velocity,
				MathHelper.func_76134_b((float) Math.toRadians(Utils.modulo(yaw, 360.0))) * MathHelper.func_76134_b((float) Math.toRadians(Utils.modulo(pitch, 360.0))) * velocity);
	}

	public void func_70071_h_() 
	{
		// The previous position is saved before any change to the motion, so the move at the end
		// of the tick starts from here.
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;

		if(!this.field_70128_L) 
		{
			// Cable check between the hook's centre (half its height above its position) and a
			// point 0.8125 above the shooter, or 0.5992 when func_70093_af is true. A free hook
			// beyond maxCableLength is removed; anchored hooks skip this check.
			if(this.shooter != null && !this.isHookInBlock() && Utils.vecDist(this.func_174791_d().func_72441_c(0.0, this.field_70131_O / 2, 0.0), this.shooter.func_174791_d().func_72441_c(0.0, 0.8125 - (this.shooter.func_70093_af() ? 0.2133 : 0.0), 0.0)) > AOMConfig.maxCableLength) 
			{
				this.func_70106_y();
			}

			if(!this.isHookInBlock()) 
			{
				this.checkForCollision();
			} 
			else 
			{
				// While anchored, motion is zeroed each tick so the move below leaves the hook in
				// place.
				this.field_70159_w = 0.0D;
				this.field_70181_x = 0.0D;
				this.field_70179_y = 0.0D;

				this.func_70018_K();

				if(this.blockHitPos != null) 
				{
					IBlockState state = this.field_70170_p.func_180495_p(this.blockHitPos);

					// The stored block is compared by identity with whatever is at the anchor now.
					// Any change, such as the block becoming air, removes the hook, but only on
					// the server.
					if(this.blockHit != state.func_177230_c() && !this.field_70170_p.field_72995_K) 
					{
						this.func_70106_y();
					}
				}
			}
		}

		// Runs every tick, even after removal was requested above. It applies either the flight
		// motion or the shortened motion set by checkForCollision.
		this.func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
	}

	public void checkForCollision() 
	{
		// The block ray trace covers only the segment from the current position to position plus
		// motion, that is, this tick's travel.
		RayTraceResult resultBlock = this.field_70170_p.func_147447_a(this.func_174791_d(), this.func_174791_d().func_72441_c(this.field_70159_w, this.field_70181_x, this.field_70179_y), false, true, false);
		RayTraceResult resultEntity = this.rayTraceEntity();

		// -1 marks "no hit" for each kind, since real distances are never negative.
		float distBlock = -1.0F;
		float distEntity = -1.0F;

		if(resultBlock != null && resultBlock.field_72307_f != null) 
		{
			distBlock = (float) Math.sqrt((resultBlock.field_72307_f.field_72450_a - this.field_70165_t) * (resultBlock.field_72307_f.field_72450_a - this.field_70165_t) + (resultBlock.field_72307_f.field_72448_b - this.field_70163_u) * (resultBlock.field_72307_f.field_72448_b - this.field_70163_u) + (resultBlock.field_72307_f.field_72449_c - this.field_70161_v) * (resultBlock.field_72307_f.field_72449_c - this.field_70161_v));
		}

		if(resultEntity != null && resultEntity.field_72308_g != null) 
		{
			distEntity = (float) Utils.getEntityDist(this, resultEntity.field_72308_g);
		}

		// The nearer hit wins: the block when no entity was hit or the entity lies beyond it.
		if(distBlock >= 0.0F && (distEntity < 0.0F || distEntity > distBlock)) 
		{
			IBlockState state = this.field_70170_p.func_180495_p(resultBlock.func_178782_a());

			if(state != null) 
			{
				if(!this.field_70170_p.field_72995_K) 
				{
					// Only the server writes the flag; clients learn it through data sync, which
					// is why isHookInBlock reads the data manager rather than a plain field.
					this.field_70180_af.func_187227_b(ISINBLOCK, true);
				}

				this.blockHitPos = resultBlock.func_178782_a();
				this.blockHit = this.field_70170_p.func_180495_p(this.blockHitPos).func_177230_c();

				// Motion becomes the vector to the hit point, then is shortened by 0.05 along its
				// own direction so the hook stops just short of the surface. A hit 2.0 away on x
				// gives motion (1.95, 0, 0).
				this.field_70159_w = (float) (resultBlock.field_72307_f.field_72450_a - this.field_70165_t);
				this.field_70181_x = (float) (resultBlock.field_72307_f.field_72448_b - this.field_70163_u);
				this.field_70179_y = (float) (resultBlock.field_72307_f.field_72449_c - this.field_70161_v);

				float length = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);

				this.field_70159_w -= this.field_70159_w / length * 0.05F;
				this.field_70181_x -= this.field_70181_x / length * 0.05F;
				this.field_70179_y -= this.field_70179_y / length * 0.05F;

				// Called after the shortening, so the reported cable length is measured from where
				// the hook will rest after this tick's move.
				this.onBlockHit();

				this.func_70018_K();
			} 
			else 
			{
				if(!this.field_70170_p.field_72995_K) 
				{
					this.func_70106_y();
				}
			}

		} 
		else if(distBlock >= 0.0F && distEntity >= 0.0F && distEntity < distBlock || distEntity >= 0.0F) 
		{
			if(!this.field_70170_p.field_72995_K) 
			{
				this.func_70106_y();
			}
		}
	}

	public RayTraceResult rayTraceEntity() 
	{
		if(!this.field_70128_L) 
		{
			// Candidates come from the bounding box stretched by the motion; the query excludes
			// this hook itself.
			List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y));

			if(list != null) 
			{
				Entity nearest = null;

				for(Entity e : list) 
				{
					// Skips the shooter during the first 3 ticks so a freshly fired hook does not
					// hit its owner, and skips every EntityArrow, which includes other hooks.
					if(e.equals(this.shooter) && this.field_70173_aa <= 3 || e instanceof EntityArrow) 
					{
						continue;
					}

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
					// Wraps the nearest entity, judged by Utils.getEntityDist, in a result so that
					// checkForCollision can measure its distance.
					return new RayTraceResult(nearest);
				}
			}
		}

		return null;
	}

	public void onBlockHit() 
	{
		// Only the server updates the gear, and only when the shooter is a player.
		if(!this.field_70170_p.field_72995_K && this.shooter != null && this.shooter instanceof EntityPlayer) 
		{
			IODMGear odm_gear = Utils.getODMGear((EntityPlayer) this.shooter);

			if(odm_gear != null) 
			{
				// Cable length is the distance from the hook's centre at its post-move position to
				// the shooter point (0.8125 up, or 0.5992 when func_70093_af is true), stored for
				// this hook's side.
				odm_gear.setCableLength(this.side, (float) Utils.vecDist(this.func_174791_d().func_72441_c(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72441_c(0.0, this.field_70131_O / 2, 0.0), this.shooter.func_174791_d().func_72441_c(0.0, 0.8125 - (this.shooter.func_70093_af() ? 0.2133 : 0.0), 0.0)));
			}
		}
	}

	public boolean isHookInBlock() 
	{
		return this.field_70180_af.func_187225_a(ISINBLOCK);
	}

	public void setShooter(Entity shooter)
	{
		this.shooter = shooter;
	}
	
	@Override
	public void onRemovedFromWorld() 
	{
		super.onRemovedFromWorld();

		// Frees the side on the gear so it no longer refers to a hook that has left the world.
		if(this.shooter != null && this.shooter instanceof EntityPlayer) 
		{
			IODMGear odm_gear = Utils.getODMGear((EntityPlayer) this.shooter);

			if(odm_gear != null) 
			{
				odm_gear.setHook(null, this.side);
			}
		}
	}

	@Override
	protected ItemStack func_184550_j() 
	{
		return null;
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

	/**
	 * Same 200-block rule as the shell; the next method feeds it the straight-line distance to the
	 * given point.
	 */
	public boolean func_70112_a(double distance) 
	{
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
	protected void func_70088_a() 
	{
		// The parent registers its own data parameters first; ISINBLOCK starts false, so a new
		// hook is free.
		super.func_70088_a();
		this.field_70180_af.func_187214_a(ISINBLOCK, false);
	}

	@Override
	public NBTTagCompound func_189511_e(NBTTagCompound compound) 
	{
		return null;
	}

	/**
	 * With this and the empty read and write overrides below, none of the hook's fields (shooter,
	 * side, anchor) are written or read through NBT.
	 */
	@Override
	public boolean func_70039_c(NBTTagCompound compound) 
	{
		return false;
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) 
	{
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) 
	{
	}
}
