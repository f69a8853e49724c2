/*
 * Container for the blast furnace. Its slots are views over the tile entity's item handler: two
 * inputs and one take-only output, then the player's inventory. Access is allowed only while the
 * player is near the block.
 */
package lyon.mod.gui.blast_furnace;

import lyon.mod.blocks.blast_furnace.TileEntityBlastFurnace;
import lyon.mod.gui.ContainerBase;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The blast furnace's two inputs and its output.
 */
public class ContainerBlastFurnace extends ContainerBase
{
	private final TileEntityBlastFurnace tileentity;
	
	public ContainerBlastFurnace(InventoryPlayer inventory, TileEntityBlastFurnace tileentity)
	{
		this.tileentity = tileentity;
		ItemStackHandler handler = tileentity.getItemHandler();
		// Own slot indices 0 and 1 are the inputs and 2 is the output, so the player's slots start
		// at index 3.
		this.func_75146_a(new SlotItemHandler(handler, 0, 38, 35));
		this.func_75146_a(new SlotItemHandler(handler, 1, 56, 35));
		this.func_75146_a(new SlotOutput(handler, 2, 116, 35));
		// Shift-clicks from the player's inventory can fill slots 0 and 1, never the output.
		this.inputSlots = 2;
		this.addPlayerInventory(inventory, 8, 84);
	}
	
	public TileEntityBlastFurnace getTileEntity()
	{
		return tileentity;
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// Closes once the player is more than 8 blocks from the block's centre, as isNear compares
		// the squared distance to 64.
		return isNear(player, tileentity);
	}
}
