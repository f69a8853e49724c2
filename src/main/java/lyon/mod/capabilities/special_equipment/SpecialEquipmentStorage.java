/*
 * Saves and loads the equipment holder as a compound with its item handler under the
 * "StackHandler" key; the sync packets in SpecialEquipment also use this pair. Reading ignores
 * null or non-compound input, leaving the stacks as they were.
 */
package lyon.mod.capabilities.special_equipment;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class SpecialEquipmentStorage implements Capability.IStorage<ISpecialEquipment> {

	@Override
	public NBTBase writeNBT(Capability<ISpecialEquipment> capability, ISpecialEquipment instance, EnumFacing side) {
		NBTTagCompound nbt = new NBTTagCompound();	
		nbt.func_74782_a("StackHandler", instance.getStackHandler().serializeNBT());
		return nbt;
	}

	@Override
	public void readNBT(Capability<ISpecialEquipment> capability, ISpecialEquipment instance, EnumFacing side, NBTBase nbt) {
		if(nbt != null && nbt instanceof NBTTagCompound) {
			instance.getStackHandler().deserializeNBT(((NBTTagCompound) nbt).func_74775_l("StackHandler"));
		}
	}

}
