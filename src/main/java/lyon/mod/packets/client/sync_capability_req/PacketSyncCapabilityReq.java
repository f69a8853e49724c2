/*
 * Message holding a capability class name and two optional NBT parts, written into a single
 * compound under fixed keys. The no-argument constructor and fromBytes serve the receiving side.
 */
package lyon.mod.packets.client.sync_capability_req;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Carries a capability's stored state to clients: the implementing class's name, the storage's
 * NBT and the extra NBT that tells the receiver where the capability belongs.
 */
public class PacketSyncCapabilityReq implements IMessage
{
	private String implClass;
	private NBTBase nbtCap;
	private NBTTagCompound nbt;
	
	public PacketSyncCapabilityReq(){}
	
	public PacketSyncCapabilityReq(String implClass, NBTBase nbtCap, NBTTagCompound nbt)
	{
		this.implClass = implClass;
		this.nbtCap = nbtCap;
		this.nbt = nbt;
	}
	
	public String getImplClass()
	{
		return implClass;
	}
	
	public NBTBase getNBTCap()
	{
		return nbtCap;
	}
	
	public NBTTagCompound getNBT()
	{
		return nbt;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		NBTTagCompound tag = ByteBufUtils.readTag(buf);
		implClass = tag.func_74779_i("Class");
		// The Cap tag is taken whatever its type, so nbtCap is null when the sender left it out.
		nbtCap = tag.func_74781_a("Cap");
		// Reads back as an empty compound, not null, when the sender had no extra NBT.
		nbt = tag.func_74775_l("NBT");
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		NBTTagCompound tag = new NBTTagCompound();
		// Unlike the two NBT parts, the class name has no null check, so it must be set before
		// sending.
		tag.func_74778_a("Class", implClass);
		if (nbtCap != null) tag.func_74782_a("Cap", nbtCap);
		if (nbt != null) tag.func_74782_a("NBT", nbt);
		ByteBufUtils.writeTag(buf, tag);
	}
}
