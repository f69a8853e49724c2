package lyon.mod.utils.interfaces;

/**
 * Items that keep a small inventory in their stack's NBT (see UtilsNBTInventory).
 */
public interface INBTInventory
{
	public int getInventorySize();
}
