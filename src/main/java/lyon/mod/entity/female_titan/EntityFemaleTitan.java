/*
 * Keeps a large hostile living entity together with one separate head part that is spawned in the
 * world alongside it. Each tick, the entity runs the normal living update, dies once its health
 * reaches zero, and runs its phase behaviour, which in phase 0 turns it towards the nearest
 * player. It then moves each part to the body's position plus that part's offset. Removal from the
 * world also removes the head part. The entity never despawns, and it renders only within 100
 * blocks.
 */
package lyon.mod.entity.female_titan;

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

public class EntityFemaleTitan extends EntityLiving implements IEntityMultiPart, IMob {
	/**
	 * Built once on the first render through the client Minecraft instance; only the client
	 * renders, so a server loads this class without the client.
	 */
	private static RenderFemaleTitan render;
	/**
	 * Only values from 0 to 1 are stored, because the setter ignores anything outside that range;
	 * for example, 1.5 leaves the previous value in place.
	 */
	private float lastTicksExisted;
	private EntityPart head;
	private EntityPart[] parts;

	/**
	 * No shown code changes the phase, so only the phase 0 behaviour runs.
	 */
	private int phase = 0;

	public EntityFemaleTitan(World worldIn) {
		super(worldIn);
		func_70105_a(6.5F, 14.5F);
		
        head = new EntityPart(this.field_70170_p, this, 2.76F, 2.76F, 0.0F, 12.6F, 0F, 200.0D, true);
        this.parts = new EntityPart[] { this.head };
        this.lastTicksExisted = 0F;
        // The model is drawn even when the entity's bounding box is outside the camera view.
        this.field_70158_ak = true;
        // This spawn is paired with the removal in onRemovedFromWorld, so the head part stays in
        // the world only as long as the body does.
        this.field_70170_p.func_72838_d(head);
	}

	@Override
	public void render(float partialTicks) {
		if (render == null) {
			render = new RenderFemaleTitan(Minecraft.func_71410_x().func_175598_ae());
		}
		render.func_76986_a(this, field_70165_t, field_70163_u, field_70161_v, field_70177_z, partialTicks);
	}

	@Override
	public void func_70071_h_() {
		// The living entity's update: movement, gravity and the hurt-resistance countdown.
		super.func_70071_h_();
		if(this.func_110143_aJ() <= 0) this.func_70106_y();
		this.applyPhase();

		// Parts are placed after the body has moved, so they follow this tick's position. The head
		// takes the head yaw and pitch, while any other part takes the body yaw and no pitch.
		for(EntityPart p : parts) {
			float yaw = this.field_70177_z;
			float pitch = 0;
			if(p.equals(head)) {
				yaw = this.field_70759_as;
				pitch = this.field_70125_A;
			}
			p.func_70012_b(this.field_70165_t + p.xOff, this.field_70163_u + p.yOff, this.field_70161_v + p.zOff, yaw, pitch);
			p.func_70071_h_();
		}
	}
	
	public void applyPhase() {
		if(phase == 0) {
			// In phase 0, the closest player within 20 blocks is looked up and looked at each tick.
			this.lookAtEntity(this.field_70170_p.func_184136_b(this, 20.0D));
		}
	}

	public void lookAtEntity(Entity e) {
		if (e != null) {

			float yaw = this.field_70177_z;
			Vec3d vec = new Vec3d(e.field_70165_t - this.field_70165_t,
					e.field_70163_u + e.func_70047_e()
							- (this.field_70163_u + this.func_70047_e()),
					e.field_70161_v - this.field_70161_v);
			float yawhead = 360F - (float) Utils.modulo((float) Math.toDegrees(Utils.getATanWithOffset(vec.field_72450_a, vec.field_72449_c)) + yaw, 360F);
			float pitch = (float) Math.toDegrees(Utils.getATanWithOffset(vec.field_72448_b, Math.sqrt(vec.field_72450_a * vec.field_72450_a + vec.field_72449_c * vec.field_72449_c))) % 360F;

			// The body only turns when the head would be more than 45 degrees off from either
			// side. For example, a yawhead of 90 turns the body 10 degrees towards the target and
			// eases the head back by the same step, while 30 or 320 leaves the body still.
			if (Math.abs(yawhead) > 45 && Math.abs(yawhead) < 315) {
				yaw = (float) Utils.modulo(yaw + Utils.getRotationSideWithRandom(yawhead) * 10, 360);
				yawhead = (float) Utils.modulo(yawhead - Utils.getRotationSideWithRandom(yawhead) * 10, 360);
			}

			// The previous yaw is saved before the new one is set, so the frame between ticks
			// blends from the last angle.
			this.field_70126_B = this.field_70177_z;
			this.func_70101_b(yaw, pitch);
			
			// The head yaw is only changed on the client world.
			if (this.field_70170_p.field_72995_K) {
				this.field_70758_at = this.field_70759_as;
				this.func_70034_d(yawhead);
			}
		}
	}

	@Override
	public void onRemovedFromWorld() {
		this.field_70170_p.func_72900_e(head);
		super.onRemovedFromWorld();
	}

	@Override
	protected boolean func_70692_ba() {
		// Returning false keeps the titan from despawning, however far away the players go.
		return false;
	}

	public void setLastTicksExisted(float value) {
		if (value >= 0F && value <= 1F)
			this.lastTicksExisted = value;
	}

	public float getLastTicksExisted() {
		return lastTicksExisted;
	}

	public Entity[] func_70021_al() {
		return this.parts;
	}
	
	public int getPhase() {
		return this.phase;
	}

	@Override
	public void attackEntityFromPart(EntityPart part, DamageSource source, float damage) {
		
	}
	
	@Override
    public boolean func_70112_a(double distance)
    {
        // A distance of exactly 100 still renders, so offsets of (60, 0, 80) render but (60, 0,
        // 81), about 100.6, do not.
        if(distance <= 100) return true;
        return false;
    }
	
	@Override
    public boolean func_145770_h(double x, double y, double z)
    {
        double dx = this.field_70165_t - x;
        double dy = this.field_70163_u - y;
        double dz = this.field_70161_v - z;
        return this.func_70112_a(Math.sqrt(dx*dx+dy*dy+dz*dz));
    }
}
