/*
 * Carries a sound to play: event, position, category, volume, pitch and a delay flag, all packed
 * into one NBT compound. The constructor takes the position as three doubles and keeps them as a
 * Vec3d. toBytes and fromBytes write and read the same keys, so a field added to one must be added
 * to the other.
 */
package lyon.mod.packets.both.play_sound_req;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketPlaySoundReq implements IMessage
{
	private SoundEvent event;
	private Vec3d pos;
	private SoundCategory category;
	private float volume;
	private float pitch;
	private boolean isDelayed;
	
	/**
	 * Empty constructor for the networking code, which fills every field through fromBytes.
	 */
	public PacketPlaySoundReq(){}
	
	public PacketPlaySoundReq(SoundEvent event, double posX, double posY, double posZ, SoundCategory category, float volume, float pitch, boolean isDelayed)
	{
		this.event = event;
		this.pos = new Vec3d(posX, posY, posZ);
		this.category = category;
		this.volume = volume;
		this.pitch = pitch;
		this.isDelayed = isDelayed;
	}
	
	public SoundEvent getSoundEvent()
	{
		return event;
	}
	
	public Vec3d getPos()
	{
		return pos;
	}
	
	public SoundCategory getSoundCategory()
	{
		return category;
	}
	
	public float getVolume()
	{
		return volume;
	}
	
	public float getPitch()
	{
		return pitch;
	}
	
	public boolean isDelayed()
	{
		return isDelayed;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		NBTTagCompound tag = ByteBufUtils.readTag(buf);
		// The event travels as the integer SoundEvent.field_187505_a gives for it and is looked up
		// by that integer on arrival.
		event = SoundEvent.field_187505_a.func_148754_a(tag.func_74762_e("EventID"));
		pos = new Vec3d(tag.func_74769_h("PosX"), tag.func_74769_h("PosY"), tag.func_74769_h("PosZ"));
		// The category travels as a string; the handler drops the sound when the event or category
		// read here is null.
		category = SoundCategory.func_187950_a(tag.func_74779_i("Category"));
		volume = tag.func_74760_g("Volume");
		pitch = tag.func_74760_g("Pitch");
		isDelayed = tag.func_74767_n("IsDelayed");
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("EventID", SoundEvent.field_187505_a.func_148757_b(event));
		// The three Vec3d components go under PosX, PosY and PosZ as doubles, and fromBytes passes
		// them back to the Vec3d constructor in that order. Volume and pitch stay floats, so a
		// volume of 1.0 and a pitch of 0.8 come back unchanged.
		tag.func_74780_a("PosX", pos.field_72450_a);
		tag.func_74780_a("PosY", pos.field_72448_b);
		tag.func_74780_a("PosZ", pos.field_72449_c);
		// toBytes needs pos and category set, as the full constructor does; a message built empty
		// has neither until fromBytes runs.
		tag.func_74778_a("Category", category.func_187948_a());
		tag.func_74776_a("Volume", volume);
		tag.func_74776_a("Pitch", pitch);
		tag.func_74757_a("IsDelayed", isDelayed);
		ByteBufUtils.writeTag(buf, tag);
	}
}
