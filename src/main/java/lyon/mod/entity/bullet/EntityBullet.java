package lyon.mod.entity.bullet;

import java.util.List;

import lyon.mod.utils.Utils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Rifle bullet: flies along its yaw and pitch with a slight drop, damages the first entity in its
 * path and ends on a block or after its lifetime in ticks.
 */
public class EntityBullet extends Entity
{
	private static final float DAMAGE = 12.0F;
	private static final double GRAVITY = 0.01D;

	private EntityLivingBase shooter;
	private int lifetime = 600;

	public EntityBullet(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.1F, 0.1F);
		this.field_70145_X = true;
	}

	public EntityBullet(World worldIn, double x, double y, double z, double velocity, float yaw, float pitch, int lifetime, EntityPlayer shooter)
	{
		this(worldIn);
		this.func_70107_b(x, y, z);
		this.func_70101_b((float) Utils.modulo(yaw, 360.0D), (float) Utils.modulo(pitch, 360.0D));
		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;
		double yawRad = Math.toRadians(this.field_70177_z);
		double pitchRad = Math.toRadians(this.field_70125_A);
		this.field_70159_w = -Math.sin(yawRad) * Math.cos(pitchRad) * velocity;
		this.field_70181_x = -Math.sin(pitchRad) * velocity;
		this.field_70179_y = Math.cos(yawRad) * Math.cos(pitchRad) * velocity;
		this.lifetime = lifetime;
		this.shooter = shooter;
	}

	@Override
	public void func_70071_h_()
	{
		if(!this.field_70170_p.field_72995_K && !this.field_70128_L)
		{
			if(this.field_70173_aa > this.lifetime)
			{
				this.func_70106_y();
				return;
			}

			this.field_70181_x -= GRAVITY;
			this.field_70133_I = true;
			this.checkForCollision();
		}

		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);

		// The bullet faces along its flight.
		Vec3d motion = new Vec3d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		if(motion.func_72433_c() > 0.0D)
		{
			this.field_70126_B = this.field_70177_z;
			this.field_70127_C = this.field_70125_A;
			this.func_70101_b((float) Math.toDegrees(Utils.yawVecAbsolute(motion)), (float) Math.toDegrees(Utils.pitchVecAbsolute(motion)));
		}
	}

	/**
	 * The nearest entity in the path of this tick is hit before any block.
	 */
	private void checkForCollision()
	{
		List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y));
		Entity nearest = null;

		for(Entity e : list)
		{
			if(e != this.shooter && e.func_70067_L() && (nearest == null || Utils.getEntityDist(this, e) < Utils.getEntityDist(this, nearest)))
			{
				nearest = e;
			}
		}

		if(nearest != null)
		{
			nearest.func_70097_a(DamageSource.func_188403_a(this, this.shooter), DAMAGE);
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

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		this.lifetime = compound.func_74762_e("Lifetime");
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74768_a("Lifetime", this.lifetime);
	}
}
