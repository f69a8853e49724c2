package lyon.mod.blocks.gas_tank;

import lyon.mod.capabilities.fluid_tank.FluidTank;
import lyon.mod.capabilities.fluid_tank.FluidTankStorage;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;

/**
 * Stores gas; its tank is reached from the top side only. The tank goes to every client each tick
 * for the renderer, as the vaporator's does.
 */
public class TileEntityGasTank extends TileEntity implements ITickable
{
	private final FluidTank fluidTank = new FluidTank()
	{
		{
			capacity = 10000;
			canFill = true;
			canDrain = true;
		}
	};
	
	@Override
	public void func_73660_a()
	{
		if(!field_145850_b.field_72995_K)
		{
			fluidTank.sendChanges(null, fluidTank.getNBTForSync(this, EnumFacing.UP));
		}
	}
	
	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		return (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY && facing == EnumFacing.UP) || super.hasCapability(capability, facing);
	}
	
	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		if(capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY && facing == EnumFacing.UP)
		{
			return (T) fluidTank;
		}
		return super.getCapability(capability, facing);
	}
	
	/**
	 * The tank as the item keeps it under "BlockEntityTag" ("Capacity", and "Fluid" with "Amount"
	 * when not empty), written and read by FluidTankStorage.
	 */
	public NBTTagCompound writeToStackNBT()
	{
		return (NBTTagCompound) new FluidTankStorage().writeNBT(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, fluidTank, EnumFacing.UP);
	}
	
	public void readFromStackNBT(NBTTagCompound nbt)
	{
		new FluidTankStorage().readNBT(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, fluidTank, EnumFacing.UP, nbt);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		readFromStackNBT(compound.func_74775_l("FluidTank"));
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		compound.func_74782_a("FluidTank", writeToStackNBT());
		return compound;
	}
}
