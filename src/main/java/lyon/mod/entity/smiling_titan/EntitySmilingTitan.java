/*
 * Runs the update and removal logic for a large hostile living entity that has a separate head
 * hitbox part. The constructor sizes the entity, builds the head part and adds it to the world.
 * Each update moves that part to the entity's position plus the part's offsets. While phase is 0,
 * each update also turns the body and head toward the nearest player within range. Drawing goes
 * through one shared renderer, built lazily on the client.
 */
package lyon.mod.entity.smiling_titan;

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

public class EntitySmilingTitan extends EntityLiving implements IEntityMultiPart, IMob {

	/**
	 * Built once on the first render; only the client renders, so a server loads this class
	 * without the client.
	 */
	private static RenderSmilingTitan render;

	private float lastTicksExisted;
	private EntityPart head;
	private EntityPart[] parts;

	private int phase = 0;

	public EntitySmilingTitan(World worldIn) {
		super(worldIn);
		// The box is 7.5 wide and 15 tall, which is the 2.5 by 5 base times 3; the head part's
		// sizes and offsets use the same factor, so its height offset is 4.2*3 = 12.6.
		func_70105_a((float)(2.5F*3.0D), (float)(5.0F*3.0D));

		head = new EntityPart(this.field_70170_p, this, (float)(0.92F*3.0D), (float)(0.92F*3.0D), (float)(0.0F*3.0D), (float)(4.2F*3.0D), (float)(0.0F*3.0D), 200.0D, true);
		parts = new EntityPart[]{head};

		lastTicksExisted = 0.0F;

		// Keep rendering even when the bounding box is outside the view
		this.field_70158_ak = true;
		// The head part added here is taken out again in onRemovedFromWorld, so those two calls
		// must stay paired.
		field_70170_p.func_72838_d(head);
	}

	@Override
	public void render(float partialTicks) {
		if(render == null) {
			render = new RenderSmilingTitan(Minecraft.func_71410_x().func_175598_ae());
		}
		render.func_76986_a(this, field_70165_t, field_70163_u, field_70161_v, field_70177_z, partialTicks);
	}

	@Override
	public void func_70071_h_() {
		// The living entity's update: movement, gravity and the hurt-resistance countdown.
		super.func_70071_h_();
		if(func_110143_aJ() <= 0.0F) {
			func_70106_y();
		}

		applyPhase();

		// Each part gets the head yaw and pitch if it is the head; any other part gets the body
		// yaw and zero pitch. The part then runs its own update.
		for(EntityPart part : parts) {
			float pitch = 0.0F;
			float yaw = field_70177_z;
			if(part.equals(head)) {
				yaw = field_70759_as;
				pitch = field_70125_A;
			}

			part.func_70012_b(this.field_70165_t + part.xOff, this.field_70163_u + part.yOff, this.field_70161_v + part.zOff, yaw, pitch);
			part.func_70071_h_();
		}
	}

	public void applyPhase() {
		if(phase == 0) {
			// A null result, meaning no player within 20 blocks, leaves every rotation unchanged.
			lookAtEntity(field_70170_p.func_184136_b(this, 20.0D));
		}
	}

	public void lookAtEntity(Entity e) {
		if(e != null) {
			float yaw = field_70177_z;

			Vec3d vec = new Vec3d(e.field_70165_t - field_70165_t, (e.field_70163_u + e.func_70047_e()) - (field_70163_u + func_70047_e()), e.field_70161_v - field_70161_v);
			float yawhead = (360.0F - (float)Utils.modulo((float)Math.toDegrees(Utils.getATanWithOffset(vec.field_72450_a, vec.field_72449_c)) + yaw, 360.0F));
			float pitch = ((float)Math.toDegrees(Utils.getATanWithOffset(vec.field_72448_b, Math.sqrt(vec.field_72450_a * vec.field_72450_a + vec.field_72449_c * vec.field_72449_c)))) % 360.0F;

			// Turn the body along when the head turns too far
			if(Math.abs(yawhead) > 45.0F && Math.abs(yawhead) < 315.0F) {
				// Wrapped to 0–360, the body yaw shifts by ten times one call's result and the
				// head angle by minus ten times a second, separate call's result.
				yaw = (float)Utils.modulo(yaw + Utils.getRotationSideWithRandom(yawhead) * 10.0D, 360.0D);
				yawhead = (float)Utils.modulo(yawhead - Utils.getRotationSideWithRandom(yawhead) * 10.0D, 360.0D);
			}

			// The model blends the body yaw between this saved value and the new one.
			field_70126_B = field_70177_z;
			func_70101_b(yaw, pitch);

			if(field_70170_p.field_72995_K) {
				field_70758_at = field_70759_as;
				func_70034_d(yawhead);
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
		return false;
	}

	@Override
	public void attackEntityFromPart(EntityPart part, DamageSource source, float damage) {
	}

	@Override
	public boolean func_70112_a(double distance) {
		if(distance <= 100.0D) {
			return true;
		}
		return false;
	}

	@Override
	public boolean func_145770_h(double x, double y, double z) {
		double dx = this.field_70165_t - x;
		double dy = this.field_70163_u - y;
		double dz = this.field_70161_v - z;
		// An offset of (60, 80, 0) gives a distance of exactly 100, which still counts as in
		// range.
		return this.func_70112_a(Math.sqrt(dx * dx + dy * dy + dz * dz));
	}

	public void setLastTicksExisted(float lastTicksExisted) {
		// Values outside 0 to 1 are ignored, so 1.5 leaves the stored value unchanged.
		if(lastTicksExisted >= 0.0F && lastTicksExisted <= 1.0F) {
			this.lastTicksExisted = lastTicksExisted;
		}
	}

	public float getLastTicksExisted() {
		return this.lastTicksExisted;
	}

	@Override
	public Entity[] func_70021_al() {
		return parts;
	}

	public int getPhase() {
		return phase;
	}

}
