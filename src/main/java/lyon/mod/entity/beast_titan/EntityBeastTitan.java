/*
 * Runs the beast titan, a large living mob that never despawns and carries a separate head hitbox,
 * which is spawned into the world with it and removed with it. Each tick runs the living update,
 * kills the titan at zero health, turns it toward the nearest player within 20 blocks, then moves
 * every part to the body's position plus that part's offsets with this tick's angles. On the
 * client, render builds one shared renderer on first use and draws through it.
 */
package lyon.mod.entity.beast_titan;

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

public class EntityBeastTitan extends EntityLiving implements IEntityMultiPart, IMob {
	/**
	 * A renderer is built once per class on the first render, through the client instance; only
	 * the client renders, so a server loads this class without the client.
	 */
	private static RenderBeastTitan render;
	private float lastTicksExisted;
	private EntityPart head;
	private EntityPart[] parts;
	private int phase = 0;

	public EntityBeastTitan(World worldIn) {
		super(worldIn);
		this.func_70105_a(7.5f, 17.5f);
		this.head = new EntityPart(field_70170_p, this, 2.76f, 2.76f, 0,
				12.6f, 0, 200d, true);
		this.parts = new EntityPart[] { this.head };
		this.lastTicksExisted = 0f;
		// Drawn even when its bounding box lies outside the view frustum.
		this.field_70158_ak = true;
		this.field_70170_p.func_72838_d(this.head);
	}

	@Override
	public void render(float partialTicks) {
		if (render == null) {
			render = new RenderBeastTitan(Minecraft.func_71410_x().func_175598_ae());
		}
		render.func_76986_a(this, field_70165_t, field_70163_u, field_70161_v, field_70177_z,
				partialTicks);
	}

	@Override
	public void func_70071_h_() {
		// The living entity's update: movement, gravity and the hurt-resistance countdown.
		super.func_70071_h_();
		if (this.func_110143_aJ() <= 0.0) {
			this.func_70106_y();
		}
		this.applyPhase();
		// Runs after applyPhase so the head part takes this tick's head yaw and pitch; every other
		// part follows the body yaw with zero pitch.
		for (EntityPart p : this.parts) {
			float yaw = this.field_70177_z;
			float pitch = 0f;
			if (p.equals(this.head)) {
				yaw = this.field_70759_as;
				pitch = this.field_70125_A;
			}
			p.func_70012_b(this.field_70165_t + p.xOff, this.field_70163_u + p.yOff,
					this.field_70161_v + p.zOff, yaw, pitch);
			p.func_70071_h_();
		}
	}

	public void applyPhase() {
		if (this.phase == 0) {
			// The search can find no player, which lookAtEntity handles by doing nothing.
			this.lookAtEntity(this.field_70170_p.func_184136_b(this, 20.0d));
		}
	}

	public void lookAtEntity(Entity e) {
		if (e != null) {
			float yaw = field_70177_z;
			// Eye-to-eye offset, so pitch aims the gaze rather than the feet.
			Vec3d vec = new Vec3d(e.field_70165_t - this.field_70165_t,
					e.field_70163_u + e.func_70047_e()
							- (this.field_70163_u + this.func_70047_e()),
					e.field_70161_v - this.field_70161_v);
			// Head yaw relative to the body: the target's direction plus body yaw, wrapped into 0
			// to 360 and subtracted from 360.
			float yawhead = 360f
					- (float) Utils.modulo((float) Math.toDegrees(
							Utils.getATanWithOffset(vec.field_72450_a, vec.field_72449_c)) + yaw,
							360f);
			float pitch = ((float) Math.toDegrees(Utils.getATanWithOffset(vec.field_72448_b,
					Math.sqrt(vec.field_72450_a * vec.field_72450_a
							+ vec.field_72449_c * vec.field_72449_c)))) % 360f;
			// Beyond 45° either side, the body turns 10° times the side value and the head angle
			// moves back by the same step, so the body catches up a step per tick; with side 1,
			// yaw 0 and yawhead 90 become 10 and 80.
			if (Math.abs(yawhead) > 45f && Math.abs(yawhead) < 315f) {
				yaw = (float) Utils.modulo(
						yaw + Utils.getRotationSideWithRandom(yawhead) * 10.0d, 360.0d);
				yawhead = (float) Utils.modulo(
						yawhead - Utils.getRotationSideWithRandom(yawhead) * 10.0d, 360.0d);
			}

			// Saved before the turn so the model interpolates across this tick's change.
			this.field_70126_B = field_70177_z;
			this.func_70101_b(yaw, pitch);
			// Head yaw is stored only on the client, where the model reads it.
			if (this.field_70170_p.field_72995_K) {
				this.field_70758_at = this.field_70759_as;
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

	public void setLastTicksExisted(float ticks) {
		// Values outside 0 to 1 are dropped and the old value kept, so 1.5 changes nothing.
		if (ticks >= 0f && ticks <= 1f) {
			this.lastTicksExisted = ticks;
		}
	}

	public float getLastTicksExisted() {
		return (this.lastTicksExisted);
	}

	@Override
	public Entity[] func_70021_al() {
		return (this.parts);
	}

	public int getPhase() {
		return (this.phase);
	}

	@Override
	public void attackEntityFromPart(EntityPart part, DamageSource source, float damage) {
	}

	@Override
	public boolean func_70112_a(double distance) {
		// Receives the plain distance from func_145770_h, so the titan renders up to 100 blocks
		// away; offsets 60, 0, 80 give exactly 100 and still render.
		if (distance <= 100f) {
			return true;
		}
		return false;
	}

	@Override
	public boolean func_145770_h(double x, double y, double z) {
		double dx = this.field_70165_t - x;
		double dy = this.field_70163_u - y;
		double dz = this.field_70161_v - z;
		return this.func_70112_a(Math.sqrt(dx * dx + dy * dy + dz * dz));
	}
}
