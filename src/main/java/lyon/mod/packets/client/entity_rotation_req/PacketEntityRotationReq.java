/*
 * Message that snapshots an entity's network ID, yaw and pitch and carries them in one NBT
 * compound. The receiver reads them back through the getters. The no-argument constructor is for
 * the network layer, which then fills the fields through fromBytes.
 */
package lyon.mod.packets.client.entity_rotation_req;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Sends an entity's yaw and pitch to clients.
 */
public class PacketEntityRotationReq implements IMessage
{
	private int entityID;
	private float yaw;
	private float pitch;
	
	public PacketEntityRotationReq(){}
	
	/**
	 * Values are copied once here, so later turns of the entity are not carried.
	 */
	public PacketEntityRotationReq(Entity entity)
	{
		this.entityID = entity.func_145782_y();
		this.yaw = entity.field_70177_z;
		this.pitch = entity.field_70125_A;
	}
	
	public int getEntityID()
	{
		return entityID;
	}
	
	public float getYaw()
	{
		return yaw;
	}
	
	public float getPitch()
	{
		return pitch;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Keys match those written in toBytes; a missing key reads as 0.
		NBTTagCompound tag = ByteBufUtils.readTag(buf);
		entityID = tag.func_74762_e("EntityID");
		yaw = tag.func_74760_g("Yaw");
		pitch = tag.func_74760_g("Pitch");
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("EntityID", entityID);
		tag.func_74776_a("Yaw", yaw);
		tag.func_74776_a("Pitch", pitch);
		ByteBufUtils.writeTag(buf, tag);
	}
}
