package lyon.mod.entity.bullet;

import lyon.mod.entity.EntityProjectile;
import lyon.mod.utils.Utils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Rifle bullet: flies along its yaw and pitch with a slight drop, damages the first entity in its
 * path and ends on a block or after its lifetime in ticks.
 */
public class EntityBullet extends EntityProjectile
{
	private static final float DAMAGE = 12.0F;
	private static final double GRAVITY = 0.01D;

	private EntityLivingBase shooter;
	private int lifetime = 600;

	public EntityBullet(World worldIn)
	{
		super(worldIn, 0.1F);
	}

	public EntityBullet(World worldIn, double x, double y, double z, double velocity, float yaw, float pitch, int lifetime, EntityPlayer shooter)
	{
		this(worldIn);
		this.launch(x, y, z, velocity, yaw, pitch);
		this.lifetime = lifetime;
		this.shooter = shooter;
	}

	@Override
	public void func_70071_h_()
	{
		if(this.fall(this.lifetime, GRAVITY, this.shooter, DAMAGE))
		{
			// The bullet faces along its flight.
			Vec3d motion = new Vec3d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
			if(motion.func_72433_c() > 0.0D)
			{
				this.field_70126_B = this.field_70177_z;
				this.field_70127_C = this.field_70125_A;
				this.func_70101_b((float) Math.toDegrees(Utils.yawVecAbsolute(motion)), (float) Math.toDegrees(Utils.pitchVecAbsolute(motion)));
			}
		}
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
