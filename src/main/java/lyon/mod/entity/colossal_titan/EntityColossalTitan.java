package lyon.mod.entity.colossal_titan;

import lyon.mod.entity.entity_part.EntityPart;
import lyon.mod.utils.Utils;
import lyon.mod.utils.interfaces.IEntityMultiPart;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.IMob;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * The largest titan, built like the other titans: a body with one separate head part that is
 * spawned with it and removed with it. Its model is drawn at 0.267857 blocks a unit: the body is
 * 64 units wide and the head spans 52 to 60.5 blocks up.
 */
public class EntityColossalTitan extends EntityLiving implements IEntityMultiPart, IMob
{
	/**
	 * Built on the first render, through the client Minecraft instance; only the client renders,
	 * so a server loads this class without the client.
	 */
	private static RenderColossalTitan render;

	private float lastTicksExisted;
	private EntityPart head;
	private EntityPart[] parts;
	private int phase = 0;

	public EntityColossalTitan(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(17.0F, 60.5F);
		this.head = new EntityPart(this.field_70170_p, this, 8.5F, 8.5F, 0.0F, 52.0F, 0.0F, 200.0D, true);
		this.parts = new EntityPart[] {this.head};
		this.lastTicksExisted = 0.0F;
		this.field_70158_ak = true;
		this.field_70170_p.func_72838_d(this.head);
	}

	@Override
	public void render(float partialTicks)
	{
		if(render == null)
		{
			render = new RenderColossalTitan(Minecraft.func_71410_x().func_175598_ae());
		}
		render.func_76986_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, partialTicks);
	}

	@Override
	public void func_70071_h_()
	{
		// The living entity's update: movement, gravity and the hurt-resistance countdown.
		super.func_70071_h_();
		if(this.func_110143_aJ() <= 0.0F)
		{
			this.func_70106_y();
		}

		this.applyPhase();

		// Parts follow the body position plus their offsets; only the head takes the head yaw
		// and pitch.
		for(EntityPart p : this.parts)
		{
			float yaw = this.field_70177_z;
			float pitch = 0.0F;
			if(p.equals(this.head))
			{
				yaw = this.field_70759_as;
				pitch = this.field_70125_A;
			}
			p.func_70012_b(this.field_70165_t + p.xOff, this.field_70163_u + p.yOff, this.field_70161_v + p.zOff, yaw, pitch);
			p.func_70071_h_();
		}
	}

	public void applyPhase()
	{
		// Phase 0 turns toward the closest player within 20 blocks.
		if(this.phase == 0)
		{
			this.lookAtEntity(this.field_70170_p.func_184136_b(this, 20.0D));
		}
	}

	public void lookAtEntity(Entity e)
	{
		if(e != null)
		{
			float yaw = this.field_70177_z;
			Vec3d vec = new Vec3d(e.field_70165_t - this.field_70165_t, e.field_70163_u + e.func_70047_e() - (this.field_70163_u + this.func_70047_e()), e.field_70161_v - this.field_70161_v);
			float yawhead = 360.0F - (float) Utils.modulo((float) Math.toDegrees(Utils.getATanWithOffset(vec.field_72450_a, vec.field_72449_c)) + yaw, 360.0F);
			float pitch = ((float) Math.toDegrees(Utils.getATanWithOffset(vec.field_72448_b, Math.sqrt(vec.field_72450_a * vec.field_72450_a + vec.field_72449_c * vec.field_72449_c)))) % 360.0F;

			// Past 45 degrees either way the body turns 10 degrees toward the target and the head
			// gives back the same amount.
			if(Math.abs(yawhead) > 45.0F && Math.abs(yawhead) < 315.0F)
			{
				yaw = (float) Utils.modulo(yaw + Utils.getRotationSideWithRandom(yawhead) * 10.0D, 360.0D);
				yawhead = (float) Utils.modulo(yawhead - Utils.getRotationSideWithRandom(yawhead) * 10.0D, 360.0D);
			}

			this.field_70126_B = this.field_70177_z;
			this.func_70101_b(yaw, pitch);
			if(this.field_70170_p.field_72995_K)
			{
				this.field_70758_at = this.field_70759_as;
				this.func_70034_d(yawhead);
			}
		}
	}

	@Override
	public void onRemovedFromWorld()
	{
		this.field_70170_p.func_72900_e(this.head);
		super.onRemovedFromWorld();
	}

	@Override
	protected boolean func_70692_ba()
	{
		return false;
	}

	public void setLastTicksExisted(float lastTicksExisted)
	{
		if(lastTicksExisted >= 0.0F && lastTicksExisted <= 1.0F)
		{
			this.lastTicksExisted = lastTicksExisted;
		}
	}

	public float getLastTicksExisted()
	{
		return this.lastTicksExisted;
	}

	@Override
	public void attackEntityFromPart(EntityPart part, DamageSource source, float damage)
	{
	}

	@Override
	public Entity[] func_70021_al()
	{
		return this.parts;
	}

	@Override
	public boolean func_70112_a(double distance)
	{
		return distance <= 100.0D;
	}

	@Override
	public boolean func_145770_h(double x, double y, double z)
	{
		double dx = this.field_70165_t - x;
		double dy = this.field_70163_u - y;
		double dz = this.field_70161_v - z;
		return this.func_70112_a(Math.sqrt(dx * dx + dy * dy + dz * dz));
	}

	public int getPhase()
	{
		return this.phase;
	}
}
