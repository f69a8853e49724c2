package lyon.mod.utils.interfaces;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

/**
 * A capability whose state the server sends to clients. sendChanges goes to one player, or to all
 * when player is null; applyChanges runs on the receiving side on a fresh instance of the class.
 */
public interface ISyncableCap
{
	public void sendChanges(EntityPlayer player, NBTTagCompound nbt);
	
	public void applyChanges(ISyncableCap instance, NBTBase nbtCap, NBTTagCompound nbt);
}
