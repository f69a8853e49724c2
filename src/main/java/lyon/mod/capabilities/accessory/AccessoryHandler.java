/*
 * Keeps accessory data in step across ticks, death, respawn cloning, dimension changes and
 * tracking. Most handlers only drop stacks, copy data or mark the data dirty. The end-of-tick
 * handler then does the sending, and on tracking the data is sent at once.
 */
package lyon.mod.capabilities.accessory;

import lyon.mod.utils.Utils;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class AccessoryHandler
{
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
	if (event.phase == TickEvent.Phase.END)
	{
	    IAccessory accessory = Utils.getAccessory(event.player);
	    // Runs only at the END phase and only for dirty data, so unchanged data sends nothing.
	    // When field_72995_K is false the broadcast form with the player's sync tag is used;
	    // otherwise the request-to-server form is used.
	    if (accessory != null && accessory.isDirty())
		if (!event.player.field_70170_p.field_72995_K)
		    accessory.sendChanges(null, accessory.getNBTForSync(event.player));
		else
		    accessory.sendChanges(event.player);
	}
    }

    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event)
    {
	if (!event.getEntity().field_70170_p.field_72995_K && event.getEntity() instanceof EntityPlayer)
	{
	    EntityPlayer player = (EntityPlayer) event.getEntity();

	    // With the "keepInventory" rule on, the stacks stay in the capability, and
	    // onPlayerCloneEvent carries them to the new player.
	    if (!player.field_70170_p.func_82736_K().func_82766_b("keepInventory"))
	    {
		IAccessory accessory = Utils.getAccessory(player);

		if (accessory != null)
		{
		    // Each stack is dropped and its slot cleared, so it is never both dropped and kept.
		    for (int i = 0; i < accessory.getStackHandler().getSlots(); i++)
		    {
			if (!accessory.getStackHandler().getStackInSlot(i).func_190926_b())
			{
			    player.field_70170_p.func_72838_d(new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, accessory.getStackHandler().getStackInSlot(i)));
			    accessory.getStackHandler().setStackInSlot(i, ItemStack.field_190927_a);
			    // Marking dirty makes the next tick broadcast the emptied slots.
			    accessory.setIsDirty(true);
			}
		    }
		}

	    }
	}
    }

    @SubscribeEvent
    public void onPlayerCloneEvent(PlayerEvent.Clone event)
    {
	if (!event.getEntity().field_70170_p.field_72995_K && event.getEntity() instanceof EntityPlayer)
	{
	    EntityPlayer player = event.getOriginal();
	    EntityPlayer clone = (EntityPlayer) event.getEntity();

	    // Parses as (keepInventory && wasDeath) || !wasDeath, so a non-death clone always copies,
	    // and a death copies only with keepInventory. Example: a death with keepInventory off
	    // gives false || false, so nothing is copied, because the stacks were already dropped.
	    if (player.field_70170_p.func_82736_K().func_82766_b("keepInventory") && event.isWasDeath() || !event.isWasDeath())
	    {
		IAccessory accessoryPlayer = Utils.getAccessory(player);
		IAccessory accessoryClone = Utils.getAccessory(clone);

		if (accessoryPlayer != null && accessoryClone != null)
		    accessoryClone.copyValues(accessoryPlayer);
	    }

	}
    }

    @SubscribeEvent
    public void onPlayerChangedDimension(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerChangedDimensionEvent event)
    {
	if (!event.player.field_70170_p.field_72995_K)
	{
	    // Marking dirty forces a resync on the first tick after the dimension change.
	    IAccessory accessory = Utils.getAccessory(event.player);

	    if (accessory != null)
		accessory.setIsDirty(true);
	}
    }

    @SubscribeEvent
    public void onPlayerStatredTracking(PlayerEvent.StartTracking event)
    {
	if (!event.getEntity().field_70170_p.field_72995_K && event.getTarget() instanceof EntityPlayer)
	{
	    IAccessory accessory = Utils.getAccessory((EntityPlayer) event.getTarget());

	    // Sends the tracked player's data as soon as another player starts tracking them. With
	    // Accessory, the packet still goes to all clients.
	    if (accessory != null)
		accessory.sendChanges((EntityPlayer) event.getEntity(), accessory.getNBTForSync((EntityPlayer) event.getTarget()));
	}
    }
}
