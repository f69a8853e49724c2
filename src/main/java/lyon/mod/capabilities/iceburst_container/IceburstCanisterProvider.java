/*
 * Attaches one canister instance to each holder and hands it out and saves it through the
 * capability's registered default instance and storage.
 */
package lyon.mod.capabilities.iceburst_container;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

/**
 * Gives each canister stack its own shard slots, saved through IceburstCanisterStorage.
 */
public class IceburstCanisterProvider implements ICapabilitySerializable<NBTBase>
{
	/**
	 * Forge sets this field when the capability is registered.
	 */
	@CapabilityInject(IIceburstCanister.class)
	public static final Capability<IIceburstCanister> ICEBURST_CANISTER_CAP = null;

	/**
	 * Built when the provider is made, so the capability must already be registered by then.
	 */
	private IIceburstCanister instance = ICEBURST_CANISTER_CAP.getDefaultInstance();
	
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		// Answers for this capability on any side; facing is not looked at.
		return capability.equals(ICEBURST_CANISTER_CAP);
	}
	
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		return capability.equals(ICEBURST_CANISTER_CAP) ? ICEBURST_CANISTER_CAP.<T>cast(instance) : null;
	}

	public NBTBase serializeNBT()
	{
		return ICEBURST_CANISTER_CAP.getStorage().writeNBT(ICEBURST_CANISTER_CAP, instance, null);
	}

	/**
	 * The storage ignores null, which a stack without saved capability data hands in.
	 */
	public void deserializeNBT(NBTBase nbt)
	{
		// Loading goes through the same storage as saving, so both share one format.
		ICEBURST_CANISTER_CAP.getStorage().readNBT(ICEBURST_CANISTER_CAP, instance, null, nbt);
	}

}
