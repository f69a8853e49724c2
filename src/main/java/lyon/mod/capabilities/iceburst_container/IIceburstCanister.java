package lyon.mod.capabilities.iceburst_container;

import net.minecraftforge.items.ItemStackHandler;

/**
 * The shard slots of an iceburst canister.
 */
public interface IIceburstCanister
{
	public ItemStackHandler getStackHandler();
}
