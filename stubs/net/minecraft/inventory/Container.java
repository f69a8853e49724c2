/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Slots over inventories, the player's clicks on them and the sending of changed slots to listeners. */
public abstract class Container
{
	public NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
	public List<Slot> field_75151_b = new ArrayList<Slot>();
	public int field_75152_c;
	protected List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();

	protected Slot func_75146_a(Slot slotIn)
	{
		slotIn.field_75222_d = field_75151_b.size();
		field_75151_b.add(slotIn);
		field_75153_a.add(ItemStack.field_190927_a);
		return slotIn;
	}

	public void func_75132_a(IContainerListener listener)
	{
		if (field_75149_d.contains(listener))
		{
			throw new IllegalArgumentException("Listener already listening");
		}
		field_75149_d.add(listener);
		listener.func_71110_a(this, func_75138_a());
		func_75142_b();
	}

	public NonNullList<ItemStack> func_75138_a()
	{
		NonNullList<ItemStack> list = NonNullList.func_191196_a();
		for (Slot slot : field_75151_b)
		{
			list.add(slot.func_75211_c());
		}
		return list;
	}

	/** Sends each slot whose stack changed since the last call to the listeners. */
	public void func_75142_b()
	{
		for (int i = 0; i < field_75151_b.size(); i++)
		{
			ItemStack current = field_75151_b.get(i).func_75211_c();
			if (!ItemStack.func_77989_b(field_75153_a.get(i), current))
			{
				ItemStack copy = current.func_190926_b() ? ItemStack.field_190927_a : current.func_77946_l();
				field_75153_a.set(i, copy);
				for (IContainerListener listener : field_75149_d)
				{
					listener.func_71111_a(this, i, copy);
				}
			}
		}
	}

	public Slot func_75139_a(int slotId)
	{
		return field_75151_b.get(slotId);
	}

	public void func_75141_a(int slotID, ItemStack stack)
	{
		func_75139_a(slotID).func_75215_d(stack);
	}

	public abstract boolean func_75145_c(EntityPlayer playerIn);

	public ItemStack func_82846_b(EntityPlayer playerIn, int index)
	{
		Slot slot = field_75151_b.get(index);
		return slot != null ? slot.func_75211_c() : ItemStack.field_190927_a;
	}

