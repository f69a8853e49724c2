/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * A living entity: health, attributes, equipment, potion effects, damage, death, falling and walking physics.
 */
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;

/**
 * Unlike the game's living entity, this stub has no armor or knockback.
 */
public abstract class EntityLivingBase extends Entity
{
	private static final DataParameter<Float> HEALTH = EntityDataManager.func_187226_a(EntityLivingBase.class, DataSerializers.field_187193_c);
	private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<IAttribute, IAttributeInstance>();
	private final ItemStack[] handInventory = {ItemStack.field_190927_a, ItemStack.field_190927_a};
	private final ItemStack[] armorArray = {ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a};
	private final Map<Potion, PotionEffect> activePotions = new HashMap<Potion, PotionEffect>();
	public boolean field_82175_bq;
	public EnumHand field_184622_au;
	public int field_110158_av;
	public float field_70732_aI;
	public float field_70733_aJ;
	public int field_70725_aQ;
	public int field_70771_an = 20;
	public float field_110153_bc;
	protected boolean field_70729_aU;
	protected int field_184617_aD;
	public float field_70761_aq;
	public float field_70760_ar;
	public float field_70759_as;
	public float field_70758_at;
	public float field_184618_aE;
	public float field_70721_aZ;
	public float field_184619_aG;
	public float field_70702_br;
	public float field_191988_bg;
	private Entity lastAttackedEntity;

	public EntityLivingBase(World worldIn)
	{
		super(worldIn);
		this.func_110147_ax();
		this.func_70606_j(this.func_110138_aP());
	}

	@Override
	protected void func_70088_a()
	{
		this.field_70180_af.func_187214_a(HEALTH, Float.valueOf(1.0F));
	}

	/** applyEntityAttributes */
	protected void func_110147_ax()
	{
		// Only max health is registered here; the game also registers knockback resistance,
		// movement speed, armor and armor toughness, and looking those up gives null in this stub.
		this.registerAttribute(SharedMonsterAttributes.field_111267_a);
	}

	protected IAttributeInstance registerAttribute(IAttribute attribute)
	{
		IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
		this.attributes.put(attribute, instance);
		return instance;
	}

	/** getEntityAttribute */
	@Nullable
	public IAttributeInstance func_110148_a(IAttribute attribute)
	{
		return this.attributes.get(attribute);
	}

	public float func_110143_aJ()
	{
		return this.field_70180_af.func_187225_a(HEALTH).floatValue();
	}

	public void func_70606_j(float health)
	{
		this.field_70180_af.func_187227_b(HEALTH, Float.valueOf(Math.max(0.0F, Math.min(health, this.func_110138_aP()))));
	}

