package lyon.mod.gui.tabbed_survival.slots;

import lyon.mod.gui.tabbed_survival.tabs.SurvivalTab;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A slot belonging to a tab: while its tab is hidden it is not drawn and takes or gives nothing.
 */
public class SlotTab extends Slot
{
	protected final SurvivalTab tab;
	
	public SlotTab(SurvivalTab tab, IInventory inventory, int index, int xPosition, int yPosition)
	{
		super(inventory, index, xPosition, yPosition);
		this.tab = tab;
	}
	
	@Override
	public boolean func_111238_b()
	{
		return tab.isActive();
	}
	
	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		return tab.isActive();
	}
	
	@Override
	public boolean func_82869_a(EntityPlayer player)
	{
		return tab.isActive();
	}
}
