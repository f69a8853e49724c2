package lyon.mod.blocks.pipe;

import lyon.mod.capabilities.fluid_tank.FluidTank;
import lyon.mod.capabilities.fluid_tank.FluidTankStorage;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

/**
 * A small gas tank open on every side. Each server tick it levels its fill fraction with each
 * neighbouring tank that is open on the side facing it: it pulls from fuller ones and pushes into
 * emptier ones that are not pipes (an emptier pipe pulls for itself). So gas spreads from a
 * vaporator through a line of pipes into a gas tank, both open on their top side.
 */
public class TileEntityPipe extends TileEntity implements ITickable
{
	private final FluidTank fluidTank = new FluidTank()
	{
		{
			capacity = 100;
			canFill = true;
			canDrain = true;
		}
	};
	
	@Override
	public void func_73660_a()
	{
		if(field_145850_b.field_72995_K)
		{
			return;
		}
		for(EnumFacing facing : EnumFacing.values())
		{
			TileEntity tile = field_145850_b.func_175625_s(field_174879_c.func_177972_a(facing));
			EnumFacing side = facing.func_176734_d();
			if(tile == null || !tile.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, side))
			{
				continue;
			}
			IFluidHandler other = tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, side);
			IFluidTankProperties[] properties = other == null ? null : other.getTankProperties();
			if(properties == null || properties.length == 0)
			{
				continue;
			}
			int otherAmount = properties[0].getContents() == null ? 0 : properties[0].getContents().amount;
			int otherCapacity = properties[0].getCapacity();
			// The amount that levels both fractions, e.g. 100 of 100 here and 0 of 1000 there
			// gives (100 * 1000 - 0) / 1100 = 90 to push; negative means pulling.
			long move = ((long) fluidTank.getFluidAmount() * otherCapacity - (long) otherAmount * fluidTank.getCapacity()) / (otherCapacity + fluidTank.getCapacity());
			if(move < 0)
			{
				FluidStack offered = other.drain((int) -move, false);
				int filled = offered == null ? 0 : fluidTank.fill(offered, false);
				if(filled > 0)
				{
					fluidTank.fill(other.drain(filled, true), true);
					this.func_70296_d();
				}
			}
			else if(move > 0 && !(tile instanceof TileEntityPipe))
			{
				int filled = other.fill(fluidTank.drain((int) move, false), true);
				if(filled > 0)
				{
					fluidTank.drain(filled, true);
					this.func_70296_d();
				}
			}
		}
	}
	
	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		return capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY || super.hasCapability(capability, facing);
	}
	
	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		if(capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY)
		{
			return (T) fluidTank;
		}
		return super.getCapability(capability, facing);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		if(compound.func_74764_b("FluidTank"))
		{
			new FluidTankStorage().readNBT(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, fluidTank, null, compound.func_74781_a("FluidTank"));
		}
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		compound.func_74782_a("FluidTank", new FluidTankStorage().writeNBT(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, fluidTank, null));
		return compound;
	}
}
