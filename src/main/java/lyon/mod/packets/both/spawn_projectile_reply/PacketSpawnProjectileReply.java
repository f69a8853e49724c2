/*
 * Packs a projectile type id, integer parameters, a spawn position, shot speed, yaw, pitch and the
 * player's velocity into one NBT compound. Vectors are split into three doubles each and the
 * angles are kept as floats.
 */
package lyon.mod.packets.both.spawn_projectile_reply;

import java.util.ArrayList;
import java.util.List;

import io.netty.buffer.ByteBuf;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * The client's answer to PacketSpawnProjectileReq: the request's values plus the shooter's yaw,
 * pitch and motion.
 */
public class PacketSpawnProjectileReply implements IMessage
{
	private EnumEntitys.Projectiles id;
	/**
	 * The constructor stores the caller's list as given, and getParams returns that same list.
	 */
	private List<Integer> params;
	private Vec3d pos;
	private double shotVel;
	private float yaw;
	private float pitch;
	private Vec3d playerVel;
	
	/**
	 * Needed by the network layer to create the message before fromBytes fills it.
	 */
	public PacketSpawnProjectileReply(){}
	
	public PacketSpawnProjectileReply(EnumEntitys.Projectiles id, List<Integer> params, Vec3d pos, double shotVel, float yaw, float pitch, Vec3d playerVel)
	{
		this.id = id;
		this.params = params;
		this.pos = pos;
		this.shotVel = shotVel;
		this.yaw = yaw;
		this.pitch = pitch;
		this.playerVel = playerVel;
	}
	
	public EnumEntitys.Projectiles getID()
	{
		return id;
	}
	
	public List<Integer> getParams()
	{
		return params;
	}
	
	public Vec3d getPos()
	{
		return pos;
	}
	
	public double getShotVel()
	{
		return shotVel;
	}
	
	public float getYaw()
	{
		return yaw;
	}
	
	public float getPitch()
	{
		return pitch;
	}
	
	public Vec3d getPlayerVel()
	{
		return playerVel;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		NBTTagCompound tag = ByteBufUtils.readTag(buf);
		// The type goes over the wire as its number and is turned back into a constant by getByID.
		id = EnumEntitys.Projectiles.getByID(tag.func_74762_e("ID"));
		params = new ArrayList<Integer>();
		// The list is rebuilt as a new ArrayList. A missing "Params" key gives an empty array and
		// so an empty list.
		for (int param : tag.func_74759_k("Params")) params.add(param);
		// A missing coordinate reads as 0.0, giving the origin for an absent position.
		pos = new Vec3d(tag.func_74769_h("PosX"), tag.func_74769_h("PosY"), tag.func_74769_h("PosZ"));
		shotVel = tag.func_74769_h("ShotVel");
		yaw = tag.func_74760_g("Yaw");
		pitch = tag.func_74760_g("Pitch");
		playerVel = new Vec3d(tag.func_74769_h("VelX"), tag.func_74769_h("VelY"), tag.func_74769_h("VelZ"));
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("ID", id.getID());
		// Parameters are unboxed into an int array because the compound stores int arrays. Each
		// element must be non-null, or unboxing throws.
		int[] array = new int[params.size()];
		for (int i = 0; i < array.length; i++) array[i] = params.get(i);
		tag.func_74783_a("Params", array);
		tag.func_74780_a("PosX", pos.field_72450_a);
		tag.func_74780_a("PosY", pos.field_72448_b);
		tag.func_74780_a("PosZ", pos.field_72449_c);
		tag.func_74780_a("ShotVel", shotVel);
		tag.func_74776_a("Yaw", yaw);
		tag.func_74776_a("Pitch", pitch);
		// pos and playerVel must both be non-null before sending, since each component is read
		// directly.
		tag.func_74780_a("VelX", playerVel.field_72450_a);
		tag.func_74780_a("VelY", playerVel.field_72448_b);
		tag.func_74780_a("VelZ", playerVel.field_72449_c);
		ByteBufUtils.writeTag(buf, tag);
	}
}
