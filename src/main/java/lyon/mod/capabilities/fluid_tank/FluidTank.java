/*
 * Single-tank fluid storage whose contents are one FluidStack, kept null whenever the tank is
 * empty. fill and both drain methods change that stack in place and hand out copies, while getInfo
 * and getTankProperties report it together with capacity. acceptedFluids limits what may enter,
 * and an empty list means any fluid. For syncing, getNBTForSync builds a compound that addresses
 * the tank, sendChanges sends it with the tank serialized by FluidTankStorage, and applyChanges
 * reads that data on the client and copies the contents into the matching tile entity's tank.
 */
package lyon.mod.capabilities.fluid_tank;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.client.sync_capability_req.PacketSyncCapabilityReq;
import lyon.mod.utils.interfaces.ISyncableCap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

public class FluidTank implements IFluidHandler, IFluidTank, ISyncableCap {
	/** 
	 * This is the maximum amount of fluid that this tank can hold.
	 */
	protected int capacity;
	protected FluidStack fluidStack;
	protected boolean canFill;
	protected boolean canDrain;
	/**
	 * Whitelist checked by doesTankAcceptFluid; it governs fill and both FluidType answers in
	 * getTankProperties, but not drain.
	 */
	protected final List<Fluid> acceptedFluids = new ArrayList<Fluid>();
	
	/**
	 * Expects a non-null stack; the tank keeps a copy, so later edits to the caller's stack don't
	 * change the tank.
	 */
	public void setFluidStack(FluidStack fluidStack) {
		this.fluidStack = fluidStack.copy();
	}
	
	@Override
	public FluidStack getFluid() {
		return fluidStack != null ? fluidStack.copy() : null;
	}
	
	@Override
	public int getFluidAmount() {
		return fluidStack != null ? fluidStack.amount : 0;
	}
	
	@Override
	public int getCapacity() {
		return capacity;
	}
	
	public FluidTankInfo getInfo() {
		return new FluidTankInfo(fluidStack != null ? fluidStack.copy() : null, capacity);
	}
	
	@Override
	public IFluidTankProperties[] getTankProperties() {
		// The anonymous object reads this tank's fields on every call, so it reflects later fills
		// and drains rather than a snapshot.
		return new IFluidTankProperties[] {
			new IFluidTankProperties() {
				@Override
				public FluidStack getContents() {
					return fluidStack != null ? fluidStack.copy() : null;
				}
				
				public int getCapacity() {
					return capacity;
				}
				
				@Override
				public boolean canFillFluidType(FluidStack fluidStack) {
					if(doesTankAcceptFluid(fluidStack.getFluid()))
						return true;
					
					return false;
				}
				
				@Override
				public boolean canFill() {
					return canFill;
				}
				
				// Answers from the whitelist, not from what is stored, so it can be true for a
				// fluid the tank doesn't hold.
				@Override
				public boolean canDrainFluidType(FluidStack fluidStack) {
					if(doesTankAcceptFluid(fluidStack.getFluid()))
						return true;
					
					return false;
				}
				
				@Override
				public boolean canDrain() {
					return canDrain;
				}
			}
		};
	}
	
