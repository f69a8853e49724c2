/*
 * Holds two equipment stacks in an item handler, indexed by each slot type's slot number, and
 * keeps them in step between server and clients. Any write through setEquipment or copyValues
 * raises the dirty flag, which starts true so that a new holder syncs once. sendChanges serializes
 * the handler with the storage class and packs it with the extra NBT from getNBTForSync, which
 * names the owning player by UUID. On the receiving side, applyChanges reads the stacks into the
 * given instance and then copies them into the matching player in the client world.
 */
package lyon.mod.capabilities.special_equipment;

import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.client.sync_capability_req.PacketSyncCapabilityReq;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.interfaces.ISyncableCap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.items.ItemStackHandler;

public class SpecialEquipment implements ISpecialEquipment {
	
	/**
	 * copyValues walks every one of these slots and maps each index back to a slot type with
	 * getSlotByID.
	 */
	private ItemStackHandler stackHandler = new ItemStackHandler(2);
	private boolean isDirty = true;
	
	@Override
	public void setEquipment(EnumEntitys.SpecialEquipmentSlot type, ItemStack stack) {
		this.stackHandler.setStackInSlot(type.getSlot(), stack);
		this.isDirty = true;
	}

	@Override
	public ItemStack getEquipment(EnumEntitys.SpecialEquipmentSlot type) {
		return this.stackHandler.getStackInSlot(type.getSlot());
	}

	@Override
	public ItemStackHandler getStackHandler() {
		return this.stackHandler;
	}

	@Override
	public void copyValues(ISpecialEquipment cap) {
		// Only copies from this same class; any other implementation leaves this holder unchanged
		// and not dirty. Each stack is copied, so later changes to one holder's stacks do not
		// reach the other.
		if(cap instanceof SpecialEquipment) {
			for(int i = 0; i < this.stackHandler.getSlots(); i++) {
				this.stackHandler.setStackInSlot(i, cap.getEquipment(EnumEntitys.SpecialEquipmentSlot.getSlotByID(i)).func_77946_l());
			}
			this.isDirty = true;
		}
	}

	@Override
	public boolean isDirty() {
		return this.isDirty;
	}

	@Override
	public NBTTagCompound getNBTForSync(EntityPlayer player) {
		NBTTagCompound nbt = new NBTTagCompound();
		if(player != null) {
			nbt.func_186854_a("UUID", player.func_110124_au());
		}
		return nbt;
	}

	@Override
	public void sendChanges(EntityPlayer player, NBTTagCompound nbt) {
		PacketSyncCapabilityReq packet = new PacketSyncCapabilityReq(SpecialEquipment.class.getName(), new SpecialEquipmentStorage().writeNBT(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, this, null), nbt);
		// A null player broadcasts to everyone and clears the dirty flag; a non-null player that
		// is not a server player gets no packet.
		if(player == null) {
			PacketHandler.INSTANCE.sendToAll(packet);
			this.isDirty = false;
		}
		else if(player instanceof EntityPlayerMP){
			PacketHandler.INSTANCE.sendTo(packet, (EntityPlayerMP) player);
		}
	}

	@Override
	public void applyChanges(ISyncableCap instance, NBTBase nbtCap, NBTTagCompound nbt) {
		if(instance instanceof SpecialEquipment) {
			ISpecialEquipment cap = (ISpecialEquipment) instance;
			// The stacks land in the passed instance first, and the owner lookup below copies them
			// on from there; without a UUID or a client world, only the passed instance is
			// updated.
			new SpecialEquipmentStorage().readNBT(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, cap, null, nbtCap);
			if(nbt.func_186855_b("UUID") && Minecraft.func_71410_x() != null && Minecraft.func_71410_x().field_71441_e != null && Minecraft.func_71410_x().field_71441_e.field_73010_i != null) {
				for(int i = 0; i < Minecraft.func_71410_x().field_71441_e.field_73010_i.size(); i++) {
					// Every player in the client world with the same UUID gets the copy; if none
					// matches, nothing else changes.
					if(Minecraft.func_71410_x().field_71441_e.field_73010_i.get(i).func_110124_au().equals(nbt.func_186857_a("UUID"))) {
						ISpecialEquipment equip = Utils.getSpecialEquipment(Minecraft.func_71410_x().field_71441_e.field_73010_i.get(i));
						if(equip != null) {
							equip.copyValues(cap);
						}
					}
				}
			}
		}
	}

	@Override
	public void setIsDirty(boolean dirty) {
		this.isDirty = dirty;
	}

}
