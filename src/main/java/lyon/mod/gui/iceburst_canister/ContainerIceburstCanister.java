/*
 * Container for an iceburst canister held in one hand. Its slots view the item handler that the
 * canister item returns for this stack. Slots take only iceburst shards, one per slot. The
 * container stays open while that exact stack is in the hand.
 */
package lyon.mod.gui.iceburst_canister;

import lyon.mod.gui.ContainerBase;
import lyon.mod.init.ItemInit;
import lyon.mod.items.ItemIceBurstCanister;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The held canister's shard slots, one shard a slot.
 */
public class ContainerIceburstCanister extends ContainerBase
{
	private final EnumHand hand;
	private final ItemStack canister;
	
	public ContainerIceburstCanister(EntityPlayer player, EnumHand hand)
	{
		this.hand = hand;
		this.canister = player.func_184586_b(hand);
		// The handler comes from the item class, so slot count and storage are set there.
		ItemStackHandler handler = ItemIceBurstCanister.getHandler(canister);
		for (int i = 0; i < handler.getSlots(); i++)
		{
			// Rows of five: slot i sits at column i % 5 and row i / 5, so slot 7 is at (80, 44).
			this.func_75146_a(new SlotItemHandler(handler, i, 44 + (i % 5) * 18, 26 + (i / 5) * 18)
			{
				@Override
				public boolean func_75214_a(ItemStack stack)
				{
					return stack.func_77973_b() == ItemInit.ICEBURST_SHARD;
				}
				
				@Override
				public int func_75219_a()
				{
					return 1;
				}
			});
		}
		// All canister slots take shift-clicked shards.
		this.inputSlots = handler.getSlots();
		this.addPlayerInventory(player.field_71071_by, 8, 84);
	}
	
	public ItemStack getCanister()
	{
		return canister;
	}
	
	/**
	 * Closes once the canister leaves the hand it was opened with.
	 */
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// Identity check, as with the flare gun: swapping the stack out closes the screen.
		return player.func_184586_b(hand) == canister;
	}
}
