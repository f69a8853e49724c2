/*
 * Carries an attack request made of an entity number and a hand, packed as an NBT compound so both
 * sides encode it the same way.
 */
package lyon.mod.packets.both.attack_entity_req;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketAttackEntityReq implements IMessage
{
	private EnumHand hand;
	private int id;
	
	/**
	 * Empty constructor for the networking code, which creates the message and then fills it
	 * through fromBytes.
	 */
	public PacketAttackEntityReq()
	{
		
	}
	
	public PacketAttackEntityReq(Entity target, EnumHand hand)
	{
		this.id = target.func_145782_y();
		this.hand = hand;
	}
	
	public EnumHand getHand()
	{
		return hand;
	}
	
	public int getID()
	{
		return id;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);
		
		// The stored number indexes EnumHand.values(), so it must be an ordinal written by
		// toBytes.
		this.hand = EnumHand.values()[nbt.func_74762_e("Hand")];
		this.id = nbt.func_74762_e("ID");
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		
		nbt.func_74768_a("Hand", hand.ordinal());
		nbt.func_74768_a("ID", this.id);
		
		ByteBufUtils.writeTag(buf, nbt);
	}
}
