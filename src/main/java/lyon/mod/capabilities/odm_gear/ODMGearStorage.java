/*
 * Saves and loads the ODM gear capability as one NBT compound. The compound holds the slot
 * handler's own serialized form, each hand's blade slot index, both cable lengths and the boost
 * tick counter.
 */
package lyon.mod.capabilities.odm_gear;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.common.capabilities.Capability;

public class ODMGearStorage implements Capability.IStorage<IODMGear>
{
	@Override
	public NBTBase writeNBT(Capability<IODMGear> capability, IODMGear instance, EnumFacing side)
	{
		NBTTagCompound nbt = new NBTTagCompound();

		// The keys written here must match the keys readNBT looks up. Hook entities are not part
		// of the saved data.
		nbt.func_74782_a("StackHandler", instance.getStackHandler().serializeNBT());
		nbt.func_74768_a("mainHandBladeSlot", instance.getCurrentBladeSlot(EnumHand.MAIN_HAND));
		nbt.func_74768_a("offHandBladeSlot", instance.getCurrentBladeSlot(EnumHand.OFF_HAND));
		nbt.func_74776_a("LeftLength", instance.getCableLength(EnumHandSide.LEFT));
		nbt.func_74776_a("RightLength", instance.getCableLength(EnumHandSide.RIGHT));
		nbt.func_74768_a("LeftBoostTicks", instance.getLeftBoostTicks());

		return nbt;
	}

	@Override
	public void readNBT(Capability<IODMGear> capability, IODMGear instance, EnumFacing side, NBTBase nbt)
	{

		// Any value that is not a compound is ignored, and the instance keeps its current state. A
		// missing key reads as zero, or as an empty compound for StackHandler, so that field loads
		// as zero or empty.
		if(nbt != null && nbt instanceof NBTTagCompound)
		{
			instance.getStackHandler().deserializeNBT(((NBTTagCompound) nbt).func_74775_l("StackHandler"));
			instance.setCurrentBladeSlot(((NBTTagCompound) nbt).func_74762_e("mainHandBladeSlot"), EnumHand.MAIN_HAND);
			instance.setCurrentBladeSlot(((NBTTagCompound) nbt).func_74762_e("offHandBladeSlot"), EnumHand.OFF_HAND);
			instance.setLeftBoostTicks(((NBTTagCompound) nbt).func_74762_e("LeftBoostTicks"));
			instance.setCableLength(EnumHandSide.LEFT, ((NBTTagCompound) nbt).func_74760_g("LeftLength"));
			instance.setCableLength(EnumHandSide.RIGHT, ((NBTTagCompound) nbt).func_74760_g("RightLength"));
		}
	}
}
