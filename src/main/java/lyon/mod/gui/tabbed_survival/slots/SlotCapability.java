package lyon.mod.gui.tabbed_survival.slots;

import lyon.mod.gui.tabbed_survival.tabs.SurvivalTab;

import net.minecraft.item.ItemStack;

/**
 * A one-item slot kept in a player's capability: every change goes through the capability's own
 * setter, which marks it dirty so it is synced.
 */
public abstract class SlotCapability extends SlotTab
{
	public SlotCapability(SurvivalTab tab, int xPosition, int yPosition)
	{
		super(tab, null, 0, xPosition, yPosition);
	}
	
	protected abstract ItemStack get();
	
	protected abstract void set(ItemStack stack);
	
	protected abstract boolean accepts(ItemStack stack);
	
	@Override
	public ItemStack func_75211_c()
	{
		return get();
	}
	
	@Override
	public void func_75215_d(ItemStack stack)
	{
		set(stack);
	}
	
	@Override
	public void func_75218_e()
	{
		set(get());
	}
	
	@Override
	public ItemStack func_75209_a(int amount)
	{
		ItemStack stack = get();
		ItemStack taken = stack.func_77979_a(amount);
		set(stack.func_190926_b() ? ItemStack.field_190927_a : stack);
		return taken;
	}
	
	@Override
	public int func_75219_a()
	{
		return 1;
	}
	
	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		return super.func_75214_a(stack) && accepts(stack);
	}
}
