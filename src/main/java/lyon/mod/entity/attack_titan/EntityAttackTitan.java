/*
 * A living titan whose one extra hitbox, the head part, is spawned into the world in the
 * constructor, placed on the titan after every update and removed when the titan leaves the world.
 * Each update runs the base update, ends the titan once func_110143_aJ returns zero or less, runs
 * the current phase and then places every part. Phase 0, the starting value, turns body and head
 * toward the entity returned by func_184136_b.
 */
package lyon.mod.entity.attack_titan;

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
 * Multi-part hostile titan with one separate head part. It renders itself through a static
 * renderer created on its first render.
 */
public class EntityAttackTitan extends EntityLiving implements IEntityMultiPart, IMob
{
	/**
	 * Made on the first render and uses the client instance; only the client renders, so a server
	 * loads this class without the client.
	 */
	private static RenderAttackTitan render;
	
	private float lastTicksExisted;
    private EntityPart head;
    private EntityPart[] parts;
    private int phase = 0;
	
	public EntityAttackTitan(World worldIn) {
		super(worldIn);
		this.func_70105_a(7.5F, 16.0F);
		head = new EntityPart(field_70170_p, this, 2.76F, 2.76F, 0.0F, 12.6F, 0.0F, 200D, true);
		parts = new EntityPart[]{head};
		this.lastTicksExisted = 0.0F;
		this.field_70158_ak = true;
		this.field_70170_p.func_72838_d(head);
	}
	
	@Override
	public void render(float partialTicks)
	{
		if(render == null)
			render = new RenderAttackTitan(Minecraft.func_71410_x().func_175598_ae());
		render.func_76986_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, partialTicks);
	}
	
	@Override
	public void func_70071_h_()
    {
		// The living entity's update: movement, gravity and the hurt-resistance countdown.
		super.func_70071_h_();
		if(this.func_110143_aJ() <= 0)
			this.func_70106_y();
		
		applyPhase();
		
		for(EntityPart p : parts)
		{
			float yaw = this.field_70177_z;
			float pitch = 0.0f;
			// Only the head takes the look yaw and pitch; any other part added to parts would take
			// the body yaw and zero pitch.
			if(p.equals(this.head))
			{
				yaw = field_70759_as;
				pitch = this.field_70125_A;
			}
			p.func_70012_b(this.field_70165_t+p.xOff, this.field_70163_u+p.yOff, this.field_70161_v+p.zOff, yaw, pitch);
			p.func_70071_h_();
		}
    }
	
	public void applyPhase()
	{
		if(phase==0)
			lookAtEntity(field_70170_p.func_184136_b(this, 20));
	}
	
	public void lookAtEntity(Entity e)
	{
		if(e!=null)
		{
			float yaw = field_70177_z;
			Vec3d vec = new Vec3d(e.field_70165_t - field_70165_t, e.field_70163_u + e.func_70047_e() - (field_70163_u + func_70047_e()), e.field_70161_v - field_70161_v);
			float yawhead = 360.0f - (float) Utils.modulo((float)Math.toDegrees(Utils.getATanWithOffset(vec.field_72450_a, vec.field_72449_c))+yaw,360.0f);
			float pitch = ((float) Math.toDegrees(Utils.getATanWithOffset(vec.field_72448_b, Math.sqrt(vec.field_72450_a*vec.field_72450_a+vec.field_72449_c*vec.field_72449_c)))%360.0f);
			
			// Outside the band within 45 of 0 or 360, the head is not turned alone: the body steps
			// 10 times a value from getRotationSideWithRandom, and the head is turned back by a
			// second value from that call. A yawhead of 270 steps the body, while 20 or 340 turns
			// only the head.
			if(Math.abs(yawhead)>45&&Math.abs(yawhead)<315)
			{
				yaw = (float) Utils.modulo(yaw+Utils.getRotationSideWithRandom(yawhead)*10,360);
				yawhead = (float) Utils.modulo(yawhead-Utils.getRotationSideWithRandom(yawhead)*10,360);
			}
			
			// Saving the old yaw before func_70101_b changes it gives the field_70177_z and
			// field_70126_B pair, which ModelArmoredTitan also interpolates between.
			this.field_70126_B = this.field_70177_z;
			func_70101_b(yaw, pitch);
			if(this.field_70170_p.field_72995_K)
			{
				this.field_70758_at = field_70759_as;
				this.func_70034_d(yawhead);
			}
		}
	}
	
	@Override
    public void onRemovedFromWorld()
    {
        // Takes the head part spawned in the constructor out of the world, so it does not remain
        // after the titan.
        field_70170_p.func_72900_e(head);
        super.onRemovedFromWorld();
    }
	
	@Override
	protected boolean func_70692_ba()
    {
        return false;
    }
	
	public void setLastTicksExisted(float lastTicksExisted)
	{
		// Values outside 0 to 1 are ignored, so 1.5 leaves the stored value as it was.
		if(lastTicksExisted>=0.0F&&lastTicksExisted<=1.0F)
			this.lastTicksExisted = lastTicksExisted;
	}

	public float getLastTicksExisted() {
		return this.lastTicksExisted;
	}
	
	@Override
	public void attackEntityFromPart(EntityPart part, DamageSource source, float damage)
	{}
	
	@Override
	public Entity[] func_70021_al()
    {
        return this.parts;
    }
	
	@Override
	public boolean func_70112_a(double distance)
    {
        if (distance <= 100)
        {
            return true;
        }

        return false;
    }
	
	@Override
	public boolean func_145770_h(double x, double y, double z)
	{
		double dx = field_70165_t-x;
		double dy = field_70163_u-y;
		double dz = field_70161_v-z;
		
		// Euclidean distance to the point, checked against the same limit: a point 60 and 80 away
		// on two axes is exactly 100 and passes.
		return func_70112_a(Math.sqrt(dx*dx+dy*dy+dz*dz));
	}
	
	public int getPhase()
	{
		return phase;
	}
}
