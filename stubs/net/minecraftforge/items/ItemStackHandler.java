/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

/** A fixed number of item stacks; saved as "Items" (each with its "Slot") and "Size". */
public class ItemStackHandler implements IItemHandlerModifiable, net.minecraftforge.common.util.INBTSerializable<net.minecraft.nbt.NBTTagCompound>
{
	protected NonNullList<ItemStack> stacks;

	public ItemStackHandler()
	{
		this(1);
	}

	public ItemStackHandler(int size)
	{
		this.stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
	}

	public void setSize(int size)
	{
		this.stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack)
	{
		validateSlotIndex(slot);
		stacks.set(slot, stack);
		onContentsChanged(slot);
	}

	@Override
	public int getSlots()
	{
		return stacks.size();
	}

	@Override
	public ItemStack getStackInSlot(int slot)
	{
		validateSlotIndex(slot);
		return stacks.get(slot);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
	{
		if (stack.func_190926_b())
		{
			return ItemStack.field_190927_a;
		}
		validateSlotIndex(slot);
		ItemStack existing = stacks.get(slot);
		int limit = Math.min(getSlotLimit(slot), stack.func_77976_d());
		if (!existing.func_190926_b())
		{
			if (existing.func_77973_b() != stack.func_77973_b() || existing.func_77960_j() != stack.func_77960_j() || !ItemStack.func_77970_a(existing, stack))
			{
				return stack;
			}
			limit -= existing.func_190916_E();
		}
		if (limit <= 0)
		{
			return stack;
		}
		int inserted = Math.min(limit, stack.func_190916_E());
		if (!simulate)
		{
			if (existing.func_190926_b())
			{
				// This always stores a copy, whereas Forge stores the caller's own stack when all
				// of it fits.
				ItemStack put = stack.func_77946_l();
				put.func_190920_e(inserted);
				stacks.set(slot, put);
			}
			else
			{
				existing.func_190917_f(inserted);
			}
			onContentsChanged(slot);
		}
		if (inserted == stack.func_190916_E())
		{
			return ItemStack.field_190927_a;
		}
		ItemStack rest = stack.func_77946_l();
		rest.func_190920_e(stack.func_190916_E() - inserted);
		return rest;
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate)
	{
		if (amount == 0)
		{
			return ItemStack.field_190927_a;
		}
		validateSlotIndex(slot);
		ItemStack existing = stacks.get(slot);
		if (existing.func_190926_b())
		{
			return ItemStack.field_190927_a;
		}
		int extracted = Math.min(Math.min(amount, existing.func_77976_d()), existing.func_190916_E());
		// This returns a copy even when the whole stack is taken, where Forge hands back the
		// slot's own stack. A partial take shrinks the stored stack in place, where Forge stores a
		// new copy.
		ItemStack out = existing.func_77946_l();
		out.func_190920_e(extracted);
		if (!simulate)
		{
			if (extracted == existing.func_190916_E())
			{
				stacks.set(slot, ItemStack.field_190927_a);
			}
			else
			{
				existing.func_190918_g(extracted);
			}
			onContentsChanged(slot);
		}
		return out;
	}

	@Override
	public int getSlotLimit(int slot)
	{
		return 64;
	}

	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagList list = new NBTTagList();
		for (int i = 0; i < stacks.size(); i++)
		{
			if (!stacks.get(i).func_190926_b())
			{
				NBTTagCompound item = new NBTTagCompound();
				item.func_74768_a("Slot", i);
				stacks.get(i).func_77955_b(item);
				list.func_74742_a(item);
			}
		}
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74782_a("Items", list);
		nbt.func_74768_a("Size", stacks.size());
		return nbt;
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		setSize(nbt.func_150297_b("Size", 3) ? nbt.func_74762_e("Size") : stacks.size());
		NBTTagList list = nbt.func_150295_c("Items", 10);
		for (int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound item = list.func_150305_b(i);
			int slot = item.func_74762_e("Slot");
			if (slot >= 0 && slot < stacks.size())
			{
				stacks.set(slot, new ItemStack(item));
			}
		}
		onLoad();
	}

	protected void validateSlotIndex(int slot)
	{
		if (slot < 0 || slot >= stacks.size())
		{
			throw new RuntimeException("Slot " + slot + " not in valid range - [0," + stacks.size() + ")");
		}
	}

	protected void onLoad()
	{
	}

	protected void onContentsChanged(int slot)
	{
	}
}
