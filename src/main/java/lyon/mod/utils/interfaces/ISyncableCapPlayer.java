package lyon.mod.utils.interfaces;

import net.minecraft.entity.player.EntityPlayer;

/**
 * A player capability that a client can ask the server to send again.
 */
public interface ISyncableCapPlayer
{
	/**
	 * Client side: asks the server for the state of this capability.
	 */
	public void sendChanges(EntityPlayer player);
	
	public ISyncableCap getCapabilty(EntityPlayer player);
	
	public boolean isDirty();
	
	public void setIsDirty(boolean isDirty);
}
