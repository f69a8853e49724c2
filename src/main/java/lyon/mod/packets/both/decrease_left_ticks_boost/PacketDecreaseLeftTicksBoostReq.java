/*
 * Carries a single integer amount of boost ticks, stored under the NBT key "Amount"; fromBytes and
 * toBytes must use the same key.
 */
package lyon.mod.packets.both.decrease_left_ticks_boost;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketDecreaseLeftTicksBoostReq implements IMessage 
{
	private int amount;
	
	/**
	 * Needed by the networking code, which fills amount through fromBytes; until then it is zero.
	 */
	public PacketDecreaseLeftTicksBoostReq(){}
	
	public PacketDecreaseLeftTicksBoostReq(int amount)
	{
		this.amount = amount;
	}
	
	public int getAmount()
	{
		return amount;
	}

	@Override
	public void fromBytes(ByteBuf buf) 
	{
		NBTTagCompound tag = ByteBufUtils.readTag(buf);
		amount = tag.func_74762_e("Amount");
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("Amount", amount);
		
		ByteBufUtils.writeTag(buf, tag);
	}
}
