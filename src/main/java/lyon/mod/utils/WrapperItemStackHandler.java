package lyon.mod.utils;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Outside view of a tile entity's item handler: only slots added with addSlot can be reached, each
 * taking only its listed items (none when the list is null) and giving items out only when
 * allowed.
 */
public class WrapperItemStackHandler implements IItemHandler
{
	protected final ItemStackHandler handler;
	private final Map<Integer, Item[]> acceptedItems = new HashMap<Integer, Item[]>();
	private final Map<Integer, Boolean> canExtract = new HashMap<Integer, Boolean>();
	
	public WrapperItemStackHandler(ItemStackHandler handler)
	{
		this.handler = handler;
	}
	
	public void addSlot(int index, Item[] acceptedItems, boolean canExtract)
	{
		this.acceptedItems.put(index, acceptedItems);
		this.canExtract.put(index, canExtract);
	}
	
	/**
	 * Whether stack may be put into the slot; subclasses add their own rules on top.
	 */
	public boolean canPutStack(int index, ItemStack stack)
	{
		return acceptedItems.get(index) != null && Utils.contains(acceptedItems.get(index), stack.func_77973_b());
	}
	
	@Override
	public int getSlots()
	{
		return handler.getSlots();
	}
	
	@Override
	public ItemStack getStackInSlot(int slot)
	{
		return handler.getStackInSlot(slot);
	}
	
	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
	{
		if(stack.func_190926_b() || !canPutStack(slot, stack))
		{
			return stack;
		}
		return handler.insertItem(slot, stack, simulate);
	}
	
	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate)
	{
		if(!Boolean.TRUE.equals(canExtract.get(slot)))
		{
			return ItemStack.field_190927_a;
		}
		return handler.extractItem(slot, amount, simulate);
	}
	
	@Override
	public int getSlotLimit(int slot)
	{
		return handler.getSlotLimit(slot);
	}
}
