/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * The server's player. It moves only as its client reports (the client player's movement), and sends its
 * container changes to the client player as the network would (network copies of the stacks).
 */
package net.minecraft.entity.player;

import java.util.UUID;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.NonNullList;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener
{
	public NetHandlerPlayServer field_71135_a;
	public final MinecraftServer field_71133_b;
	public int field_71139_cq;
	private int syncedWindowId;

	public EntityPlayerMP(MinecraftServer server, WorldServer worldIn, String name, UUID id)
	{
		super(worldIn, name, id);
		this.field_71133_b = server;
		new NetHandlerPlayServer(server, this);
		this.field_71069_bz.func_75132_a(this);
	}

	public WorldServer func_71121_q()
	{
		return (WorldServer) this.field_70170_p;
	}

	/** getNextWindowId */
	public void func_71117_bO()
	{
		this.field_71139_cq = this.field_71139_cq % 100 + 1;
	}

	/** The server player does not move by itself: its client's movement is applied to it. */
	@Override
	public void func_191986_a(float strafe, float vertical, float forward)
	{
	}

	/** Falls are judged from the client's reports (func_71122_b), not from the server's own moves. */
	@Override
	protected void func_184231_a(double y, boolean onGroundIn)
	{
	}

	/** handleFalling: applies a movement report's vertical move and ground flag to the fall distance */
	public void func_71122_b(double y, boolean onGroundIn)
	{
		super.func_184231_a(y, onGroundIn);
	}

	/** The world's update of the player does nothing: its own update (func_71127_g) runs after the worlds. */
	@Override
	public void func_70071_h_()
	{
	}

	/** onEntityUpdate: the previous position stays where the last movement report found the player, at the start of the tick */
	@Override
	public void func_70030_z()
	{
		double x = this.field_70169_q, y = this.field_70167_r, z = this.field_70166_s;
		super.func_70030_z();
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
	}

	/** onUpdateEntity: the player's own update, from the server's network tick, then its containers */
	public void func_71127_g()
	{
		super.func_70071_h_();
		EntityPlayer client = this.clientPlayer();
		if (client != null && this.field_71070_bA != this.field_71069_bz && this.syncedWindowId != this.field_71070_bA.field_75152_c && client.field_71070_bA.field_75152_c == this.field_71070_bA.field_75152_c)
		{
			this.syncedWindowId = this.field_71070_bA.field_75152_c;
			for (int i = 0; i < this.field_71070_bA.field_75151_b.size(); i++)
			{
				this.func_71111_a(this.field_71070_bA, i, this.field_71070_bA.field_75151_b.get(i).func_75211_c());
			}
		}
		this.field_71069_bz.func_75142_b();
		if (this.field_71070_bA != this.field_71069_bz)
		{
			this.field_71070_bA.func_75142_b();
		}
	}

	@Override
	public void func_70634_a(double x, double y, double z)
	{
		this.field_71135_a.func_147364_a(x, y, z, this.field_70177_z, this.field_70125_A);
	}

	@Override
	public void func_71053_j()
	{
		this.field_71070_bA.func_75134_a(this);
		super.func_71053_j();
	}

	/** changeDimension: moves the player into the other server world */
	public Entity changeDimension(int dimensionIn)
	{
		int from = this.field_71093_bK;
		if (from == 1 && dimensionIn == 1)
		{
			// Leaving the End: after the credits the player is recreated in the overworld, a clone that is no death
			this.field_71133_b.func_184103_al().func_72368_a(this, 0, true);
			return this;
		}
		WorldServer to = this.field_71133_b.func_71218_a(dimensionIn);
		this.func_71121_q().func_72973_f(this);
		this.field_70128_L = false;
		this.field_71093_bK = dimensionIn;
		this.field_70170_p = to;
		to.func_72838_d(this);
		this.field_71135_a.func_147364_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
		FMLCommonHandler.instance().firePlayerChangedDimensionEvent(this, from, dimensionIn);
		return this;
	}

	/** copyFrom: what a recreated player keeps; posts PlayerEvent.Clone */
	public void func_193104_a(EntityPlayerMP that, boolean keepEverything)
	{
		if (keepEverything || this.field_70170_p.func_82736_K().func_82766_b("keepInventory"))
		{
			this.field_71071_by.func_70455_b(that.field_71071_by);
			this.field_71067_cb = that.field_71067_cb;
		}
		if (keepEverything)
		{
			this.func_70606_j(that.func_110143_aJ());
		}
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(this, that, !keepEverything));
	}

	/** The client player of this server player, when the local client is logged in as it. */
	private EntityPlayer clientPlayer()
	{
		Minecraft mc = Minecraft.func_71410_x();
		return mc != null && mc.field_71439_g != null && mc.field_71439_g.func_110124_au().equals(this.func_110124_au()) ? mc.field_71439_g : null;
	}

	/** The client's copy of a container: its player container, or the open one with the same window id. */
	private Container clientContainer(Container c)
	{
		EntityPlayer client = this.clientPlayer();
		if (client == null)
		{
			return null;
		}
		if (c == this.field_71069_bz)
		{
			return client.field_71069_bz;
		}
		return client.field_71070_bA != client.field_71069_bz && client.field_71070_bA.field_75152_c == c.field_75152_c ? client.field_71070_bA : null;
	}

	/** The stack as the client reads it from the network. */
	private static ItemStack networkCopy(ItemStack stack)
	{
		ByteBuf buf = Unpooled.buffer();
		ByteBufUtils.writeItemStack(buf, stack);
		return ByteBufUtils.readItemStack(buf);
	}

	@Override
	public void func_71110_a(Container containerToSend, NonNullList<ItemStack> itemsList)
	{
		for (int i = 0; i < itemsList.size(); i++)
		{
			this.func_71111_a(containerToSend, i, itemsList.get(i));
		}
	}

	@Override
	public void func_71111_a(Container containerToSend, int slotInd, ItemStack stack)
	{
		Container c = this.clientContainer(containerToSend);
		if (c != null && slotInd < c.field_75151_b.size())
		{
			c.func_75141_a(slotInd, networkCopy(stack));
		}
	}
}
