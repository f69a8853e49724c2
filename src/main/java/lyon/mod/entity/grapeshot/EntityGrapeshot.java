package lyon.mod.entity.grapeshot;

import java.util.List;

import lyon.mod.entity.cannon.EntityCannon;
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
 * One pellet of a cannon's grapeshot load: falls like the shell, damages the first entity in its
 * path and ends on a block. Cannons are passed over for the first ticks, as the pellets start
 * beside the barrel.
 */
public class EntityGrapeshot extends Entity
{
	private static final float DAMAGE = 5.0F;
	private static final int LIFETIME = 200;

	private EntityLivingBase shooter;

	public EntityGrapeshot(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.15F, 0.15F);
		this.field_70145_X = true;
	}

	public EntityGrapeshot(World worldIn, double x, double y, double z, float velocity, float yaw, float pitch, EntityPlayer shooter)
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
		this.shooter = shooter;
	}

	@Override
	public void func_70071_h_()
	{
		if(!this.field_70170_p.field_72995_K && !this.field_70128_L)
		{
			if(this.field_70173_aa > LIFETIME)
			{
				this.func_70106_y();
				return;
			}

			this.field_70181_x -= 0.02943D;
			this.field_70133_I = true;
			this.checkForCollision();
		}

		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
	}

	private void checkForCollision()
	{
		List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y));
		Entity nearest = null;

		for(Entity e : list)
		{
			if(e == this.shooter || !e.func_70067_L() || e instanceof EntityGrapeshot || (this.field_70173_aa <= 3 && e instanceof EntityCannon))
			{
				continue;
			}
			if(nearest == null || Utils.getEntityDist(this, e) < Utils.getEntityDist(this, nearest))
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
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
	}
}
