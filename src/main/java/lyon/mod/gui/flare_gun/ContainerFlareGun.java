/*
 * Container for a flare gun held in one hand. The gun's NBT slots are copied into an item handler,
 * and each slot change is written straight back to that stack. Slots take only flares, one per
 * slot. The container closes when that exact stack is no longer in the hand.
 */
package lyon.mod.gui.flare_gun;

import lyon.mod.gui.ContainerBase;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.UtilsNBTInventory;
import lyon.mod.utils.interfaces.INBTInventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The held flare gun's NBT inventory: each change of a slot is written back into the gun's NBT.
 */
public class ContainerFlareGun extends ContainerBase
{
	private final EnumHand hand;
	private final ItemStack gun;
	
	public ContainerFlareGun(EntityPlayer player, EnumHand hand)
	{
		this.hand = hand;
		this.gun = player.func_184586_b(hand);
		// Slot count comes from the gun item's INBTInventory size.
		ItemStackHandler handler = new ItemStackHandler(((INBTInventory) gun.func_77973_b()).getInventorySize())
		{
			@Override
			protected void onContentsChanged(int slot)
			{
				UtilsNBTInventory.writeNBTInventory(gun, slot, this.getStackInSlot(slot));
			}
		};
		for (int i = 0; i < handler.getSlots(); i++)
		{
			// Filling the handler also triggers onContentsChanged, so each loaded slot is written
			// back unchanged.
			handler.setStackInSlot(i, UtilsNBTInventory.readNBTInventory(gun, i));
			// One row starting at x 80, 18 pixels apart; e.g. slot 2 sits at x 116.
			this.func_75146_a(new SlotItemHandler(handler, i, 80 + i * 18, 35)
			{
				@Override
				public boolean func_75214_a(ItemStack stack)
				{
					return stack.func_77973_b() == ItemInit.FLARE;
				}
				
				@Override
				public int func_75219_a()
				{
					return 1;
				}
			});
		}
		// Every gun slot is an input, so there is no output slot.
		this.inputSlots = handler.getSlots();
		this.addPlayerInventory(player.field_71071_by, 8, 84);
	}
	
	public ItemStack getGun()
	{
		return gun;
	}
	
	/**
	 * Closes once the gun leaves the hand it was opened with.
	 */
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// Compared by identity: a different stack in that hand, even an equal one, closes the
		// screen.
		return player.func_184586_b(hand) == gun;
	}
}
