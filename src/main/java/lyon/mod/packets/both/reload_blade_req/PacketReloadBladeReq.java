/*
 * Carries a hand and a slot number, packed as one NBT compound with the hand stored by its enum
 * name.
 */
package lyon.mod.packets.both.reload_blade_req;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Tells the server which blade slot the client made current for a hand.
 */
public class PacketReloadBladeReq implements IMessage
{
	private EnumHand hand;
	private int slot;
	
	/**
	 * The network layer creates messages with this constructor before calling fromBytes.
	 */
	public PacketReloadBladeReq(){}
	
	public PacketReloadBladeReq(EnumHand hand, int slot)
	{
		this.hand = hand;
		this.slot = slot;
	}
	
	public EnumHand getHand()
	{
		return hand;
	}
	
	public int getSlot()
	{
		return slot;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		NBTTagCompound tag = ByteBufUtils.readTag(buf);
		// valueOf throws if the name matches no hand.
		hand = EnumHand.valueOf(tag.func_74779_i("Hand"));
		// A missing "Slot" key reads as 0.
		slot = tag.func_74762_e("Slot");
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		NBTTagCompound tag = new NBTTagCompound();
		// The hand must be set before sending, or name() throws.
		tag.func_74778_a("Hand", hand.name());
		tag.func_74768_a("Slot", slot);
		ByteBufUtils.writeTag(buf, tag);
	}
}
