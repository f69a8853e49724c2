package lyon.mod.utils.interfaces;

import net.minecraft.item.ItemStack;

/**
 * Lets an item decide per stack whether its attack sweeps like a sword.
 */
public interface IShouldSwordSweep
{
	public boolean shouldSwordSweep(ItemStack stack);
}
