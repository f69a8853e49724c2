/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * An item, a count, a damage (metadata) and an optional tag. Capabilities are gathered when the stack is made:
 * the item's initCapabilities provider and those attached by AttachCapabilitiesEvent; "ForgeCaps" saves them.
 */
public final class ItemStack implements net.minecraftforge.common.capabilities.ICapabilityProvider
{
	public static final ItemStack field_190927_a = new ItemStack((Item) null);
	private final Item item;
	private int stackSize;
	int itemDamage;
	private NBTTagCompound stackTagCompound;
	private boolean isEmpty;
	private CapabilityDispatcher capabilities;

	public ItemStack(Block block)
	{
		this(block, 1);
	}

	public ItemStack(Block block, int amount)
	{
		this(block, amount, 0);
	}

	public ItemStack(Block block, int amount, int meta)
	{
		this(Item.func_150898_a(block), amount, meta);
	}

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int amount)
	{
		this(item, amount, 0);
	}

	public ItemStack(Item item, int amount, int meta)
	{
		this(item, amount, meta, null);
	}

	public ItemStack(Item item, int amount, int meta, NBTTagCompound capNBT)
	{
		this.item = item;
		this.stackSize = amount;
		this.itemDamage = Math.max(meta, 0);
		updateEmptyState();
		forgeInit(capNBT);
	}

	/** Reads what func_77955_b wrote; an unknown item gives an empty stack. */
	public ItemStack(NBTTagCompound compound)
	{
		this.item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.func_74779_i("id")));
		this.stackSize = compound.func_74771_c("Count");
		this.itemDamage = Math.max(0, compound.func_74765_d("Damage"));
		if (compound.func_150297_b("tag", 10))
		{
			this.stackTagCompound = compound.func_74775_l("tag").func_74737_b();
		}
		updateEmptyState();
		forgeInit(compound.func_150297_b("ForgeCaps", 10) ? compound.func_74775_l("ForgeCaps") : null);
	}

	private void forgeInit(NBTTagCompound capNBT)
	{
		// Here an empty stack, such as one with a count of zero, gets no capabilities and keeps
		// none if it is refilled later. Forge gathers them whenever the item is not null.
		if (isEmpty)
		{
			return;
		}
		ICapabilityProvider parent = item.initCapabilities(this, capNBT);
		AttachCapabilitiesEvent<ItemStack> event = new AttachCapabilitiesEvent<ItemStack>(ItemStack.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		if (parent != null || !event.getCapabilities().isEmpty())
		{
			this.capabilities = new CapabilityDispatcher(event.getCapabilities(), parent);
			if (capNBT != null)
			{
				capabilities.deserializeNBT(capNBT);
			}
		}
	}

	private void updateEmptyState()
	{
		this.isEmpty = func_190926_b();
	}

	public boolean func_190926_b()
	{
		if (this == field_190927_a || item == null || item == Items.field_190931_a)
		{
			return true;
		}
		return stackSize <= 0 || itemDamage < -32768 || itemDamage > 65535;
	}

	public Item func_77973_b()
	{
		return isEmpty ? Items.field_190931_a : item;
	}

	public int func_190916_E()
	{
		return isEmpty ? 0 : stackSize;
	}

	public void func_190920_e(int size)
	{
		this.stackSize = size;
		updateEmptyState();
	}

	public void func_190917_f(int quantity)
	{
		func_190920_e(stackSize + quantity);
	}

	public void func_190918_g(int quantity)
	{
		func_190917_f(-quantity);
	}

	/** Takes up to amount off this stack into a new one. */
	public ItemStack func_77979_a(int amount)
	{
		int taken = Math.min(amount, stackSize);
		ItemStack split = func_77946_l();
		split.func_190920_e(taken);
		func_190918_g(taken);
		return split;
	}

	public int func_77976_d()
	{
		return func_77973_b().getItemStackLimit(this);
	}

	public boolean func_77985_e()
	{
		return func_77976_d() > 1 && (!func_77984_f() || !func_77951_h());
	}

	public boolean func_77984_f()
	{
		// Here damageability is the item's func_77645_m, so the Unbreakable tag is ignored and a
		// subtype item that stacks above one never counts. Minecraft needs only max damage above
		// zero and no Unbreakable tag.
		return !isEmpty && item.func_77645_m();
	}

	public boolean func_77951_h()
	{
		return func_77984_f() && item.isDamaged(this);
	}

	public int func_77952_i()
	{
		return func_77973_b().getDamage(this);
	}

	public int func_77960_j()
	{
		return func_77952_i();
	}

	public void func_77964_b(int meta)
	{
		func_77973_b().setDamage(this, meta);
	}

	public int func_77958_k()
	{
		return func_77973_b().getMaxDamage(this);
	}

	/** Damages a damageable stack (not for a creative player); past its max damage it breaks: one is taken off. */
	public void func_77972_a(int amount, EntityLivingBase entityIn)
	{
		// Here there is no Unbreaking roll, break effect or stat. In Minecraft, Unbreaking can
		// skip damage and a breaking item shows an animation.
		if ((entityIn instanceof EntityPlayer && ((EntityPlayer) entityIn).func_184812_l_()) || !func_77984_f() || amount <= 0)
		{
			return;
		}
		func_77964_b(func_77952_i() + amount);
		if (func_77952_i() > func_77958_k())
		{
			func_190918_g(1);
			this.itemDamage = 0;
		}
	}

	public void func_77961_a(EntityLivingBase entityIn, EntityPlayer playerIn)
	{
		func_77973_b().func_77644_a(this, entityIn, playerIn);
	}

	public boolean func_77942_o()
	{
		return !isEmpty && stackTagCompound != null;
	}

	public NBTTagCompound func_77978_p()
	{
		return stackTagCompound;
	}

	public void func_77982_d(NBTTagCompound nbt)
	{
		this.stackTagCompound = nbt;
	}

	public String func_82833_r()
	{
		NBTTagCompound display = stackTagCompound == null ? null : stackTagCompound.func_74775_l("display");
		if (display != null && display.func_150297_b("Name", 8))
		{
			return display.func_74779_i("Name");
		}
		return func_77973_b().func_77653_i(this);
	}

	/** A copy with its own tag and its capabilities' saved state. */
	public ItemStack func_77946_l()
	{
		ItemStack copy = new ItemStack(item, stackSize, itemDamage, capabilities != null ? capabilities.serializeNBT() : null);
		if (stackTagCompound != null)
		{
			copy.stackTagCompound = stackTagCompound.func_74737_b();
		}
		return copy;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound nbt)
	{
		ResourceLocation name = func_77973_b().getRegistryName();
		nbt.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
		nbt.func_74774_a("Count", (byte) stackSize);
		nbt.func_74777_a("Damage", (short) itemDamage);
		if (stackTagCompound != null)
		{
			nbt.func_74782_a("tag", stackTagCompound);
		}
		if (capabilities != null)
		{
			NBTTagCompound caps = capabilities.serializeNBT();
			if (!caps.func_150296_c().isEmpty())
			{
				nbt.func_74782_a("ForgeCaps", caps);
			}
		}
		return nbt;
	}

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		return !isEmpty && capabilities != null && capabilities.hasCapability(capability, facing);
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		return isEmpty || capabilities == null ? null : capabilities.getCapability(capability, facing);
	}

	/** Same item and damage. */

	/** Same item, count, damage, tag and capability state (both empty counts as equal). */
	public static boolean func_77989_b(ItemStack a, ItemStack b)
	{
		if (a.func_190926_b() && b.func_190926_b())
		{
			return true;
		}
		if (a.func_190926_b() || b.func_190926_b() || a.item != b.item || a.stackSize != b.stackSize || a.itemDamage != b.itemDamage)
		{
			return false;
		}
		return func_77970_a(a, b) && (a.capabilities == null ? b.capabilities == null
				: b.capabilities != null && a.capabilities.serializeNBT().equals(b.capabilities.serializeNBT()));
	}

	/** Whether both tags are equal (both missing counts as equal). */
	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		// Here emptiness and capabilities are not compared. Minecraft calls one empty and one
		// non-empty stack unequal, and also needs compatible capabilities.
		return a.stackTagCompound == null ? b.stackTagCompound == null : a.stackTagCompound.equals(b.stackTagCompound);
	}

	@Override
	public String toString()
	{
		// Minecraft prints the raw count and the item's translation key. Here an empty stack
		// prints 0, and the item prints its class and registry name.
		return func_190916_E() + "x" + func_77973_b() + "@" + itemDamage;
	}
}
