/*
 * Holds a player's UUID and a class name as strings in one NBT compound. It is built from a player
 * and a Class, but only the UUID and the name are kept.
 */
package lyon.mod.packets.both.sync_capability_client_req;

import java.util.UUID;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Asks the server to send a player's capability again: carries the player's UUID and the name of
 * the capability's implementing class.
 */
public class PacketSyncCapabilityClientReq implements IMessage
{
	private UUID uuid;
	private String implClass;
	
	public PacketSyncCapabilityClientReq(){}
	
	/**
	 * The player serves only to supply its UUID.
	 */
	public PacketSyncCapabilityClientReq(EntityPlayer player, Class implClass)
	{
		this.uuid = player.func_110124_au();
		// getName gives the binary name, so a nested class comes out as Outer$Inner.
		this.implClass = implClass.getName();
	}
	
	public UUID getUUID()
	{
		return uuid;
	}
	
	public String getImplClass()
	{
		return implClass;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		NBTTagCompound tag = ByteBufUtils.readTag(buf);
		uuid = tag.func_186857_a("UUID");
		// A missing "Class" key reads as an empty string.
		implClass = tag.func_74779_i("Class");
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_186854_a("UUID", uuid);
		tag.func_74778_a("Class", implClass);
		ByteBufUtils.writeTag(buf, tag);
	}
}
