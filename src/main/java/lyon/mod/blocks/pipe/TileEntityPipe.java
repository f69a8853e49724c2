package lyon.mod.blocks.pipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
 * A small gas tank open on every side. Each server tick its own tank and the tanks open towards it
 * level their fill fractions with every tank of the line of pipes it belongs to (the pipes' own
 * tanks and the tanks open towards any of them). So gas spreads from a vaporator through a line of
 * pipes into a gas tank, both open on their top side, until their fill levels are even.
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
		List<IFluidHandler> own = new ArrayList<IFluidHandler>();
		findTanks(this, null, own);
		List<IFluidHandler> line = new ArrayList<IFluidHandler>();
		findTanks(this, new HashSet<TileEntityPipe>(Collections.singleton(this)), line);
		for(IFluidHandler from : own)
		{
			for(IFluidHandler to : line)
			{
				IFluidTankProperties fromTank = from.getTankProperties()[0];
				IFluidTankProperties toTank = to.getTankProperties()[0];
				long fromAmount = fromTank.getContents() == null ? 0 : fromTank.getContents().amount;
				long toAmount = toTank.getContents() == null ? 0 : toTank.getContents().amount;
				// The amount that levels both fractions, e.g. 100 of 100 here and 0 of 1000 there
				// gives 100 * 1000 / 1100 = 90.9, rounded to the nearest mB with a half rounded
				// down, so each move brings the two closer and none is ever undone.
				long total = fromTank.getCapacity() + toTank.getCapacity();
				long move = (2 * (fromAmount * toTank.getCapacity() - toAmount * fromTank.getCapacity()) + total - 1) / (2 * total);
				FluidStack offered = move > 0 ? from.drain((int) move, false) : null;
				int filled = offered == null ? 0 : to.fill(offered, false);
				if(filled > 0)
				{
					to.fill(from.drain(filled, true), true);
					this.func_70296_d();
				}
			}
		}
	}
	
	/**
	 * Adds the pipe's own tank and the tanks open towards it, then, with pipes given, those of each
	 * pipe joined to it that is not in pipes yet.
	 */
	private void findTanks(TileEntityPipe pipe, Set<TileEntityPipe> pipes, List<IFluidHandler> tanks)
	{
		tanks.add(pipe.fluidTank);
		for(EnumFacing facing : EnumFacing.values())
		{
			TileEntity tile = field_145850_b.func_175625_s(pipe.field_174879_c.func_177972_a(facing));
			if(tile instanceof TileEntityPipe)
			{
				if(pipes != null && pipes.add((TileEntityPipe) tile))
				{
					findTanks((TileEntityPipe) tile, pipes, tanks);
				}
			}
			else if(tile != null && tile.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, facing.func_176734_d()))
			{
				IFluidHandler other = tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, facing.func_176734_d());
				if(other != null && other.getTankProperties().length > 0)
				{
					tanks.add(other);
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
