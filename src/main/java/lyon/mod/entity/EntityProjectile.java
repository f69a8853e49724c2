package lyon.mod.entity;

import java.util.List;

import lyon.mod.utils.Utils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * A small projectile without collision (bullet, grapeshot pellet, flare): launched along a yaw and
 * pitch and moved by its motion each tick; what it meets is checked by the projectile itself.
 */
public abstract class EntityProjectile extends Entity
{
	public EntityProjectile(World worldIn, float size)
	{
		super(worldIn);
		this.func_70105_a(size, size);
		this.field_70145_X = true;
	}

	/**
	 * Places the projectile at x, y, z facing yaw and pitch (each taken modulo 360) and gives it
	 * the velocity along that facing.
	 */
	protected void launch(double x, double y, double z, double velocity, float yaw, float pitch)
	{
		this.func_70107_b(x, y, z);
		this.func_70101_b((float) Utils.modulo(yaw, 360.0D), (float) Utils.modulo(pitch, 360.0D));
		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;
		double yawRad = Math.toRadians(this.field_70177_z);
		double pitchRad = Math.toRadians(this.field_70125_A);
		this.field_70159_w = -Math.sin(yawRad) * Math.cos(pitchRad) * velocity;
		this.field_70181_x = -Math.sin(pitchRad) * velocity;
		this.field_70179_y = Math.cos(yawRad) * Math.cos(pitchRad) * velocity;
	}

	protected void moveByMotion()
	{
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
	}

	/**
	 * One tick of a falling shot. On the server it dies once older than lifetime, and then stops
	 * here and returns false; else it falls by gravity and the nearest entity in the path of this
	 * tick that canHit takes the damage before any block, either ending the shot. Then it moves.
	 */
	protected boolean fall(int lifetime, double gravity, EntityLivingBase shooter, float damage)
	{
		if(!this.field_70170_p.field_72995_K && !this.field_70128_L)
		{
			if(this.field_70173_aa > lifetime)
			{
				this.func_70106_y();
				return false;
			}

			this.field_70181_x -= gravity;
			this.field_70133_I = true;
			this.hitInPath(shooter, damage);
		}

		this.moveByMotion();
		return true;
	}

	private void hitInPath(EntityLivingBase shooter, float damage)
	{
		List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y));
		Entity nearest = null;

		for(Entity e : list)
		{
			if(e != shooter && this.canHit(e) && (nearest == null || Utils.getEntityDist(this, e) < Utils.getEntityDist(this, nearest)))
			{
				nearest = e;
			}
		}

		if(nearest != null)
		{
			nearest.func_70097_a(DamageSource.func_188403_a(this, shooter), damage);
			this.func_70106_y();
			return;
		}

		Vec3d pos = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		RayTraceResult r = this.field_70170_p.func_72933_a(pos, pos.func_72441_c(this.field_70159_w, this.field_70181_x, this.field_70179_y));
		if(r != null && r.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			this.func_70106_y();
		}
	}

	protected boolean canHit(Entity e)
	{
		return e.func_70067_L();
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
	}
}
