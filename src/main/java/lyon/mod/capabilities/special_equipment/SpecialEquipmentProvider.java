/*
 * Attaches one equipment instance to each holder, exposing it for its single capability and saving
 * and loading it through that capability's storage.
 */
package lyon.mod.capabilities.special_equipment;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

/**
 * Gives each player its own special equipment, saved through SpecialEquipmentStorage.
 */
public class SpecialEquipmentProvider implements ICapabilitySerializable<NBTBase>
{
	/**
	 * Forge sets this field once the capability is registered.
	 */
	@CapabilityInject(ISpecialEquipment.class)
	public static final Capability<ISpecialEquipment> SPECIAL_EQUIPMENT_CAP = null;

	/**
	 * Read from the capability when the provider is made, so registration has to come first.
	 */
	private ISpecialEquipment instance = SPECIAL_EQUIPMENT_CAP.getDefaultInstance();
	
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		return capability.equals(SPECIAL_EQUIPMENT_CAP);
	}
	
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		// Any other capability gets null, on every side.
		return capability.equals(SPECIAL_EQUIPMENT_CAP) ? SPECIAL_EQUIPMENT_CAP.<T>cast(instance) : null;
	}

	public NBTBase serializeNBT()
	{
		return SPECIAL_EQUIPMENT_CAP.getStorage().writeNBT(SPECIAL_EQUIPMENT_CAP, instance, null);
	}

	/**
	 * The storage ignores null, which a stack without saved capability data hands in.
	 */
	public void deserializeNBT(NBTBase nbt)
	{
		// Restores into the instance made above rather than replacing it.
		SPECIAL_EQUIPMENT_CAP.getStorage().readNBT(SPECIAL_EQUIPMENT_CAP, instance, null, nbt);
	}

}
