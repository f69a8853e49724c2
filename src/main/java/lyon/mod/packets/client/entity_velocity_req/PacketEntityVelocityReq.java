/*
 * Message that snapshots an entity's network ID and its three motion components, and carries them
 * as doubles in one NBT compound. On the receiving side the values come back through the getters
 * after fromBytes has run. The no-argument constructor exists for that decoding.
 */
package lyon.mod.packets.client.entity_velocity_req;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Sends an entity's motion to clients.
 */
public class PacketEntityVelocityReq implements IMessage
{
	private int entityID;
	private double motionX;
	private double motionY;
	private double motionZ;
	
	public PacketEntityVelocityReq(){}
	
	/**
	 * Motion is read once at construction; changes after that are not sent.
	 */
	public PacketEntityVelocityReq(Entity entity)
	{
		this.entityID = entity.func_145782_y();
		this.motionX = entity.field_70159_w;
		this.motionY = entity.field_70181_x;
		this.motionZ = entity.field_70179_y;
	}
	
	public int getEntityID()
	{
		return entityID;
	}
	
	public double getMotionX()
	{
		return motionX;
	}
	
	public double getMotionY()
	{
		return motionY;
	}
	
	public double getMotionZ()
	{
		return motionZ;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Doubles keep full precision, unlike the float angles of the rotation packet. An absent
		// key reads as 0.
		NBTTagCompound tag = ByteBufUtils.readTag(buf);
		entityID = tag.func_74762_e("EntityID");
		motionX = tag.func_74769_h("MotionX");
		motionY = tag.func_74769_h("MotionY");
		motionZ = tag.func_74769_h("MotionZ");
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("EntityID", entityID);
		tag.func_74780_a("MotionX", motionX);
		tag.func_74780_a("MotionY", motionY);
		tag.func_74780_a("MotionZ", motionZ);
		ByteBufUtils.writeTag(buf, tag);
	}
}
