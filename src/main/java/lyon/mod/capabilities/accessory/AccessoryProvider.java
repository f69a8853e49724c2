/*
 * Gives each attached object its own IAccessory, exposed only under ACCESSORY_CAP, and saves or
 * loads it through that capability's registered storage.
 */
package lyon.mod.capabilities.accessory;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class AccessoryProvider implements ICapabilitySerializable<NBTBase>
{
	/**
	 * Forge injects this value when IAccessory is registered, and it stays null until then, so
	 * building a provider earlier fails in the instance initializer.
	 */
	@CapabilityInject(IAccessory.class)
	public static final Capability<IAccessory> ACCESSORY_CAP = null;

	private IAccessory instance = ACCESSORY_CAP.getDefaultInstance();
	
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		return capability.equals(ACCESSORY_CAP);
	}
	
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		// Any other capability yields null, which matches hasCapability.
		return capability.equals(ACCESSORY_CAP) ? ACCESSORY_CAP.<T>cast(instance) : null;
	}

	public NBTBase serializeNBT()
	{
		return ACCESSORY_CAP.getStorage().writeNBT(ACCESSORY_CAP, instance, null);
	}

	public void deserializeNBT(NBTBase nbt)
	{
		ACCESSORY_CAP.getStorage().readNBT(ACCESSORY_CAP, instance, null, nbt);
	}

}
