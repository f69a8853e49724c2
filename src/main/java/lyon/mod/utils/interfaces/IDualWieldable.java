package lyon.mod.utils.interfaces;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

/**
 * Items that can attack from either hand, each hand dealing the damage returned here.
 */
public interface IDualWieldable
{
	public float getAttackDamage(EnumHand hand, ItemStack stack);
}
