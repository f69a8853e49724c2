/*
 * Message that records a tile entity's block position, a field index and that field's current
 * value at construction. It writes the position as three separate ints, plus the index and value,
 * into one NBT compound. The tile entity must implement ITileEntityIntFields, and the value is a
 * snapshot taken when the message is built.
 */
package lyon.mod.packets.client.sync_tileentity_int_field_req;

import io.netty.buffer.ByteBuf;
import lyon.mod.utils.interfaces.ITileEntityIntFields;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Carries the current value of one int field of a tile entity, with its position and index.
 */
public class PacketSyncTileEntityIntFieldReq implements IMessage
{
	private BlockPos pos;
	private int index;
	private int value;
	
	public PacketSyncTileEntityIntFieldReq(){}
	
	public PacketSyncTileEntityIntFieldReq(TileEntity tileentity, int index)
	{
		this.pos = tileentity.func_174877_v();
		this.index = index;
		// The cast throws ClassCastException for a tile entity that does not implement
		// ITileEntityIntFields. The valid range of index is whatever getField accepts.
		this.value = ((ITileEntityIntFields) tileentity).getField(index);
	}
	
	public BlockPos getPos()
	{
		return pos;
	}
	
	public int getIndex()
	{
		return index;
	}
	
	public int getValue()
	{
		return value;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		NBTTagCompound tag = ByteBufUtils.readTag(buf);
		// The position is rebuilt from the separate X, Y and Z ints written in toBytes.
		pos = new BlockPos(tag.func_74762_e("X"), tag.func_74762_e("Y"), tag.func_74762_e("Z"));
		index = tag.func_74762_e("Index");
		value = tag.func_74762_e("Value");
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("X", pos.func_177958_n());
		tag.func_74768_a("Y", pos.func_177956_o());
		tag.func_74768_a("Z", pos.func_177952_p());
		tag.func_74768_a("Index", index);
		tag.func_74768_a("Value", value);
		ByteBufUtils.writeTag(buf, tag);
	}
}
