/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * An entity with position, motion, rotation, a bounding box, riding, synced data and capabilities.
 */
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICommandSender, ICapabilitySerializable<NBTTagCompound>
{
	private static int nextEntityID;
	private static final DataParameter<Byte> FLAGS = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_187191_a);
	private int entityId = nextEntityID++;
	protected UUID field_96093_i = UUID.randomUUID();
	public World field_70170_p;
	public int field_71093_bK;
	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public double field_70142_S;
	public double field_70137_T;
	public double field_70136_U;
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	public float field_70177_z;
	public float field_70125_A;
	public float field_70126_B;
	public float field_70127_C;
	private AxisAlignedBB boundingBox = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
	public boolean field_70122_E;
	public boolean field_70123_F;
	public boolean field_70124_G;
	public boolean field_70132_H;
	public boolean field_70133_I;
	public boolean field_70128_L;
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	public float field_70143_R;
	public boolean field_70145_X;
	public int field_70173_aa;
	public int field_70172_ad;
	public boolean field_70158_ak;
	protected Random field_70146_Z = new Random();
	protected EntityDataManager field_70180_af;
	private Entity ridingEntity;
	private final List<Entity> riddenByEntities = new ArrayList<Entity>();
	private CapabilityDispatcher capabilities;

	public Entity(World worldIn)
	{
		this.field_70170_p = worldIn;
		if (worldIn != null)
		{
			this.field_71093_bK = worldIn.field_73011_w.getDimension();
		}
		this.func_70107_b(0.0D, 0.0D, 0.0D);
		// Only the flags byte is registered here; vanilla also registers air, custom name, silent
		// and no-gravity entries, and Forge posts an entity-constructing event before gathering
		// capabilities.
		this.field_70180_af = new EntityDataManager(this);
		this.field_70180_af.func_187214_a(FLAGS, Byte.valueOf((byte) 0));
		this.func_70088_a();
		this.gatherCapabilities();
	}

	/** Posts the attach event and keeps the providers it collected (Forge's gatherCapabilities). */
	void gatherCapabilities()
	{
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<Entity>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = event.getCapabilities().isEmpty() ? null : new CapabilityDispatcher(event.getCapabilities(), null);
	}

	/** entityInit */
	protected abstract void func_70088_a();

	/** readEntityFromNBT */
	protected abstract void func_70037_a(NBTTagCompound compound);

	/** writeEntityToNBT */
	protected abstract void func_70014_b(NBTTagCompound compound);

	public int func_145782_y()
	{
		return this.entityId;
	}

	public void func_145769_d(int id)
	{
		this.entityId = id;
	}

	public UUID func_110124_au()
	{
		return this.field_96093_i;
	}

	public void func_184221_a(UUID uniqueId)
	{
		this.field_96093_i = uniqueId;
	}

	/** setDead */
	public void func_70106_y()
	{
		this.field_70128_L = true;
	}

	/** setSize */
	protected void func_70105_a(float width, float height)
	{
		if (width != this.field_70130_N || height != this.field_70131_O)
		{
			this.field_70130_N = width;
			this.field_70131_O = height;
			// The box is always recentred here; when the width grows, vanilla instead keeps the
			// box's low corner and moves the entity back toward free space.
			this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		}
	}

	/** setRotation */
	protected void func_70101_b(float yaw, float pitch)
	{
		this.field_70177_z = yaw % 360.0F;
		this.field_70125_A = pitch % 360.0F;
	}

	/** setPosition: the box is centred on x/z and stands on y */
	public void func_70107_b(double x, double y, double z)
	{
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		float w = this.field_70130_N / 2.0F;
		this.boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + this.field_70131_O, z + w);
	}

	/** setLocationAndAngles */
	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		this.field_70169_q = this.field_70142_S = x;
		this.field_70167_r = this.field_70137_T = y;
		this.field_70166_s = this.field_70136_U = z;
		this.field_70126_B = this.field_70177_z = yaw;
		this.field_70127_C = this.field_70125_A = pitch;
		this.func_70107_b(x, y, z);
	}

	/** setPositionAndRotation */
	public void func_70080_a(double x, double y, double z, float yaw, float pitch)
	{
		this.func_70012_b(x, y, z, yaw, Math.max(-90.0F, Math.min(90.0F, pitch)));
	}

	/** setPositionAndUpdate */
	public void func_70634_a(double x, double y, double z)
	{
		this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
	}

	public AxisAlignedBB func_174813_aQ()
	{
		return this.boundingBox;
	}

	public void func_174826_a(AxisAlignedBB bb)
	{
		this.boundingBox = bb;
	}

	/** onUpdate */
	public void func_70071_h_()
	{
		this.func_70030_z();
	}

	/** onEntityUpdate */
	public void func_70030_z()
	{
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;
		// Vanilla's update also handles water, fire, lava and portals; this stub does none of
		// those.
		if (this.field_70172_ad > 0)
		{
			--this.field_70172_ad;
		}
		if (this.field_70163_u < -64.0D)
		{
			this.func_70106_y();
		}
	}

	/** updateRidden: a rider is placed by its vehicle after its own update */
	public void func_70098_U()
	{
		// Unlike vanilla, a rider whose vehicle is dead is not dismounted first; it is still
		// updated and placed by that vehicle.
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
		this.func_70071_h_();
		if (this.func_184218_aH())
		{
			this.ridingEntity.func_184232_k(this);
		}
	}

	/** move: clips the motion against block and entity boxes (y, then x, then z) */
	public void func_70091_d(MoverType type, double x, double y, double z)
	{
		if (this.field_70145_X)
		{
			this.func_174826_a(this.boundingBox.func_72317_d(x, y, z));
			this.resetPositionToBB();
			return;
		}
		// Unlike vanilla, there is no step-up, no sneaking edge guard and no block-contact
		// callback after the move.
		double ox = x;
		double oy = y;
		double oz = z;
		List<AxisAlignedBB> boxes = this.field_70170_p.func_184144_a(this, this.boundingBox.func_72321_a(x, y, z));
		AxisAlignedBB bb = this.boundingBox;
		for (AxisAlignedBB b : boxes)
		{
			y = clip(b, bb, y, 1);
		}
		bb = bb.func_72317_d(0.0D, y, 0.0D);
		for (AxisAlignedBB b : boxes)
		{
			x = clip(b, bb, x, 0);
		}
		bb = bb.func_72317_d(x, 0.0D, 0.0D);
		for (AxisAlignedBB b : boxes)
		{
			z = clip(b, bb, z, 2);
		}
		bb = bb.func_72317_d(0.0D, 0.0D, z);
		this.func_174826_a(bb);
		this.resetPositionToBB();
		this.field_70123_F = ox != x || oz != z;
		this.field_70124_G = oy != y;
		this.field_70122_E = this.field_70124_G && oy < 0.0D;
		this.field_70132_H = this.field_70123_F || this.field_70124_G;
		this.func_184231_a(y, this.field_70122_E);
		if (ox != x)
		{
			this.field_70159_w = 0.0D;
		}
		if (oz != z)
		{
			this.field_70179_y = 0.0D;
		}
		if (oy != y)
		{
			this.field_70181_x = 0.0D;
		}
	}

	/** How far bb may move along the axis (0 x, 1 y, 2 z) before it touches b. */
	private static double clip(AxisAlignedBB b, AxisAlignedBB bb, double d, int axis)
	{
		double[] lo = {b.field_72340_a, b.field_72338_b, b.field_72339_c};
		double[] hi = {b.field_72336_d, b.field_72337_e, b.field_72334_f};
		double[] mlo = {bb.field_72340_a, bb.field_72338_b, bb.field_72339_c};
		double[] mhi = {bb.field_72336_d, bb.field_72337_e, bb.field_72334_f};
		for (int i = 0; i < 3; i++)
		{
			if (i != axis && (mhi[i] <= lo[i] || mlo[i] >= hi[i]))
			{
				return d;
			}
		}
		if (d > 0.0D && mhi[axis] <= lo[axis])
		{
			return Math.min(d, lo[axis] - mhi[axis]);
		}
		if (d < 0.0D && mlo[axis] >= hi[axis])
		{
			return Math.max(d, hi[axis] - mlo[axis]);
		}
		return d;
	}

	private void resetPositionToBB()
	{
		this.field_70165_t = (this.boundingBox.field_72340_a + this.boundingBox.field_72336_d) / 2.0D;
		this.field_70163_u = this.boundingBox.field_72338_b;
		this.field_70161_v = (this.boundingBox.field_72339_c + this.boundingBox.field_72334_f) / 2.0D;
	}

	/** updateFallState: landing turns the gathered fall distance into fall() */
	protected void func_184231_a(double y, boolean onGroundIn)
	{
		if (onGroundIn)
		{
			if (this.field_70143_R > 0.0F)
			{
				// Landing calls fall() directly here; vanilla passes the fall through the block
				// landed on, which can change or cancel the damage.
				this.func_180430_e(this.field_70143_R, 1.0F);
			}
			this.field_70143_R = 0.0F;
		}
		else if (y < 0.0D)
		{
			this.field_70143_R = (float) (this.field_70143_R - y);
		}
	}

	/** fall */
	public void func_180430_e(float distance, float damageMultiplier)
	{
		for (Entity e : this.riddenByEntities)
		{
			e.func_180430_e(distance, damageMultiplier);
		}
	}

	/** addVelocity */
	public void func_70024_g(double x, double y, double z)
	{
		this.field_70159_w += x;
		this.field_70181_x += y;
		this.field_70179_y += z;
	}

	/** setVelocity */
	public void func_70016_h(double x, double y, double z)
	{
		this.field_70159_w = x;
		this.field_70181_x = y;
		this.field_70179_y = z;
	}

	/** markVelocityChanged */
	public void func_70018_K()
	{
		this.field_70133_I = true;
	}

	/** attackEntityFrom */
	public boolean func_70097_a(DamageSource source, float amount)
	{
		this.func_70018_K();
		return false;
	}

	public Vec3d func_174791_d()
	{
		return new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	public BlockPos func_180425_c()
	{
		return new BlockPos(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v);
	}

	/** getLookVec: the unit vector of yaw and pitch */
	public Vec3d func_70040_Z()
	{
		double yaw = Math.toRadians(this.field_70177_z);
		double pitch = Math.toRadians(this.field_70125_A);
		return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public float func_70047_e()
	{
		return this.field_70131_O * 0.85F;
	}

	public EnumFacing func_174811_aO()
	{
		return EnumFacing.func_176733_a(this.field_70177_z);
	}

	/** getDistance */
	public float func_70032_d(Entity e)
	{
		return (float) Math.sqrt(this.func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v));
	}

	/** getDistanceSq */
	public double func_70092_e(double x, double y, double z)
	{
		double dx = this.field_70165_t - x;
		double dy = this.field_70163_u - y;
		double dz = this.field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_70068_e(Entity e)
	{
		return this.func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v);
	}

	/** isEntityEqual */
	public boolean func_70028_i(Entity entityIn)
	{
		return this == entityIn;
	}

	/** isOnSameTeam: the stand-in has no scoreboard teams */
	public boolean func_184191_r(Entity entityIn)
	{
		return false;
	}

	/** isEntityInvulnerable: no entity is made invulnerable in the stand-in */
	public boolean func_180431_b(DamageSource source)
	{
		return false;
	}

	/** isInWater: any water-material block in the box */
	public boolean func_70090_H()
	{
		// Blocks are scanned on every call over the full box; vanilla reads a flag that its
		// per-tick water handling sets from a slightly shrunken box.
		AxisAlignedBB b = this.boundingBox;
		for (int x = (int) Math.floor(b.field_72340_a); x < Math.ceil(b.field_72336_d); x++)
		{
			for (int y = (int) Math.floor(b.field_72338_b); y < Math.ceil(b.field_72337_e); y++)
			{
				for (int z = (int) Math.floor(b.field_72339_c); z < Math.ceil(b.field_72334_f); z++)
				{
					if (this.field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_185904_a() == Material.field_151586_h)
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/** getBrightnessForRender */
	public int func_70070_b()
	{
		return this.field_70170_p.func_175626_b(new BlockPos(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v), 0);
	}

	protected boolean func_70083_f(int flag)
	{
		return (this.field_70180_af.func_187225_a(FLAGS).byteValue() & 1 << flag) != 0;
	}

	protected void func_70052_a(int flag, boolean set)
	{
		byte b = this.field_70180_af.func_187225_a(FLAGS).byteValue();
		this.field_70180_af.func_187227_b(FLAGS, Byte.valueOf((byte) (set ? b | 1 << flag : b & ~(1 << flag))));
	}

	public boolean func_70093_af()
	{
		return this.func_70083_f(1);
	}

	public void func_70095_a(boolean sneaking)
	{
		this.func_70052_a(1, sneaking);
	}

	public boolean func_70051_ag()
	{
		return this.func_70083_f(3);
	}

	public boolean func_82150_aj()
	{
		return this.func_70083_f(5);
	}

	/** isInvisibleToPlayer */
	public boolean func_98034_c(EntityPlayer player)
	{
		// The player argument is ignored here; vanilla lets spectators and teammates allowed to
		// see invisible allies see the entity.
		return this.func_82150_aj();
	}

	/** isEntityAlive */
	public boolean func_70089_S()
	{
		return !this.field_70128_L;
	}

	/** canBeCollidedWith (ray traces pick it) */
	public boolean func_70067_L()
	{
		return false;
	}

	/** canBePushed */
	public boolean func_70104_M()
	{
		return false;
	}

	/** canBeAttackedWithItem */
	public boolean func_70075_an()
	{
		return true;
	}

	/** hitByEntity: true stops the attack */
	public boolean func_85031_j(Entity entity)
	{
		return false;
	}

	/** getCollisionBox: the box another entity collides with, if any */
	@Nullable
	public AxisAlignedBB func_70114_g(Entity entityIn)
	{
		return null;
	}

	/** getCollisionBoundingBox */
	@Nullable
	public AxisAlignedBB func_70046_E()
	{
		return null;
	}

	/** isInRangeToRenderDist (squared distance) */
	public boolean func_70112_a(double distance)
	{
		AxisAlignedBB b = this.boundingBox;
		double d = (b.field_72336_d - b.field_72340_a + b.field_72337_e - b.field_72338_b + b.field_72334_f - b.field_72339_c) / 3.0D;
		// A zero-size box counts as size 1 here, for a 64-block range; vanilla keeps it at zero
		// and also scales the range by a render distance weight.
		d = (Double.isNaN(d) || d == 0.0D ? 1.0D : d) * 64.0D;
		return distance < d * d;
	}

	/** isInRangeToRender3d */
	public boolean func_145770_h(double x, double y, double z)
	{
		return this.func_70112_a(this.func_70092_e(x, y, z));
	}

	/** getParts */
	@Nullable
	public Entity[] func_70021_al()
	{
		return null;
	}

	/** startRiding */
	public boolean func_184220_m(Entity entityIn)
	{
		return this.func_184205_a(entityIn, false);
	}

	public boolean func_184205_a(Entity entityIn, boolean force)
	{
		// Unlike vanilla, this does not refuse a vehicle that is itself riding this entity,
		// directly or through other mounts.
		if (entityIn == this.ridingEntity || entityIn == this)
		{
			return false;
		}
		if (!force && (!this.func_184228_n(entityIn) || !entityIn.func_184219_q(this)))
		{
			return false;
		}
		if (this.func_184218_aH())
		{
			this.func_184210_p();
		}
		this.ridingEntity = entityIn;
		entityIn.func_184200_o(this);
		return true;
	}

	/** dismountRidingEntity */
	public void func_184210_p()
	{
		if (this.ridingEntity != null)
		{
			Entity e = this.ridingEntity;
			this.ridingEntity = null;
			e.func_184225_p(this);
		}
	}

	/** removePassengers */
	public void func_184226_ay()
	{
		for (Entity e : new ArrayList<Entity>(this.riddenByEntities))
		{
			e.func_184210_p();
		}
	}

	protected void func_184200_o(Entity passenger)
	{
		this.riddenByEntities.add(passenger);
	}

	protected void func_184225_p(Entity passenger)
	{
		this.riddenByEntities.remove(passenger);
	}

	/** canBeRidden */
	protected boolean func_184228_n(Entity entityIn)
	{
		return true;
	}

	/** canFitPassenger */
	protected boolean func_184219_q(Entity passenger)
	{
		return this.riddenByEntities.isEmpty();
	}

	public List<Entity> func_184188_bt()
	{
		return new ArrayList<Entity>(this.riddenByEntities);
	}

	@Nullable
	public Entity func_184187_bx()
	{
		return this.ridingEntity;
	}

	public boolean func_184218_aH()
	{
		return this.ridingEntity != null;
	}

	public boolean func_184196_w(Entity entityIn)
	{
		return this.riddenByEntities.contains(entityIn);
	}

	public Entity func_184208_bv()
	{
		Entity e = this;
		while (e.func_184218_aH())
		{
			e = e.func_184187_bx();
		}
		return e;
	}

	/** isRidingSameEntity */
	public boolean func_184223_x(Entity entityIn)
	{
		return this.func_184208_bv() == entityIn.func_184208_bv();
	}

	/** updatePassenger */
	public void func_184232_k(Entity passenger)
	{
		if (this.func_184196_w(passenger))
		{
			passenger.func_70107_b(this.field_70165_t, this.field_70163_u + this.func_70042_X() + passenger.func_70033_W(), this.field_70161_v);
		}
	}

	/** getMountedYOffset */
	public double func_70042_X()
	{
		return this.field_70131_O * 0.75D;
	}

	/** getYOffset */
	public double func_70033_W()
	{
		return 0.0D;
	}

	public boolean shouldRiderSit()
	{
		return true;
	}

	/** processInitialInteract */
	public boolean func_184230_a(EntityPlayer player, EnumHand hand)
	{
		return false;
	}

	/** onCollideWithPlayer */
	public void func_70100_b_(EntityPlayer player)
	{
	}

	/** canExplosionDestroyBlock */
	public boolean func_174816_a(Explosion explosionIn, World worldIn, BlockPos pos, IBlockState blockStateIn, float explosionStrength)
	{
		return true;
	}

	/** A boolean entity option the cannon sets; nothing in the stand-in depends on it. */
	public void func_184174_b(boolean value)
	{
	}

	/** setRotationYawHead */
	public void func_70034_d(float rotation)
	{
	}

	public float func_70079_am()
	{
		return 0.0F;
	}

	public SoundCategory func_184176_by()
	{
		return SoundCategory.NEUTRAL;
	}

	public void onAddedToWorld()
	{
	}

	public void onRemovedFromWorld()
	{
	}

	@Override
	public String func_70005_c_()
	{
		// Vanilla returns the custom name, or else the translated entity type name, rather than
		// the class name.
		return this.getClass().getSimpleName();
	}

	@Override
	public World func_130014_f_()
	{
		return this.field_70170_p;
	}

	/** writeWithoutTypeId */
	public NBTTagCompound func_189511_e(NBTTagCompound compound)
	{
		// These flat key names differ from vanilla, which stores position, motion and rotation as
		// lists named Pos, Motion and Rotation.
		compound.func_74780_a("PosX", this.field_70165_t);
		compound.func_74780_a("PosY", this.field_70163_u);
		compound.func_74780_a("PosZ", this.field_70161_v);
		compound.func_74780_a("MotionX", this.field_70159_w);
		compound.func_74780_a("MotionY", this.field_70181_x);
		compound.func_74780_a("MotionZ", this.field_70179_y);
		compound.func_74776_a("Yaw", this.field_70177_z);
		compound.func_74776_a("Pitch", this.field_70125_A);
		compound.func_74776_a("FallDistance", this.field_70143_R);
		compound.func_74757_a("OnGround", this.field_70122_E);
		compound.func_74768_a("Dimension", this.field_71093_bK);
		compound.func_186854_a("UUID", this.field_96093_i);
		if (this.capabilities != null)
		{
			compound.func_74782_a("ForgeCaps", this.capabilities.serializeNBT());
		}
		this.func_70014_b(compound);
		return compound;
	}

	/** writeToNBTOptional: nothing is written for a dead entity */
	public boolean func_70039_c(NBTTagCompound compound)
	{
		// Unlike vanilla, no entity id tag is written and an entity that is riding is still saved.
		if (this.field_70128_L)
		{
			return false;
		}
		this.func_189511_e(compound);
		return true;
	}

	/** readFromNBT */
	public void func_70020_e(NBTTagCompound compound)
	{
		this.func_70012_b(compound.func_74769_h("PosX"), compound.func_74769_h("PosY"), compound.func_74769_h("PosZ"), compound.func_74760_g("Yaw"), compound.func_74760_g("Pitch"));
		this.field_70159_w = compound.func_74769_h("MotionX");
		this.field_70181_x = compound.func_74769_h("MotionY");
		this.field_70179_y = compound.func_74769_h("MotionZ");
		this.field_70143_R = compound.func_74760_g("FallDistance");
		this.field_70122_E = compound.func_74767_n("OnGround");
		this.field_71093_bK = compound.func_74762_e("Dimension");
		if (compound.func_186855_b("UUID"))
		{
			this.field_96093_i = compound.func_186857_a("UUID");
		}
		if (this.capabilities != null && compound.func_74764_b("ForgeCaps"))
		{
			this.capabilities.deserializeNBT(compound.func_74775_l("ForgeCaps"));
		}
		this.func_70037_a(compound);
	}

	@Override
	public NBTTagCompound serializeNBT()
	{
		return this.func_189511_e(new NBTTagCompound());
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		this.func_70020_e(nbt);
	}

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		return this.capabilities != null && this.capabilities.hasCapability(capability, facing);
	}

	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		return this.capabilities == null ? null : this.capabilities.getCapability(capability, facing);
	}
}
