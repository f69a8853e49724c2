/*
 * Wraps the tile entity's item handler in a canister slot and an output slot, then adds the
 * player's inventory below them. The container stays usable only while isNear accepts the player's
 * distance to the tile entity.
 */
package lyon.mod.gui.vaporator;

import lyon.mod.blocks.vaporator.TileEntityVaporator;
import lyon.mod.gui.ContainerBase;
import lyon.mod.gui.vaporator.slots.SlotFilledIceburstCanister;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraftforge.items.ItemStackHandler;

/**
 * The vaporator's canister slot (handler slot 1) and its output of emptied canisters (handler
 * slot 0).
 */
public class ContainerVaporator extends ContainerBase
{
	private final TileEntityVaporator tileentity;
	
	public ContainerVaporator(InventoryPlayer inventory, TileEntityVaporator tileentity)
	{
		this.tileentity = tileentity;
		ItemStackHandler handler = tileentity.getItemHandler();
		// The order slots are added sets their container indices: canister 0, output 1, player
		// inventory from 2.
		this.func_75146_a(new SlotFilledIceburstCanister(handler, 1, 56, 35));
		this.func_75146_a(new SlotOutput(handler, 0, 116, 35));
		// Only the first slot added, the canister slot, counts as input.
		this.inputSlots = 1;
		this.addPlayerInventory(inventory, 8, 84);
	}
	
	public TileEntityVaporator getTileEntity()
	{
		return tileentity;
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return isNear(player, tileentity);
	}
}
