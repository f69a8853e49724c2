package lyon.mod.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The mod's containers: their own slots first, then the player's 27 inventory and 9 hotbar slots.
 */
public abstract class ContainerBase extends Container
{
	/**
	 * How many of the own slots, counted from the first, shift-clicked stacks may go into; the
	 * own slots after them are output slots.
	 */
	protected int inputSlots;
	
	protected void addPlayerInventory(InventoryPlayer inventory, int x, int y)
	{
		for (int row = 0; row < 3; row++)
		{
			for (int col = 0; col < 9; col++)
			{
				this.func_75146_a(new Slot(inventory, col + row * 9 + 9, x + col * 18, y + row * 18));
			}
		}
		for (int col = 0; col < 9; col++)
		{
			this.func_75146_a(new Slot(inventory, col, x + col * 18, y + 58));
		}
	}
	
	/**
	 * Shift-click: from an own slot into the player's inventory, from the player's inventory into
	 * the input slots.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		Slot slot = this.field_75151_b.get(index);
		if (slot == null || !slot.func_75216_d())
		{
			return ItemStack.field_190927_a;
		}
		ItemStack stack = slot.func_75211_c();
		ItemStack copy = stack.func_77946_l();
		if (!this.moveStack(player, stack, index, this.field_75151_b.size() - 36))
		{
			return ItemStack.field_190927_a;
		}
		if (stack.func_190926_b())
		{
			slot.func_75215_d(ItemStack.field_190927_a);
		}
		else
		{
			slot.func_75218_e();
		}
		return copy;
	}
	
	/**
	 * Moves a shift-clicked stack from an own slot into the player's inventory, from the player's
	 * inventory into the input slots; false when nothing moved.
	 */
	protected boolean moveStack(EntityPlayer player, ItemStack stack, int index, int playerSlots)
	{
		return index < playerSlots ? this.func_75135_a(stack, playerSlots, playerSlots + 36, true) : this.func_75135_a(stack, 0, inputSlots, false);
	}
	
	protected static boolean isNear(EntityPlayer player, TileEntity tileentity)
	{
		return player.func_70092_e(tileentity.func_174877_v().func_177958_n() + 0.5D, tileentity.func_174877_v().func_177956_o() + 0.5D, tileentity.func_174877_v().func_177952_p() + 0.5D) <= 64.0D;
	}
	
	/**
	 * A slot items can only be taken from.
	 */
	public static class SlotOutput extends SlotItemHandler
	{
		public SlotOutput(IItemHandler itemHandler, int index, int xPosition, int yPosition)
		{
			super(itemHandler, index, xPosition, yPosition);
		}
		
		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			return false;
		}
	}
}
