/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * A player: inventory, its container, capabilities, attacks, GUIs, messages and the player tick events.
 */
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.google.common.collect.Multimap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

/**
 * Unlike the game's player, this stub has no food stats, levels or item cooldowns.
 */
public abstract class EntityPlayer extends EntityLivingBase
{
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	/** inventoryContainer: 0-3 armor (head to feet), 4-30 main, 31-39 hotbar, 40 off hand */
	public Container field_71069_bz;
	public Container field_71070_bA;
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public double field_71091_bM;
	public double field_71096_bN;
	public double field_71097_bO;
	public double field_71094_bP;
	public double field_71095_bQ;
	public double field_71085_bR;
	public int field_71067_cb;
	public float foodExhaustion;
	/** Chat messages sent to this player (stand-in record of func_145747_a). */
	public final List<ITextComponent> receivedMessages = new ArrayList<ITextComponent>();
	private final String name;

	public EntityPlayer(World worldIn, String name, UUID id)
	{
		super(worldIn);
		this.name = name;
		this.func_184221_a(id);
		final InventoryPlayer inv = this.field_71071_by;
		// The game's ContainerPlayer begins with the crafting result and 2x2 grid, so its armor
		// starts at 5 and the off hand is 45; here every slot sits five lower.
		this.field_71069_bz = new Container()
		{
			{
				for (int i = 0; i < 4; i++)
				{
					this.func_75146_a(new Slot(inv, 39 - i, 8, 8 + i * 18));
				}
				for (int i = 9; i < 36; i++)
				{
					this.func_75146_a(new Slot(inv, i, 8 + i % 9 * 18, 84 + (i / 9 - 1) * 18));
				}
				for (int i = 0; i < 9; i++)
				{
					this.func_75146_a(new Slot(inv, i, 8 + i * 18, 142));
				}
				this.func_75146_a(new Slot(inv, 40, 77, 62));
			}

			@Override
			public boolean func_75145_c(EntityPlayer playerIn)
			{
				return true;
			}
		};
		this.field_71070_bA = this.field_71069_bz;
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.registerAttribute(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
		this.registerAttribute(SharedMonsterAttributes.field_188790_f);
	}

	/** onUpdate: PlayerTickEvent START and END around the update */
	@Override
	public void func_70071_h_()
	{
		FMLCommonHandler.instance().onPlayerPreTick(this);
		super.func_70071_h_();
		this.field_70759_as = this.field_70177_z;
		if (!this.field_70170_p.field_72995_K && !this.field_71070_bA.func_75145_c(this))
		{
			this.func_71053_j();
		}
		this.field_71091_bM = this.field_71094_bP;
		this.field_71096_bN = this.field_71095_bQ;
		this.field_71097_bO = this.field_71085_bR;
		this.field_71094_bP += (this.field_70165_t - this.field_71094_bP) * 0.25D;
		this.field_71095_bQ += (this.field_70163_u - this.field_71095_bQ) * 0.25D;
		this.field_71085_bR += (this.field_70161_v - this.field_71085_bR) * 0.25D;
		FMLCommonHandler.instance().onPlayerPostTick(this);
	}

	/** updateRidden: a sneaking rider gets off on the server */
	@Override
	public void func_70098_U()
	{
		// The game also clears sneaking after this dismount.
		if (!this.field_70170_p.field_72995_K && this.func_70093_af() && this.func_184218_aH())
		{
			this.func_184210_p();
		}
		super.func_70098_U();
	}

	/** onLivingUpdate: ticks the carried items, moves, then touches the entities around */
	@Override
	public void func_70636_d()
	{
		List<List<ItemStack>> lists = new ArrayList<List<ItemStack>>();
		lists.add(this.field_71071_by.field_70462_a);
		lists.add(this.field_71071_by.field_70460_b);
		lists.add(this.field_71071_by.field_184439_c);
		for (List<ItemStack> list : lists)
		{
			for (int i = 0; i < list.size(); i++)
			{
				ItemStack stack = list.get(i);
				if (!stack.func_190926_b())
				{
					stack.func_77973_b().func_77663_a(stack, this.field_70170_p, this, i, this.field_71071_by.field_70461_c == i);
				}
			}
		}
		super.func_70636_d();
		if (this.func_110143_aJ() > 0.0F)
		{
			for (Entity e : this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D)))
			{
				if (!e.field_70128_L)
				{
					e.func_70100_b_(this);
				}
			}
		}
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// The game lets through every source that can harm in creative, not just this one, and
		// scales mob damage by difficulty; neither is done here.
		if (this.field_71075_bZ.field_75102_a && source != DamageSource.field_76380_i)
		{
			return false;
		}
		return super.func_70097_a(source, amount);
	}

	@Override
	public void func_180430_e(float distance, float damageMultiplier)
	{
		if (!this.field_71075_bZ.field_75101_c)
		{
			super.func_180430_e(distance, damageMultiplier);
		}
	}

	/** onDeath: unless canceled, drops the inventory when the keepInventory rule is off */
	@Override
	public void func_70645_a(DamageSource cause)
	{
		super.func_70645_a(cause);
		if (this.field_70729_aU && !this.field_70170_p.field_72995_K && !this.field_70170_p.func_82736_K().func_82766_b("keepInventory"))
		{
			this.field_71071_by.func_70436_m();
		}
	}

	/** attackTargetEntityWithCurrentItem: damage from the attack attribute and the held item, scaled by the cooldown */
	public void func_71059_n(Entity target)
	{
		// Unlike the game, no AttackEntityEvent, enchantment bonus, critical hit, sweep, knockback
		// or exhaustion applies, and item modifiers are summed as plain amounts whatever their
		// operation.
		if (!target.func_70075_an() || target.func_85031_j(this))
		{
			return;
		}
		ItemStack stack = this.func_184614_ca();
		double damage = this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b();
		if (!stack.func_190926_b())
		{
			Multimap<String, AttributeModifier> modifiers = stack.func_77973_b().getAttributeModifiers(EntityEquipmentSlot.MAINHAND, stack);
			for (AttributeModifier m : modifiers.get(SharedMonsterAttributes.field_111264_e.func_111108_a()))
			{
				damage += m.func_111164_d();
			}
		}
		float strength = this.func_184825_o(0.5F);
		float amount = (float) damage * (0.2F + strength * strength * 0.8F);
		this.func_184821_cY();
		if (amount > 0.0F && target.func_70097_a(DamageSource.func_76365_a(this), amount) && target instanceof EntityLivingBase && !stack.func_190926_b())
		{
			stack.func_77973_b().func_77644_a(stack, (EntityLivingBase) target, this);
			if (stack.func_190926_b())
			{
				this.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
			}
		}
	}

	/** dropItem: spawns the stack in front of (or, dropAround, around) the player */
	public EntityItem func_146097_a(ItemStack stack, boolean dropAround, boolean traceItem)
	{
		if (stack.func_190926_b())
		{
			return null;
		}
		EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + this.func_70047_e() - 0.3D, this.field_70161_v, stack);
		item.func_174867_a(40);
		if (!dropAround)
		{
			item.field_70159_w = this.func_70040_Z().field_72450_a * 0.3D;
			item.field_70181_x = this.func_70040_Z().field_72448_b * 0.3D + 0.1D;
			item.field_70179_y = this.func_70040_Z().field_72449_c * 0.3D;
		}
		if (!this.field_70170_p.field_72995_K)
		{
			this.field_70170_p.func_72838_d(item);
		}
		return item;
	}

	/** addExhaustion: the food exhaustion gathered (no hunger in the stand-in) */
	public void func_71020_j(float exhaustion)
	{
		if (!this.field_71075_bZ.field_75102_a && !this.field_70170_p.field_72995_K)
		{
			this.foodExhaustion += exhaustion;
		}
	}

	/** addExperience */
	public void func_71023_q(int amount)
	{
		// Only the total rises here; the game also updates levels and bar progress and caps the
		// gain so the total cannot overflow.
		this.field_71067_cb += amount;
	}

	/** closeScreen */
	public void func_71053_j()
	{
		this.field_71070_bA = this.field_71069_bz;
	}

	/** Forge: the held item's speed on the block after PlayerEvent.BreakSpeed, -1 when a handler cancels it. */
	public float getDigSpeed(IBlockState state, BlockPos pos)
	{
		ItemStack stack = this.func_184614_ca();
		// The game applies efficiency, haste, mining fatigue, water and airborne penalties before
		// this event; here the event gets the item's raw speed.
		PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(this, state, stack.func_77973_b().func_150893_a(stack, state));
		return MinecraftForge.EVENT_BUS.post(event) ? -1.0F : event.getNewSpeed();
	}

	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z)
	{
		FMLNetworkHandler.openGui(this, mod, modGuiId, world, x, y, z);
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot)
	{
		switch (slot)
		{
			case MAINHAND:
				return this.field_71071_by.func_70448_g();
			case OFFHAND:
				return this.field_71071_by.field_184439_c.get(0);
			default:
				return this.field_71071_by.field_70460_b.get(slot.func_188454_b());
		}
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack)
	{
		switch (slot)
		{
			case MAINHAND:
				this.field_71071_by.field_70462_a.set(this.field_71071_by.field_70461_c, stack);
				break;
			case OFFHAND:
				this.field_71071_by.field_184439_c.set(0, stack);
				break;
			default:
				this.field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
		}
	}

	public boolean func_184812_l_()
	{
		return this.field_71075_bZ.field_75098_d;
	}

	public boolean func_175149_v()
	{
		return false;
	}

	@Override
	public float func_70047_e()
	{
		return this.func_70093_af() ? 1.54F : 1.62F;
	}

	@Override
	public double func_70033_W()
	{
		return -0.35D;
	}

	@Override
	public SoundCategory func_184176_by()
	{
		return SoundCategory.PLAYERS;
	}

	@Override
	public String func_70005_c_()
	{
		return this.name;
	}

	@Override
	public void func_145747_a(ITextComponent component)
	{
		this.receivedMessages.add(component);
	}

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		// The game also saves the inventory, levels, food and abilities.
		super.func_70014_b(compound);
		compound.func_74768_a("SelectedItemSlot", this.field_71071_by.field_70461_c);
		compound.func_74768_a("XpTotal", this.field_71067_cb);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.field_71071_by.field_70461_c = compound.func_74762_e("SelectedItemSlot");
		this.field_71067_cb = compound.func_74762_e("XpTotal");
	}
}