	public final float func_110138_aP()
	{
		return (float) this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	@Override
	public boolean func_70089_S()
	{
		return !this.field_70128_L && this.func_110143_aJ() > 0.0F;
	}

	@Override
	public boolean func_70067_L()
	{
		return !this.field_70128_L;
	}

	@Override
	public boolean func_70104_M()
	{
		return !this.field_70128_L;
	}

	/** attackEntityFrom: the attack event first, then the hurt-resistance window, then health */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Unlike the game, damage reaches health unreduced: there is no armor, potion or
		// absorption step, no LivingHurtEvent and no knockback.
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source)))
		{
			return false;
		}
		if (this.field_70170_p.field_72995_K || this.func_110143_aJ() <= 0.0F)
		{
			return false;
		}
		float damage = amount;
		if (this.field_70172_ad > this.field_70771_an / 2.0F)
		{
			if (amount <= this.field_110153_bc)
			{
				return false;
			}
			damage = amount - this.field_110153_bc;
		}
		else
		{
			this.field_70172_ad = this.field_70771_an;
		}
		this.field_110153_bc = amount;
		this.func_70606_j(this.func_110143_aJ() - damage);
		this.func_70018_K();
		boolean dead = this.func_110143_aJ() <= 0.0F;
		SoundEvent sound = dead ? this.func_184615_bR() : this.func_184601_bQ(source);
		if (sound != null)
		{
			this.field_70170_p.func_184148_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, sound, this.func_184176_by(), this.func_70599_aP(), 1.0F);
		}
		if (dead)
		{
			this.func_70645_a(source);
		}
		return true;
	}

	/** onDeath: posts LivingDeathEvent; unless canceled the loot drops */
	public void func_70645_a(DamageSource cause)
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this)) || this.field_70729_aU)
		{
			return;
		}
		this.field_70729_aU = true;
		if (!this.field_70170_p.field_72995_K)
		{
			// Looting is always 0 here, where Forge takes it from LootingLevelEvent.
			this.func_184610_a(cause.func_76346_g() != null, 0, cause);
		}
	}

	/** dropLoot */
	protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source)
	{
	}

	/** onDeathUpdate: the body stays for 20 ticks */
	protected void func_70609_aI()
	{
		++this.field_70725_aQ;
		if (this.field_70725_aQ == 20)
		{
			// The game also drops experience orbs at this point; this stub only removes the body.
			this.func_70106_y();
		}
	}

	/**
	 * Null means silence in this stub; the game's defaults are the generic hurt and death sounds.
	 */
	@Nullable
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
	{
		return null;
	}

	@Nullable
	protected SoundEvent func_184615_bR()
	{
		return null;
	}

	protected float func_70599_aP()
	{
		return 1.0F;
	}

	/** fall: LivingFallEvent, then (distance - 3) * multiplier damage */
	@Override
	public void func_180430_e(float distance, float damageMultiplier)
	{
		LivingFallEvent event = new LivingFallEvent(this, distance, damageMultiplier);
		if (MinecraftForge.EVENT_BUS.post(event))
		{
			return;
		}
		super.func_180430_e(event.getDistance(), event.getDamageMultiplier());
		// The game also subtracts the jump boost level and plays a fall sound; neither happens
		// here.
		int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
		if (damage > 0)
		{
			this.func_70097_a(DamageSource.field_76379_h, damage);
		}
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// No LivingUpdateEvent is posted first, unlike Forge, where canceling it skips the update.
		this.func_70636_d();
		this.field_70761_aq = this.field_70177_z;
		double dx = this.field_70165_t - this.field_70169_q;
		double dz = this.field_70161_v - this.field_70166_s;
		this.field_184618_aE = this.field_70721_aZ;
		float speed = Math.min(1.0F, (float) Math.sqrt(dx * dx + dz * dz) * 4.0F);
		this.field_70721_aZ += (speed - this.field_70721_aZ) * 0.4F;
		this.field_184619_aG += this.field_70721_aZ;
	}

	@Override
	public void func_70030_z()
	{
		this.field_70760_ar = this.field_70761_aq;
		this.field_70758_at = this.field_70759_as;
		this.field_70732_aI = this.field_70733_aJ;
		super.func_70030_z();
		if (this.func_110143_aJ() <= 0.0F)
		{
			this.func_70609_aI();
		}
		for (PotionEffect effect : this.activePotions.values().toArray(new PotionEffect[0]))
		{
			if (!effect.func_76455_a(this))
			{
				this.activePotions.remove(effect.func_188419_a());
			}
		}
		++this.field_184617_aD;
		if (this.field_82175_bq)
		{
			++this.field_110158_av;
			if (this.field_110158_av >= 6)
			{
				this.field_110158_av = 0;
				this.field_82175_bq = false;
			}
		}
		else
		{
			this.field_110158_av = 0;
		}
		this.field_70733_aJ = this.field_110158_av / 6.0F;
	}

	/** onLivingUpdate */
	public void func_70636_d()
	{
		this.func_191986_a(this.field_70702_br, 0.0F, this.field_191988_bg);
	}

	/** travel: accelerate by the move input, move, then gravity 0.08 with drag 0.98 and friction (0.6 * 0.91 on the ground) */
	public void func_191986_a(float strafe, float vertical, float forward)
	{
		this.func_191958_b(strafe, vertical, forward, this.field_70122_E ? 0.1F : 0.02F);
		this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		// Unlike the game, ground friction is 0.6 on every block, ground acceleration ignores the
		// movement speed attribute, and water, lava and ladders get no handling.
		float friction = this.field_70122_E ? 0.6F * 0.91F : 0.91F;
		this.field_70181_x = (this.field_70181_x - 0.08D) * 0.98D;
		this.field_70159_w *= friction;
		this.field_70179_y *= friction;
	}

	/** moveRelative: adds the input, turned by the yaw, to the motion */
	public void func_191958_b(float strafe, float up, float forward, float friction)
	{
		float f = strafe * strafe + up * up + forward * forward;
		if (f >= 1.0E-4F)
		{
			f = friction / Math.max(1.0F, (float) Math.sqrt(f));
			double sin = Math.sin(Math.toRadians(this.field_70177_z));
			double cos = Math.cos(Math.toRadians(this.field_70177_z));
			this.field_70159_w += (strafe * cos - forward * sin) * f;
			this.field_70181_x += up * f;
			this.field_70179_y += (forward * cos + strafe * sin) * f;
		}
	}

	public void func_184609_a(EnumHand hand)
	{
		if (!this.field_82175_bq || this.field_110158_av >= 3 || this.field_110158_av < 0)
		{
			this.field_110158_av = -1;
			this.field_82175_bq = true;
			this.field_184622_au = hand;
		}
	}

	public float func_70678_g(float partialTickTime)
	{
		float f = this.field_70733_aJ - this.field_70732_aI;
		return this.field_70732_aI + (f < 0.0F ? f + 1.0F : f) * partialTickTime;
	}

	/** setActiveHand: items here have no use duration, so using one ends in the same tick */
	public void func_184598_c(EnumHand hand)
	{
	}

	public EnumHandSide func_184591_cq()
	{
		return EnumHandSide.RIGHT;
	}

	public ItemStack func_184586_b(EnumHand hand)
	{
		return this.func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
	}

	public void func_184611_a(EnumHand hand, ItemStack stack)
	{
		this.func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
	}

	public ItemStack func_184614_ca()
	{
		return this.func_184586_b(EnumHand.MAIN_HAND);
	}

	public ItemStack func_184592_cb()
	{
		return this.func_184586_b(EnumHand.OFF_HAND);
	}

	/** getItemStackFromSlot */
	public ItemStack func_184582_a(EntityEquipmentSlot slot)
	{
		return slot.func_188453_a() == EntityEquipmentSlot.Type.HAND ? this.handInventory[slot.func_188454_b()] : this.armorArray[slot.func_188454_b()];
	}

	/** setItemStackToSlot */
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack)
	{
		if (slot.func_188453_a() == EntityEquipmentSlot.Type.HAND)
		{
			this.handInventory[slot.func_188454_b()] = stack;
		}
		else
		{
			this.armorArray[slot.func_188454_b()] = stack;
		}
	}

	/** addPotionEffect (replaces an effect of the same potion) */
	public void func_70690_d(PotionEffect effect)
	{
		// The game combines a new effect with an existing one of the same potion.
		this.activePotions.put(effect.func_188419_a(), effect);
	}

	public boolean func_70644_a(Potion potion)
	{
		return this.activePotions.containsKey(potion);
	}

	public boolean func_184613_cA()
	{
		return this.func_70083_f(7);
	}

	@Override
	public void func_70034_d(float rotation)
	{
		this.field_70759_as = rotation;
	}

	@Override
	public float func_70079_am()
	{
		return this.field_70759_as;
	}

	/** getCooldownPeriod: ticks for a full attack, from the attack speed */
	public float func_184818_cX()
	{
		IAttributeInstance speed = this.func_110148_a(SharedMonsterAttributes.field_188790_f);
		return speed == null ? 5.0F : (float) (20.0D / speed.func_111126_e());
	}

	/** getCooledAttackStrength */
	public float func_184825_o(float adjustTicks)
	{
		return Math.max(0.0F, Math.min(1.0F, (this.field_184617_aD + adjustTicks) / this.func_184818_cX()));
	}

	public void func_184821_cY()
	{
		this.field_184617_aD = 0;
	}

	public EnumCreatureAttribute func_70668_bt()
	{
		return EnumCreatureAttribute.UNDEFINED;
	}

	/** setLastAttackedEntity */
	public void func_130011_c(Entity entity)
	{
		this.lastAttackedEntity = entity;
	}

	/** isOnLadder: there are no ladders in the stand-in's blocks */
	public boolean func_70617_f_()
	{
		return false;
	}

	/** canBreatheUnderwater */
	public boolean func_70648_aU()
	{
		return false;
	}

	/** canBeHitWithPotion */
	public boolean func_184603_cC()
	{
		return true;
	}

	@Override
	public void func_184210_p()
	{
		Entity vehicle = this.func_184187_bx();
		super.func_184210_p();
		if (vehicle != null && !this.field_70170_p.field_72995_K)
		{
			// The game searches around the vehicle for a free spot; this stub sets the rider on
			// the vehicle's top.
			this.func_70634_a(vehicle.field_70165_t, vehicle.field_70163_u + vehicle.field_70131_O, vehicle.field_70161_v);
		}
	}

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		// Only health is saved and read back; the game also stores attributes and active effects.
		compound.func_74776_a("Health", this.func_110143_aJ());
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		if (compound.func_74764_b("Health"))
		{
			this.func_70606_j(compound.func_74760_g("Health"));
		}
	}
}
