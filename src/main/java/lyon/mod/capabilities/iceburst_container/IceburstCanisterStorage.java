/*
 * Saves and restores an IIceburstCanister's item contents: writeNBT stores the stack handler's
 * serialized form under "StackHandler", and readNBT hands that entry back to the same handler.
 */
package lyon.mod.capabilities.iceburst_container;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class IceburstCanisterStorage implements Capability.IStorage<IIceburstCanister> {

	@Override
	public NBTBase writeNBT(Capability<IIceburstCanister> capability, IIceburstCanister instance, EnumFacing side) {
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74782_a("StackHandler", instance.getStackHandler().serializeNBT());
		
		return nbt;
	}

	@Override
	public void readNBT(Capability<IIceburstCanister> capability, IIceburstCanister instance, EnumFacing side,
			NBTBase nbt) {
		// Null or non-compound input leaves the instance unchanged.
		if(nbt != null && nbt instanceof NBTTagCompound) {
			NBTTagCompound tag = (NBTTagCompound) nbt;
			instance.getStackHandler().deserializeNBT(tag.func_74775_l("StackHandler"));
		}
	}
}
