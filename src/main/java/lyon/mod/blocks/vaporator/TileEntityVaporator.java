/*
 * Keeps the vaporator's state: a two-slot inventory, a gas tank and cook timers. Slot 1 holds a
 * canister being burned and slot 0 collects finished canisters. On each server tick, while the
 * slot 1 stack has shards and the tank has room for one shard's gas, a per-shard timer counts up.
 * Each full count adds gasPerShard to the tank and removes one shard. When the canister is used
 * up, slot 0 gains a canister and slot 1 is cleared. The tank and the per-shard timer are sent to
 * clients every tick for particles and the gas renderer. Numeric fields are read and written by
 * the indices in VaporatorFields.
 */
package lyon.mod.blocks.vaporator;

import lyon.mod.capabilities.fluid_tank.FluidTank;
import lyon.mod.capabilities.fluid_tank.FluidTankStorage;
import lyon.mod.capabilities.fluid_tank.FluidTankVaporator;
import lyon.mod.init.FluidInit;
import lyon.mod.init.ItemInit;
import lyon.mod.items.ItemIceBurstCanister;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.client.sync_tileentity_int_field_req.PacketSyncTileEntityIntFieldReq;
import lyon.mod.utils.WrapperItemStackHandler;
import lyon.mod.utils.interfaces.ITileEntityIntFields;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class TileEntityVaporator extends TileEntity implements ITickable, ITileEntityIntFields{

	/**
	 * Slot 0 is output and slot 1 is the canister being burned.
	 */
	private ItemStackHandler itemHandler = new ItemStackHandler(2);
	private FluidTank fluidTank = new FluidTankVaporator();
	private String customName;
	
	/**
	 * The tank amount at the start of the tick; the renderer interpolates from it to the current
	 * amount.
	 */
	private int prevStoredGas = 0;
	private int gasPerShard = 30;
	private int cookTimePerShard = 0;
	private int totalCookTimePerShard = 200;
	private int cookTimeTotal = 0;
	/**
	 * Ten shards of 200 ticks each, so one full canister takes 2000 ticks.
	 */
	private int totalCookTimeTotal = 10 * totalCookTimePerShard;
	
	public void func_73660_a(){
		// Set before any fill, so on a tick that adds a shard's gas, previous and current differ
		// by gasPerShard. This runs on both sides.
		prevStoredGas = fluidTank.getFluidAmount();
		if(!field_145850_b.field_72995_K){
			// The tank state and per-shard timer are pushed every server tick, not only when they
			// change.
			fluidTank.sendChanges(null, fluidTank.getNBTForSync(this, EnumFacing.UP));
			syncField(VaporatorFields.COOK_TIME_PER_SHARD);
			ItemStack stack = itemHandler.getStackInSlot(1);
			if(isBurning()){
				cookTimePerShard++;
				// With the defaults, every 200 burning ticks turn one shard into 30 gas.
				if(cookTimePerShard >= totalCookTimePerShard){
					cookTimePerShard = 0;
					fluidTank.fill(new FluidStack(FluidInit.GAS, gasPerShard), true);
					// canBurn already checked that gasPerShard fits, so this fill is not cut
					// short.
					ItemIceBurstCanister.removeLastShard(stack);
				}
				// Total progress is derived from the shards already used up in the canister
				if(stack.func_77973_b() == ItemInit.ICEBURST_CANISTER) cookTimeTotal = (10 - ItemIceBurstCanister.getShardCount(stack)) * totalCookTimePerShard + cookTimePerShard;
				// With 4 shards left and cookTimePerShard at 50, cookTimeTotal is (10 - 4) * 200 +
				// 50 = 1250 of 2000. It reaches 2000 on the tick the last shard is removed: (10 -
				// 0) * 200 + 0.
				if(cookTimeTotal >= totalCookTimeTotal){
					cookTimeTotal = 0;
					// An empty slot 0 gets a new single canister; otherwise its count grows by
					// one. The wrapper's insertion rule keeps one free place in slot 0 for this.
					if(itemHandler.getStackInSlot(0).func_190926_b()){
						itemHandler.setStackInSlot(0, new ItemStack(ItemInit.ICEBURST_CANISTER, 1));
					}else{
						itemHandler.getStackInSlot(0).func_190920_e(itemHandler.getStackInSlot(0).func_190916_E() + 1);
					}
					itemHandler.setStackInSlot(1, ItemStack.field_190927_a);
				}
				// Marks the tile entity dirty so the changed timers, tank and slots are saved.
				this.func_70296_d();
			}else{
				// Progress on the current shard is lost whenever burning stops, for example when
				// the tank is too full or slot 1 is emptied.
				cookTimePerShard = 0;
				cookTimeTotal = 0;
			}
		}
	}
	
	/**
	 * Spawns an item entity at the block's corner for each slot whose stack is not the shared
	 * empty stack.
	 */
	public void dropAll(){
		for(int i = 0; i < itemHandler.getSlots(); i++){
			if(itemHandler.getStackInSlot(i) != ItemStack.field_190927_a){
				this.func_145831_w().func_72838_d(new EntityItem(func_145831_w(), func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p(), itemHandler.getStackInSlot(i)));
			}
		}
	}
	
	/**
	 * Items are offered on every side, including null; the fluid tank only on UP.
	 */
	public boolean hasCapability(Capability<?> capability, EnumFacing facing){
		if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY){
			return true;
		}
		if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY){
			if(facing == EnumFacing.UP){
				return true;
			}
		}
		return false;
	}
	
	public <T> T getCapability(Capability<T> capability, EnumFacing facing){
		if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY){
			// Each call wraps the same itemHandler, so external access goes through canPutStack.
			// getItemHandler returns the unwrapped handler.
			return (T) new VaporatorItemStackHandlerWrapper();
		}
		if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY){
			if(facing == EnumFacing.UP){
				// Returns the tank itself, so fills and drains through the capability change this
				// tile's stored gas.
				return (T) fluidTank;
			}
		}
		return super.getCapability(capability, facing);
	}
	
	public boolean hasCustomName(){
		return customName != null && !customName.isEmpty();
	}
	
	public void setCustomName(String customName){
		this.customName = customName;
	}
	
	public ITextComponent func_145748_c_(){
		// An empty custom name counts as none, so the translated default name is used.
		return this.hasCustomName() ? new TextComponentString(customName) : new TextComponentTranslation("container.vaporator.name");
    }
	
	/**
	 * Missing integer keys read as 0.
	 */
	public void func_145839_a(NBTTagCompound compound){
		super.func_145839_a(compound);
		itemHandler.deserializeNBT(compound.func_74775_l("Inventory"));
		cookTimePerShard = compound.func_74762_e("CookTimePerShard");
		totalCookTimePerShard = compound.func_74762_e("TotalCookTimePerShard");
		cookTimeTotal = compound.func_74762_e("CookTimeTotal");
		totalCookTimeTotal = compound.func_74762_e("TotalCookTimeTotal");
		if(compound.func_74764_b("FluidTank")){
			new FluidTankStorage().readNBT(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, fluidTank, null, compound.func_74781_a("FluidTank"));
		}
		// Tag type 8 is a string tag, so a CustomName of any other type is ignored.
		if(compound.func_150297_b("CustomName", 8)){
			setCustomName(compound.func_74779_i("CustomName"));
		}
	}
	
	/**
	 * gasPerShard and prevStoredGas are not written, so after a reload they return to 30 and 0.
	 */
	public NBTTagCompound func_189515_b(NBTTagCompound compound){
		super.func_189515_b(compound);
		compound.func_74768_a("CookTimePerShard", cookTimePerShard);
		compound.func_74768_a("TotalCookTimePerShard", totalCookTimePerShard);
		compound.func_74768_a("CookTimeTotal", cookTimeTotal);
		compound.func_74768_a("TotalCookTimeTotal", totalCookTimeTotal);
		compound.func_74782_a("FluidTank", new FluidTankStorage().writeNBT(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, fluidTank, null));
		compound.func_74782_a("Inventory", itemHandler.serializeNBT());
		if(this.hasCustomName()){
			compound.func_74778_a("CustomName", this.customName);
		}
		return compound;
	}
	
	public boolean isBurning(){
		return canBurn();
	}
	
	private boolean canBurn(){
		// Burning needs shards left and room for a whole shard's gas. A tank 20 below capacity
		// stops burning, because 30 would not fit.
		if(ItemIceBurstCanister.getShardCount(itemHandler.getStackInSlot(1)) > 0 && fluidTank.getFluidAmount() + gasPerShard <= fluidTank.getCapacity()){
			return true;
		}
		return false;
	}
	
	/**
	 * On the client this reads the value synced every tick as COOK_TIME_PER_SHARD, so particles
	 * show while a shard is partway through.
	 */
	@SideOnly(Side.CLIENT)
	public boolean shouldSpawnParticles(){
		return cookTimePerShard > 0;
	}
	
	/**
	 * Sends the tile and the field's index to every connected client on each call.
	 */
	public void syncField(VaporatorFields field){
		PacketHandler.INSTANCE.sendToAll(new PacketSyncTileEntityIntFieldReq(this, field.id));
	}
	
	@Override
	public int getField(int index){
		switch(index){
			case 0:
				return cookTimePerShard;
			case 1:
				return totalCookTimePerShard;
			case 2:
				return cookTimeTotal;
			case 3:
				return totalCookTimeTotal;
			case 4:
				return fluidTank.getFluidAmount();
			case 5:
				return gasPerShard;
			case 6:
				return prevStoredGas;
			default:
				return 0;
		}
	}

	@Override
	public void setField(int index, int value){
		switch(index){
			case 0:
				cookTimePerShard = value;
				break;
			case 1:
				totalCookTimePerShard = value;
				break;
			case 2:
				cookTimeTotal = value;
				break;
			case 3:
				totalCookTimeTotal = value;
				break;
			case 4:
				setFluidAmount(value);
				break;
			case 5:
				gasPerShard = value;
				break;
			case 6:
				prevStoredGas = value;
				break;
			default:
				break;
		}
	}
	
	public void setFluidAmount(int amount){
		// If the tank holds 90 and the target is 60, 30 is drained; a target of 150 fills 60. An
		// empty tank takes the whole amount as GAS.
		int diff = fluidTank.getFluid() != null ? amount - fluidTank.getFluidAmount() : amount;
		if(diff > 0){
			fluidTank.fill(new FluidStack(fluidTank.getFluid() != null ? fluidTank.getFluid().getFluid() : FluidInit.GAS, diff), true);
		}else if(diff < 0){
			fluidTank.drain(Math.abs(diff), true);
		}
	}
	
	public ItemStackHandler getItemHandler(){
		return itemHandler;
	}
	
	/**
	 * Each id must match its case in getField and setField, because synced packets and the
	 * renderer use these numbers.
	 */
	public static enum VaporatorFields{
		COOK_TIME_PER_SHARD(0),
		TOTAL_COOK_TIME_PER_SHARD(1),
		COOK_TIME_TOTAL(2),
		TOTAL_COOK_TIME_TOTAL(3),
		STORED_GAS(4),
		GAS_PER_SHARD(5),
		PREV_STORED_GAS(6);
		
		private int id;
		
		private VaporatorFields(int id){
			this.id = id;
		}
		
		public int getID(){
			return id;
		}
	}

	/**
	 * Limits external access: slot 1 lists only the iceburst canister, and canPutStack adds the
	 * shard and space checks.
	 */
	private class VaporatorItemStackHandlerWrapper extends WrapperItemStackHandler{

		public VaporatorItemStackHandlerWrapper(){
			super(itemHandler);
			addSlot(0, null, true);
			addSlot(1, new Item[] {ItemInit.ICEBURST_CANISTER}, false);
		}
		
		public boolean canPutStack(int index, ItemStack stack){
			if(!super.canPutStack(index, stack)){
				return false;
			}
			if(index == 1){
				// Only a single canister with shards is accepted, and only while slot 0 has at
				// least one place left below its stack limit, so the finished canister can be
				// added. A slot 0 one short of its limit still allows insertion; a full one
				// refuses it.
				if(ItemIceBurstCanister.getShardCount(stack) > 0 && stack.func_190916_E() == 1 && handler.getStackInSlot(0).func_190916_E() <= handler.getStackInSlot(0).func_77976_d() - 1){
					return true;
				}else{
					return false;
				}
			}
			return true;
		}
	}
}
