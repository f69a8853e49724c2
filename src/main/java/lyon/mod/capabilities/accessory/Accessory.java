/*
 * Holds one player's accessory data: a five-slot item handler and a hood flag, plus a dirty flag
 * that drives syncing. The setters mark the instance dirty. AccessoryHandler checks that flag each
 * tick and calls one of the two sendChanges methods, and both of them clear it. The broadcast form
 * sends the serialized data with a tag naming the player, and applyChanges on the receiving client
 * writes that data onto the matching player's capability.
 */
package lyon.mod.capabilities.accessory;

import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.sync_capability_client_req.PacketSyncCapabilityClientReq;
import lyon.mod.packets.client.sync_capability_req.PacketSyncCapabilityReq;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumAccessorySlot;
import lyon.mod.utils.interfaces.ISyncableCap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.items.ItemStackHandler;

public class Accessory implements IAccessory
{
    /**
     * Starts true, so a new instance is sent on the first tick that checks it.
     */
    private boolean isDirty = true;

    private ItemStackHandler stackHandler = new ItemStackHandler(5);

    private boolean isHoodEnabled;

    @Override
    public ItemStack getAccessory(EnumAccessorySlot slot)
    {
	// A slot index of 5 or more never reaches the handler and yields ItemStack.field_190927_a.
	if (slot.getSlot() < this.stackHandler.getSlots())
	    return this.stackHandler.getStackInSlot(slot.getSlot());
	return ItemStack.field_190927_a;
    }

    @Override
    public void setAccessory(EnumAccessorySlot slot, ItemStack stack)
    {
	// A null stack or an out-of-range slot is ignored and does not mark the instance dirty.
	if (slot.getSlot() < this.stackHandler.getSlots() && stack != null)
	{
	    this.stackHandler.setStackInSlot(slot.getSlot(), stack);
	    this.isDirty = true;
	}
    }

    @Override
    public boolean isHoodEnabled()
    {
	return this.isHoodEnabled;
    }

    @Override
    public void setIsHoodEnabled(boolean enabled)
    {
	this.isHoodEnabled = enabled;
	this.isDirty = true;
    }

    @Override
    public ItemStackHandler getStackHandler()
    {
	return this.stackHandler;
    }

    @Override
    public void copyValues(IAccessory accessory)
    {
	if (accessory != null)
	{
	    // Takes the other instance's handler object itself, not a copy of its stacks, and leaves
	    // isDirty unchanged.
	    this.stackHandler = accessory.getStackHandler();
	    this.isHoodEnabled = accessory.isHoodEnabled();
	}
    }

    @Override
    public boolean isDirty()
    {
	return this.isDirty;
    }

    @Override
    public void setIsDirty(boolean dirty)
    {
	this.isDirty = dirty;
    }

    @Override
    public NBTTagCompound getNBTForSync(EntityPlayer player)
    {
	NBTTagCompound nbt = new NBTTagCompound();

	// The "UUID" entry is what applyChanges uses to find the target player. With a null player the
	// tag stays empty, and the receiver copies nothing.
	if (player != null)
	    nbt.func_186854_a("UUID", player.func_110124_au());

	return nbt;
    }

    @Override
    public void sendChanges(final EntityPlayer player, NBTTagCompound nbt)
    {
	// The player argument is not used. The packet goes to every client and carries this class's
	// name, the storage-written data and the sync tag.
	PacketHandler.INSTANCE
		.sendToAll(new PacketSyncCapabilityReq(Accessory.class.getName(), new AccessoryStorage().writeNBT(AccessoryProvider.ACCESSORY_CAP, this, null), nbt));
	this.isDirty = false;
    }

    @Override
    public void applyChanges(ISyncableCap instance, NBTBase nbtCap, NBTTagCompound nbt)
    {
	// Runs only when a Minecraft client instance and its field_71441_e are present; otherwise the
	// received data is dropped.
	if (instance instanceof IAccessory && Minecraft.func_71410_x() != null && Minecraft.func_71410_x().field_71441_e != null)
	{
	    IAccessory instanceAccessory = (IAccessory) instance;
	    new AccessoryStorage().readNBT(AccessoryProvider.ACCESSORY_CAP, instanceAccessory, null, nbtCap);

	    // Copy the received values onto the player the sync data refers to
	    if (nbt.func_186855_b("UUID"))
	    {
		EntityPlayer player = Minecraft.func_71410_x().field_71441_e.func_152378_a(nbt.func_186857_a("UUID"));

		if (player != null)
		{
		    IAccessory playerAccessory = Utils.getAccessory(player);

		    if (playerAccessory != null)
			playerAccessory.copyValues(instanceAccessory);
		}
	    }
	}
    }

    @Override
    public void sendChanges(EntityPlayer player)
    {
	// This variant sends the server a request that names this class, not the data itself.
	PacketHandler.INSTANCE.sendToServer(new PacketSyncCapabilityClientReq(player, Accessory.class));
	this.isDirty = false;
    }

    @Override
    public ISyncableCap getCapabilty(EntityPlayer player)
    {
	return Utils.getAccessory(player);
    }
}
