package lyon.mod.packets.client.spawn_projectile_req;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.netty.buffer.ByteBuf;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Sent by the server to the shooter's client, which answers with a PacketSpawnProjectileReply
 * carrying its own view of the shot.
 */
public class PacketSpawnProjectileReq implements IMessage
{
	private EnumEntitys.Projectiles id;
	private UUID uuid;
	private Vec3d pos;
	private double shotVel;
	private List<Integer> params;
	
	/** Requests the server made and no reply has taken yet, oldest first. */
	private static final List<PacketSpawnProjectileReq> SENT = new ArrayList<PacketSpawnProjectileReq>();
	
	public PacketSpawnProjectileReq(){}
	
	/**
	 * Made by the server to send; it is kept until the shooter's reply takes it, so the projectile
	 * is spawned from these values and not from what the reply repeats.
	 */
	public PacketSpawnProjectileReq(EnumEntitys.Projectiles id, UUID uuid, Vec3d pos, double shotVel, List<Integer> params)
	{
		this.id = id;
		this.uuid = uuid;
		this.pos = pos;
		this.shotVel = shotVel;
		this.params = params;
		synchronized (SENT)
		{
			SENT.add(this);
		}
	}
	
	/**
	 * Takes out the oldest request for that projectile made for that player; null when there is
	 * none left.
	 */
	public static PacketSpawnProjectileReq takeSent(UUID uuid, EnumEntitys.Projectiles id)
	{
		synchronized (SENT)
		{
			for (PacketSpawnProjectileReq req : SENT)
			{
				if (req.id == id && req.uuid.equals(uuid))
				{
					SENT.remove(req);
					return req;
				}
			}
		}
		return null;
	}
	
	public EnumEntitys.Projectiles getID()
	{
		return id;
	}
	
	public UUID getUUID()
	{
		return uuid;
	}
	
	public Vec3d getPos()
	{
		return pos;
	}
	
	public double getShotVel()
	{
		return shotVel;
	}
	
	public List<Integer> getParams()
	{
		return params;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		NBTTagCompound tag = ByteBufUtils.readTag(buf);
		id = EnumEntitys.Projectiles.getByID(tag.func_74762_e("ID"));
		uuid = tag.func_186857_a("UUID");
		pos = new Vec3d(tag.func_74769_h("PosX"), tag.func_74769_h("PosY"), tag.func_74769_h("PosZ"));
		shotVel = tag.func_74769_h("ShotVel");
		params = new ArrayList<Integer>();
		for (int param : tag.func_74759_k("Params")) params.add(param);
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("ID", id.getID());
		tag.func_186854_a("UUID", uuid);
		tag.func_74780_a("PosX", pos.field_72450_a);
		tag.func_74780_a("PosY", pos.field_72448_b);
		tag.func_74780_a("PosZ", pos.field_72449_c);
		tag.func_74780_a("ShotVel", shotVel);
		int[] array = new int[params.size()];
		for (int i = 0; i < array.length; i++) array[i] = params.get(i);
		tag.func_74783_a("Params", array);
		ByteBufUtils.writeTag(buf, tag);
	}
}
