/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** A container slot over one slot of an item handler; it goes through the handler's insert and extract rules. */
public class SlotItemHandler extends net.minecraft.inventory.Slot
{
	private final IItemHandler itemHandler;
	private final int index;

	public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition)
	{
		super(null, index, xPosition, yPosition);
		this.itemHandler = itemHandler;
		this.index = index;
	}

	public IItemHandler getItemHandler()
	{
		return itemHandler;
	}

	/** Judged as if the slot were empty, so that a click swaps the held stack with the slot's. */
	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		if (stack.func_190926_b())
		{
			return false;
		}
		ItemStack current = itemHandler.getStackInSlot(index);
		((IItemHandlerModifiable) itemHandler).setStackInSlot(index, ItemStack.field_190927_a);
		boolean accepted = itemHandler.insertItem(index, stack, true).func_190916_E() < stack.func_190916_E();
		((IItemHandlerModifiable) itemHandler).setStackInSlot(index, current);
		return accepted;
	}

	@Override
	public ItemStack func_75211_c()
	{
		return itemHandler.getStackInSlot(index);
	}

	@Override
	public void func_75215_d(ItemStack stack)
	{
		((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
		func_75218_e();
	}

	@Override
	public void func_75218_e()
	{
	}

	@Override
	public int func_75219_a()
	{
		return itemHandler.getSlotLimit(index);
	}

	@Override
	public int func_178170_b(ItemStack stack)
	{
		return Math.min(func_75219_a(), stack.func_77976_d());
	}

	@Override
	public boolean func_82869_a(EntityPlayer playerIn)
	{
		return !itemHandler.extractItem(index, 1, true).func_190926_b();
	}

	@Override
	public ItemStack func_75209_a(int amount)
	{
		return itemHandler.extractItem(index, amount, false);
	}
}
