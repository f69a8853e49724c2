/*
 * Holds a canister's shard slots in one handler that every caller of getStackHandler shares.
 */
package lyon.mod.capabilities.iceburst_container;

import net.minecraftforge.items.ItemStackHandler;

/**
 * Ten slots holding one shard each.
 */
public class IceburstCanister implements IIceburstCanister
{
	private final ItemStackHandler stackHandler = new ItemStackHandler(10)
	{
		@Override
		public int getSlotLimit(int slot)
		{
			// Each slot takes one item at most.
			return 1;
		}
	};
	
	@Override
	public ItemStackHandler getStackHandler()
	{
		return stackHandler;
	}
}