	/**
	 * Returns true if this tank is in acceptedFluids or the acceptedFluids is empty.
	 * @param fluid as the Fluid which comes from the FluidStack
	 **/
	public boolean doesTankAcceptFluid(Fluid fluid) {
		// Example: an empty list accepts water and lava alike; a list holding only water rejects
		// lava.
		if(acceptedFluids.isEmpty() || acceptedFluids.contains(fluid)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Fills the tank, if it can. This differs from some others, because
	 * the resource must have the same fluid as the fluid inside the tank.
	 */
	@Override
	public int fill(FluidStack resource, boolean doFill) {		
		// The fluid must be accepted and, unless the tank is empty, match the stored one.
		if((fluidStack == null || resource.getFluid() == fluidStack.getFluid()) && doesTankAcceptFluid(resource.getFluid())) {
			int amountInTank = fluidStack == null ? 0 : fluidStack.amount;
			
			// Clamp to capacity: with capacity 1000, 800 stored and 500 offered, amount is 1000
			// and filled is 200.
			int amount = Math.min(amountInTank + resource.amount, capacity);
			int filled = amount - amountInTank;
			
			// With doFill false the same count is returned but nothing changes, so callers can
			// simulate a fill.
			if(doFill) {
				if(fluidStack == null) {
					fluidStack = new FluidStack(resource.getFluid(), amount);
				}
				else {
					fluidStack.amount = amount;
				}
				// Keeps the empty-means-null rule when a zero-amount resource is poured into an
				// empty tank.
				if (fluidStack.amount == 0) {
					fluidStack = null;
				}
			}
			return filled;
		}
		return 0;
	}
	
	@Override
	public FluidStack drain(FluidStack resource, boolean doDrain) {
		// Drains only when the requested fluid matches the stored one; the requested amount then
		// goes through drain(int, boolean).
		if(fluidStack == null || resource.getFluid() != fluidStack.getFluid()) {
			return null;
		}
		return drain(resource.amount, doDrain);
	}
	
	public FluidStack drain(int maxDrain, boolean doDrain) {
		if(fluidStack == null) {
			return null;
		}
			
		// Read first, because a full drain below sets fluidStack to null.
		Fluid fluid = fluidStack.getFluid();
		
		// Example: 300 stored and maxDrain 500 give amount 0 and drained 300, emptying the tank; a
		// new stack is returned even when only simulating.
		int amount = Math.max(fluidStack.amount - maxDrain, 0);
		int drained = fluidStack.amount - amount;
		
		if (doDrain) {
			if (amount == 0) {
				fluidStack = null;
			}
			else {
				fluidStack.amount = amount;
			}
		}
		return new FluidStack(fluid, drained);
	}

	/**
	 * Copies the fluid of the given tank into this tank.
	 * @param tank the tank to copy from, ignored if null.
	 */
	public void copyValues(FluidTank tank) {
		// Only contents move; this tank keeps its capacity, flags and whitelist, and an empty
		// source empties it.
		if(tank != null) {
			if(tank.getFluid() != null) {
				this.fluidStack = tank.getFluid().copy();
			}
			else {
				this.fluidStack = tank.getFluid();
			}
		}
	}
	
	/**
	 * X, Y and Z are later turned back into a BlockPos by applyChanges; Facing is written only
	 * when a side is given.
	 */
	public NBTTagCompound getNBTForSync(TileEntity tileentity, EnumFacing facing) {
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74768_a("X", tileentity.func_174877_v().func_177958_n());
		nbt.func_74768_a("Y", tileentity.func_174877_v().func_177956_o());
		nbt.func_74768_a("Z", tileentity.func_174877_v().func_177952_p());
		if(facing != null)
			nbt.func_74778_a("Facing", facing.func_176742_j());
		return nbt;
	}
	
	@Override
	public void sendChanges(EntityPlayer player, NBTTagCompound nbt) {
		// The payload is this tank serialized for the facing named in nbt, and nbt travels along
		// so the receiver can find the tile entity.
		PacketSyncCapabilityReq packet = new PacketSyncCapabilityReq(FluidTank.class.getName(),
				new FluidTankStorage().writeNBT(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, this, EnumFacing.func_176739_a(nbt.func_74779_i("Facing"))), nbt);
		
		// A null player broadcasts to everyone; a player that is not an EntityPlayerMP gets
		// nothing.
		if(player == null) {
			PacketHandler.INSTANCE.sendToAll(packet);
		}
		else {
			if(player instanceof EntityPlayerMP) {
				PacketHandler.INSTANCE.sendTo(packet, (EntityPlayerMP) player);
			}
		}
	}
	
	@Override
	public void applyChanges(ISyncableCap instance, NBTBase nbtCap, NBTTagCompound nbt) {
		if(instance instanceof FluidTank) {
			FluidTank fluidTank = (FluidTank) instance;
			// The packet data is read into the given instance first, which then serves as the
			// source for the copy below.
			new FluidTankStorage().readNBT(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, fluidTank, null, nbtCap);
			
			// The lookup needs the client's Minecraft instance and its field_71441_e; without them
			// only the given instance is updated.
			if(Minecraft.func_71410_x() != null && Minecraft.func_71410_x().field_71441_e != null) {
				TileEntity tileentity = Minecraft.func_71410_x().field_71441_e.func_175625_s(new BlockPos(nbt.func_74762_e("X"), nbt.func_74762_e("Y"), nbt.func_74762_e("Z")));
				if(tileentity != null && tileentity.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.func_176739_a(nbt.func_74779_i("Facing")))) {
					IFluidHandler fluidHandler = tileentity.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.func_176739_a(nbt.func_74779_i("Facing")));
					// The copy happens only if the handler on that side is itself a FluidTank.
					if(fluidHandler != null && fluidHandler instanceof FluidTank) {
						((FluidTank) fluidHandler).copyValues(fluidTank);
					}
				}
			}
		}
	}
}
