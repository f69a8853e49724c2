package lyon.mod.capabilities.odm_gear;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

/**
 * Gives each ODM gear stack its own gear state, saved through ODMGearStorage.
 */
public class ODMGearProvider implements ICapabilitySerializable<NBTBase>
{
	@CapabilityInject(IODMGear.class)
	public static final Capability<IODMGear> ODMGear_CAP = null;

	private IODMGear instance = ODMGear_CAP.getDefaultInstance();
	
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		return capability.equals(ODMGear_CAP);
	}
	
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		return capability.equals(ODMGear_CAP) ? ODMGear_CAP.<T>cast(instance) : null;
	}

	public NBTBase serializeNBT()
	{
		return ODMGear_CAP.getStorage().writeNBT(ODMGear_CAP, instance, null);
	}

	/**
	 * The storage ignores null, which a stack without saved capability data hands in.
	 */
	public void deserializeNBT(NBTBase nbt)
	{
		ODMGear_CAP.getStorage().readNBT(ODMGear_CAP, instance, null, nbt);
	}

}
