package lyon.mod.packets.both.open_gui_req;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Asks the server to open the container of a GUI the client shows; the server knows the player
 * from the message context, so only the GUI type travels.
 */
public class PacketOpenGuiReq implements IMessage
{
	private GuiTypes guiType;
	
	public PacketOpenGuiReq(){}
	
	public PacketOpenGuiReq(EntityPlayer player, GuiTypes guiType)
	{
		this.guiType = guiType;
	}
	
	public GuiTypes getGuiType()
	{
		return guiType;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		guiType = GuiTypes.valueOf(ByteBufUtils.readTag(buf).func_74779_i("GuiType"));
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74778_a("GuiType", guiType.name());
		ByteBufUtils.writeTag(buf, tag);
	}
	
	public static enum GuiTypes
	{
		TABBED_SURVIVAL_INVENTORY;
	}
}
