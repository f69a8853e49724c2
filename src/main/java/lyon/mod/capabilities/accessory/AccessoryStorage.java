/*
 * Turns an IAccessory into a compound tag and back. The tag holds the serialized item handler
 * under "StackHandler" and the hood flag under "Hood".
 */
package lyon.mod.capabilities.accessory;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class AccessoryStorage implements Capability.IStorage<IAccessory>
{
	@Override
	public NBTBase writeNBT(Capability<IAccessory> capability, IAccessory instance, EnumFacing side)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		
		nbt.func_74782_a("StackHandler", instance.getStackHandler().serializeNBT());
		nbt.func_74757_a("Hood", instance.isHoodEnabled());
		
		return nbt;
	}

	@Override
	public void readNBT(Capability<IAccessory> capability, IAccessory instance, EnumFacing side, NBTBase nbt)
	{
		if (nbt != null)
		{
			// Null or non-compound input leaves the instance unchanged.
			if (nbt instanceof NBTTagCompound)
			{
				NBTTagCompound tag = (NBTTagCompound) nbt;
				instance.getStackHandler().deserializeNBT(tag.func_74775_l("StackHandler"));
				// Goes through the setter, so with Accessory a load also marks the instance dirty,
				// and the next tick sends it.
				instance.setIsHoodEnabled(tag.func_74767_n("Hood"));
			}
		}
	}
}
