/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Slots 0-35 main (0-8 the hotbar), 36-39 armor (feet to head), 40 the off hand; plus the stack on the cursor.
 */
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements net.minecraft.inventory.IInventory
{
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(this.field_70462_a, this.field_70460_b, this.field_184439_c);
	public int field_70461_c;
	public EntityPlayer field_70458_d;
	private ItemStack itemStack = ItemStack.field_190927_a;

	public InventoryPlayer(EntityPlayer player)
	{
		this.field_70458_d = player;
	}

	/** getCurrentItem */
	public ItemStack func_70448_g()
	{
		return this.field_70461_c >= 0 && this.field_70461_c < 9 ? this.field_70462_a.get(this.field_70461_c) : ItemStack.field_190927_a;
	}

	/** addItemStackToInventory: merges into matching stacks, then fills empty main slots; shrinks the given stack */
	public boolean func_70441_a(ItemStack stack)
	{
		if (stack.func_190926_b())
		{
			return false;
		}
		int before = stack.func_190916_E();
		// Only the 36 main slots are searched here, in index order; Minecraft first tries to merge
		// into the selected hotbar stack and the off hand stack.
		for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++)
		{
			for (int i = 0; i < this.field_70462_a.size() && !stack.func_190926_b(); i++)
			{
				ItemStack s = this.field_70462_a.get(i);
				if (pass == 0 && !s.func_190926_b() && s.func_77973_b() == stack.func_77973_b() && s.func_77952_i() == stack.func_77952_i() && (s.func_77978_p() == null ? stack.func_77978_p() == null : s.func_77978_p().equals(stack.func_77978_p())))
				{
					int n = Math.min(stack.func_190916_E(), s.func_77976_d() - s.func_190916_E());
					if (n > 0)
					{
						s.func_190920_e(s.func_190916_E() + n);
						stack.func_190920_e(stack.func_190916_E() - n);
					}
				}
				else if (pass == 1 && s.func_190926_b())
				{
					this.field_70462_a.set(i, stack.func_77979_a(Math.min(stack.func_190916_E(), stack.func_77976_d())));
				}
			}
		}
		return stack.func_190916_E() < before;
	}

	/** dropAllItems */
	public void func_70436_m()
	{
		for (List<ItemStack> list : this.allInventories)
		{
			for (int i = 0; i < list.size(); i++)
			{
				if (!list.get(i).func_190926_b())
				{
					this.field_70458_d.func_146097_a(list.get(i), true, false);
					list.set(i, ItemStack.field_190927_a);
				}
			}
		}
	}

	/** copyInventory */
	public void func_70455_b(InventoryPlayer other)
	{
		for (int i = 0; i < this.func_70302_i_(); i++)
		{
			this.func_70299_a(i, other.func_70301_a(i).func_77946_l());
		}
		this.field_70461_c = other.field_70461_c;
	}

	/** setItemStack: the stack held on the cursor */
	public void func_70437_b(ItemStack stack)
	{
		this.itemStack = stack;
	}

	public ItemStack func_70445_o()
	{
		return this.itemStack;
	}

	private List<ItemStack> listFor(int index)
	{
		return index < 36 ? this.field_70462_a : index < 40 ? this.field_70460_b : this.field_184439_c;
	}

	private static int offset(int index)
	{
		return index < 36 ? index : index < 40 ? index - 36 : index - 40;
	}

	@Override
	public int func_70302_i_()
	{
		return 41;
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		return index >= 0 && index < 41 ? this.listFor(index).get(offset(index)) : ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack s = this.func_70301_a(index);
		return s.func_190926_b() || count <= 0 ? ItemStack.field_190927_a : s.func_77979_a(count);
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		// An index below 0 or above 40 throws here, while Minecraft ignores it.
		this.listFor(index).set(offset(index), stack);
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	/**
	 * Empty here; Minecraft counts each change of the inventory.
	 */
	@Override
	public void func_70296_d()
	{
	}

	public void func_174888_l()
	{
		for (List<ItemStack> list : this.allInventories)
		{
			for (int i = 0; i < list.size(); i++)
			{
				list.set(i, ItemStack.field_190927_a);
			}
		}
	}

}
