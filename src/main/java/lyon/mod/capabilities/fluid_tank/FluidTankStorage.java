package lyon.mod.capabilities.fluid_tank;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * Saves a FluidTank as "Fluid" (registry name) and "Amount" when it holds fluid, and always its
 * "Capacity". Reading sets the content and leaves the capacity to the tank.
 */
public class FluidTankStorage implements Capability.IStorage<IFluidHandler>
{
	@Override
	public NBTBase writeNBT(Capability<IFluidHandler> capability, IFluidHandler instance, EnumFacing side)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		if(instance instanceof FluidTank)
		{
			FluidTank tank = (FluidTank) instance;
			if(tank.fluidStack != null)
			{
				nbt.func_74778_a("Fluid", tank.fluidStack.getFluid().getName());
				nbt.func_74768_a("Amount", tank.fluidStack.amount);
			}
			nbt.func_74768_a("Capacity", tank.getCapacity());
		}
		return nbt;
	}

	@Override
	public void readNBT(Capability<IFluidHandler> capability, IFluidHandler instance, EnumFacing side, NBTBase nbt)
	{
		// Anything but a compound is ignored; a compound without fluid empties the tank.
		if(instance instanceof FluidTank && nbt instanceof NBTTagCompound)
		{
			FluidTank tank = (FluidTank) instance;
			NBTTagCompound tag = (NBTTagCompound) nbt;
			if(tag.func_74764_b("Fluid") && FluidRegistry.getFluid(tag.func_74779_i("Fluid")) != null && tag.func_74762_e("Amount") > 0)
			{
				tank.setFluidStack(new FluidStack(FluidRegistry.getFluid(tag.func_74779_i("Fluid")), tag.func_74762_e("Amount")));
			}
			else
			{
				tank.fluidStack = null;
			}
		}
	}
}