	/** A click: PICKUP (button 0 all, 1 half or one), QUICK_MOVE (shift: transferStackInSlot), THROW (drop one or all); -999 is outside. */
	public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player)
	{
		// Only three click types are handled here; Minecraft also handles swaps, creative clones,
		// drags and double-click collection.
		InventoryPlayer inventory = player.field_71071_by;
		if (clickTypeIn == ClickType.PICKUP && slotId == -999)
		{
			ItemStack held = inventory.func_70445_o();
			if (!held.func_190926_b())
			{
				player.func_146097_a(dragType == 0 ? held : held.func_77979_a(1), true, false);
				if (dragType == 0 || held.func_190926_b())
				{
					inventory.func_70437_b(ItemStack.field_190927_a);
				}
			}
			return ItemStack.field_190927_a;
		}
		if (slotId < 0)
		{
			return ItemStack.field_190927_a;
		}
		Slot slot = field_75151_b.get(slotId);
		if (clickTypeIn == ClickType.QUICK_MOVE)
		{
			if (slot == null || !slot.func_82869_a(player))
			{
				return ItemStack.field_190927_a;
			}
			// transferStackInSlot runs once here; Minecraft repeats it while it returns a stack of
			// the same item as the one left in the slot.
			return func_82846_b(player, slotId);
		}
		if (clickTypeIn == ClickType.THROW)
		{
			if (inventory.func_70445_o().func_190926_b() && slot != null && slot.func_75216_d() && slot.func_82869_a(player))
			{
				ItemStack dropped = slot.func_75209_a(dragType == 0 ? 1 : slot.func_75211_c().func_190916_E());
				slot.func_190901_a(player, dropped);
				player.func_146097_a(dropped, true, false);
			}
			return ItemStack.field_190927_a;
		}
		if (clickTypeIn != ClickType.PICKUP || slot == null)
		{
			return ItemStack.field_190927_a;
		}
		ItemStack inSlot = slot.func_75211_c();
		ItemStack held = inventory.func_70445_o();
		ItemStack result = inSlot.func_77946_l();
		if (inSlot.func_190926_b())
		{
			if (!held.func_190926_b() && slot.func_75214_a(held))
			{
				int count = Math.min(dragType == 0 ? held.func_190916_E() : 1, slot.func_178170_b(held));
				slot.func_75215_d(held.func_77979_a(count));
			}
		}
		else if (slot.func_82869_a(player))
		{
			if (held.func_190926_b())
			{
				int count = dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
				ItemStack taken = slot.func_75209_a(count);
				inventory.func_70437_b(taken);
				if (slot.func_75211_c().func_190926_b())
				{
					slot.func_75215_d(ItemStack.field_190927_a);
				}
				slot.func_190901_a(player, taken);
			}
			else if (slot.func_75214_a(held))
			{
				if (canStack(inSlot, held))
				{
					int count = Math.min(dragType == 0 ? held.func_190916_E() : 1, Math.min(slot.func_178170_b(held), held.func_77976_d()) - inSlot.func_190916_E());
					if (count > 0)
					{
						held.func_190918_g(count);
						inSlot.func_190917_f(count);
						slot.func_75218_e();
					}
				}
				else if (held.func_190916_E() <= slot.func_178170_b(held))
				{
					slot.func_75215_d(held);
					inventory.func_70437_b(inSlot);
				}
			}
			else if (canStack(inSlot, held) && held.func_77976_d() > 1)
			{
				int count = inSlot.func_190916_E();
				if (count + held.func_190916_E() <= held.func_77976_d())
				{
					held.func_190917_f(count);
					ItemStack taken = slot.func_75209_a(count);
					if (slot.func_75211_c().func_190926_b())
					{
						slot.func_75215_d(ItemStack.field_190927_a);
					}
					slot.func_190901_a(player, taken);
				}
			}
		}
		if (inventory.func_70445_o().func_190926_b())
		{
			inventory.func_70437_b(ItemStack.field_190927_a);
		}
		// Minecraft's slotClick leaves sending the changes to its caller; here a pickup click on a
		// slot sends them itself.
		func_75142_b();
		return result;
	}

	private static boolean canStack(ItemStack a, ItemStack b)
	{
		return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j() && ItemStack.func_77970_a(a, b);
	}

	/** Drops the stack the player still holds on the cursor. */
	public void func_75134_a(EntityPlayer playerIn)
	{
		InventoryPlayer inventory = playerIn.field_71071_by;
		if (!inventory.func_70445_o().func_190926_b())
		{
			playerIn.func_146097_a(inventory.func_70445_o(), false, false);
			inventory.func_70437_b(ItemStack.field_190927_a);
		}
	}

	/** Moves the stack into the slots from start to end (exclusive): first onto equal stacks, then into empty slots that accept it. */
	protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection)
	{
		boolean moved = false;
		if (stack.func_77985_e())
		{
			for (int n = 0; n < endIndex - startIndex && !stack.func_190926_b(); n++)
			{
				Slot slot = field_75151_b.get(reverseDirection ? endIndex - 1 - n : startIndex + n);
				ItemStack inSlot = slot.func_75211_c();
				if (!inSlot.func_190926_b() && canStack(inSlot, stack))
				{
					int max = Math.min(stack.func_77976_d(), slot.func_178170_b(stack));
					int count = Math.min(stack.func_190916_E(), max - inSlot.func_190916_E());
					if (count > 0)
					{
						stack.func_190918_g(count);
						inSlot.func_190917_f(count);
						slot.func_75218_e();
						moved = true;
					}
				}
			}
		}
		// Every accepting empty slot takes part of the stack here; Minecraft fills the first one
		// it finds and stops.
		for (int n = 0; n < endIndex - startIndex && !stack.func_190926_b(); n++)
		{
			Slot slot = field_75151_b.get(reverseDirection ? endIndex - 1 - n : startIndex + n);
			if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack))
			{
				int count = Math.min(stack.func_190916_E(), Math.min(stack.func_77976_d(), slot.func_178170_b(stack)));
				if (count > 0)
				{
					slot.func_75215_d(stack.func_77979_a(count));
					moved = true;
				}
			}
		}
		return moved;
	}
}
