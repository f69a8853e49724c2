/*
 * A large hostile multi-part mob whose single extra part, a head hitbox, is spawned with it and
 * moved to follow it every tick. Each update first runs the living update and removes the mob once
 * health reaches zero. It then applies the current behavior phase and places each part at the body
 * position plus that part's offsets, with the head using head yaw and pitch. Removing the mob also
 * removes the head from the world.
 */
package lyon.mod.entity.armored_titan;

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

public class EntityArmoredTitan extends EntityLiving implements IEntityMultiPart, IMob {

	/**
	 * Built on the first render, through the client Minecraft instance; only the client renders,
	 * so a server loads this class without the client.
	 */
	private static RenderArmoredTitan render;
	/**
	 * Only values from 0 to 1 are accepted by setLastTicksExisted; anything else keeps the old
	 * value.
	 */
	private float lastTicksExisted;
	private EntityPart head;
	private EntityPart[] parts;
	private int phase = 0;
	
	public EntityArmoredTitan(World worldIn) {
		super(worldIn);
		func_70105_a(7.5F, 16F);
		this.head = new EntityPart(field_70170_p, this, 2.76f, 2.76f, 0f, 12.6f, 0F, 200D, true);
		this.parts = new EntityPart[] {this.head};
		this.lastTicksExisted = 0;
		this.field_70158_ak = true;
		// Spawned straight into the world beside the body; onRemovedFromWorld removes it again.
		field_70170_p.func_72838_d(this.head);
	}

	@Override
	public void render(float partialTicks) {
		if(render == null) {
			render = new RenderArmoredTitan(Minecraft.func_71410_x().func_175598_ae());
		}
		render.func_76986_a(this, field_70165_t, field_70163_u, field_70161_v, field_70177_z, partialTicks);
	}
	
	@Override
	public void func_70071_h_() {
		// The living entity's update: movement, gravity and the hurt-resistance countdown.
		super.func_70071_h_();
		if(func_110143_aJ() <= 0) {
			func_70106_y();
		}
		applyPhase();
		for(EntityPart p : this.parts) {
			float yaw = field_70177_z;
			float pitch = 0;
			if(p.equals(head)) {
				yaw = field_70759_as;
				pitch = field_70125_A;
			}
			p.func_70012_b(field_70165_t + p.xOff, field_70163_u + p.yOff, field_70161_v + p.zOff, yaw, pitch);
			p.func_70071_h_();
		}
	}
	
	public void applyPhase() {
		if(this.phase == 0) {
			// Phase 0 turns toward the closest player within 20 blocks.
			this.lookAtEntity(this.field_70170_p.func_184136_b(this, 20));
		}
	}

	public void lookAtEntity(Entity e) {
		if(e != null) {
			float yaw = this.field_70177_z;
			// Direction from this mob's eye height to the target's eye height.
			Vec3d vec = new Vec3d(e.field_70165_t - this.field_70165_t, e.field_70163_u + e.func_70047_e() - (this.field_70163_u + this.func_70047_e()), e.field_70161_v - this.field_70161_v);
			// Head yaw relative to the body, folded into 0 to 360 from the angle of the horizontal
			// offset.
			float yawhead = 360F - (float) Utils.modulo((float) Math.toDegrees(Utils.getATanWithOffset(vec.field_72450_a, vec.field_72449_c)) + yaw, 360F);
			float pitch = ((float) Math.toDegrees(Utils.getATanWithOffset(vec.field_72448_b, Math.sqrt(vec.field_72450_a * vec.field_72450_a + vec.field_72449_c * vec.field_72449_c)))) % 360F;
			// When the target lies more than 45 degrees to either side, the body takes a 10-degree
			// step, with the side picked by getRotationSideWithRandom, and the head angle moves
			// back by the same step so it keeps aiming while the body turns.
			if(Math.abs(yawhead) > 45F && Math.abs(yawhead) < 315F) {
				yaw = (float) Utils.modulo(yaw + Utils.getRotationSideWithRandom(yawhead) * 10D, 360D);	
				yawhead = (float) Utils.modulo(yawhead - Utils.getRotationSideWithRandom(yawhead) * 10D, 360D);
			}
			this.field_70126_B = this.field_70177_z;
			func_70101_b(yaw, pitch);
			// Head rotation is set only on the client; the server keeps just the body yaw and
			// pitch.
			if(this.field_70170_p.field_72995_K) {
			    this.field_70758_at = field_70759_as;
			    this.func_70034_d(yawhead);
			}
		}
	}
	
    @Override
    public void onRemovedFromWorld() {
    	this.field_70170_p.func_72900_e(this.head);
        super.onRemovedFromWorld();
    }
    
    @Override
	protected boolean func_70692_ba() {
		return false;
	}
	
	public void setLastTicksExisted(float lastTicksExisted) {
		if(lastTicksExisted >= 0F && lastTicksExisted <= 1F) {
			this.lastTicksExisted = lastTicksExisted;
		}
	}
	
	public float getLastTicksExisted() {
		return this.lastTicksExisted;
	}
	
	
	public Entity[] func_70021_al() {
		return this.parts;
	}
	
	@Override
	public void attackEntityFromPart(EntityPart part, DamageSource damageSource, float damage) {
		
	}
	
	public int getPhase() {
		return this.phase;
	}
	
	/**
	 * A distance counts as within range only when it is 100 or less.
	 */
	public boolean func_70112_a(double distance) {
        if (distance <= 100.0D) {
            return true;
        }
        else {
            return false;
        }
    }
	
	/**
	 * Passes the straight-line distance from the point to this mob into func_70112_a; a point
	 * offset by 60, 80, 0 is exactly 100 away and still counts.
	 */
	public boolean func_145770_h(double x, double y, double z) {
		double dx = this.field_70165_t - x;
		double dy = this.field_70163_u - y;
		double dz = this.field_70161_v - z;
	    return func_70112_a(Math.sqrt(dx * dx + dy * dy + dz * dz));
	}
}
