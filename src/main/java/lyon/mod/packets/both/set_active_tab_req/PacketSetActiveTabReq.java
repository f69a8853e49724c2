/*
 * Holds a UUID and a tab label in one NBT compound. The UUID goes through the compound's own UUID
 * helpers and the label is a plain string.
 */
package lyon.mod.packets.both.set_active_tab_req;

import java.util.UUID;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Tells the server which tab of the tabbed survival inventory a player switched to, by its label.
 */
public class PacketSetActiveTabReq implements IMessage
{
	private UUID uuid;
	private String label;
	
	/**
	 * Used by the network layer to create the message before fromBytes fills it.
	 */
	public PacketSetActiveTabReq(){}
	
	public PacketSetActiveTabReq(UUID uuid, String label)
	{
		this.uuid = uuid;
		this.label = label;
	}
	
	public UUID getUUID()
	{
		return uuid;
	}
	
	public String getLabel()
	{
		return label;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		NBTTagCompound tag = ByteBufUtils.readTag(buf);
		uuid = tag.func_186857_a("UUID");
		// A missing "Label" key reads as an empty string, which matches no tab label used by
		// GuiTabbedSurvival.
		label = tag.func_74779_i("Label");
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_186854_a("UUID", uuid);
		tag.func_74778_a("Label", label);
		ByteBufUtils.writeTag(buf, tag);
	}
}
