/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * The local player: moves on the client and tells its server player where it is each tick, as the
 * movement packets do; takes the velocity the server gives it (knockback, ...) and follows it into
 * another dimension with a new client world.
 */
package net.minecraft.client.entity;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer
{
	protected final Minecraft field_71159_c;

	public EntityPlayerSP(Minecraft mcIn, World worldIn, String name, UUID uuid)
	{
		super(worldIn, name, uuid);
		this.field_71159_c = mcIn;
	}

	private EntityPlayerMP serverPlayer()
	{
		return this.field_71159_c.func_71401_C() == null ? null : this.field_71159_c.func_71401_C().func_184103_al().func_177451_a(this.func_110124_au());
	}

	@Override
	public void func_70071_h_()
	{
		EntityPlayerMP server = this.serverPlayer();
		if (server != null && server.field_70133_I)
		{
			this.func_70016_h(server.field_70159_w, server.field_70181_x, server.field_70179_y);
			server.field_70133_I = false;
		}
		this.func_70095_a(this.field_71159_c.field_71474_y.field_74311_E.func_151470_d());
		this.field_191988_bg = (this.field_71159_c.field_71474_y.field_74351_w.func_151470_d() ? 1.0F : 0.0F) - (this.field_71159_c.field_71474_y.field_74368_y.func_151470_d() ? 1.0F : 0.0F);
		super.func_70071_h_();
		this.func_175161_p();
	}

	/** The server player moves by the same delta (so its falls count there), then takes the exact state. */
	public void func_175161_p()
	{
		EntityPlayerMP server = this.serverPlayer();
		if (server == null || server.field_70128_L)
		{
			return;
		}
		if (server.field_71093_bK != this.field_71093_bK)
		{
			WorldClient world = new WorldClient(server.field_71093_bK);
			this.field_71159_c.func_71403_a(world);
			this.field_70170_p = world;
			this.field_71093_bK = server.field_71093_bK;
			this.func_70012_b(server.field_70165_t, server.field_70163_u, server.field_70161_v, server.field_70177_z, server.field_70125_A);
			world.func_72838_d(this);
			return;
		}
		if (server.field_71135_a.teleportPending)
		{
			// The server placed its player: reports are ignored until the client player stands there too.
			return;
		}
		double x = server.field_70165_t, y = server.field_70163_u, z = server.field_70161_v;
		server.func_70091_d(MoverType.PLAYER, this.field_70165_t - x, this.field_70163_u - y, this.field_70161_v - z);
		server.func_70080_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
		// Its previous position stays where it stood before this move (its update keeps it).
		server.field_70169_q = x;
		server.field_70167_r = y;
		server.field_70166_s = z;
		server.field_70759_as = this.field_70759_as;
		server.field_70159_w = this.field_70159_w;
		server.field_70181_x = this.field_70181_x;
		server.field_70179_y = this.field_70179_y;
		server.field_70122_E = this.field_70122_E;
		server.func_70095_a(this.func_70093_af());
		server.func_71122_b(server.field_70163_u - y, this.field_70122_E);
		if (this.func_184218_aH())
		{
			// A rider's move input goes to the server as the input packet does.
			server.field_191988_bg = this.field_191988_bg;
		}
	}

	/** respawnPlayer (the death screen's button): the client status packet makes the server recreate its dead player. */
	public void func_71004_bE()
	{
		EntityPlayerMP server = this.serverPlayer();
		if (server != null && server.func_110143_aJ() <= 0.0F)
		{
			server.field_71133_b.func_184103_al().func_72368_a(server, 0, false);
		}
	}

	/** Closes the open screen here and the open container on the server. */
	@Override
	public void func_71053_j()
	{
		EntityPlayerMP server = this.serverPlayer();
		if (server != null)
		{
			server.func_71053_j();
		}
		this.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		super.func_71053_j();
		this.field_71159_c.func_147108_a(null);
	}

	/** There are no boats in the stand-in. */
	public boolean func_184838_M()
	{
		return false;
	}
}
