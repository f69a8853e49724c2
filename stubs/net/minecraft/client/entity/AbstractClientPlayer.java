/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.client.entity;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer
{
	public AbstractClientPlayer(World worldIn, String name, UUID uuid)
	{
		super(worldIn, name, uuid);
	}

	/** The default skin, chosen by the UUID as for a player without a skin of their own. */
	public String func_175154_l()
	{
		return (this.func_110124_au().hashCode() & 1) == 1 ? "slim" : "default";
	}

	public ResourceLocation func_110306_p()
	{
		return new ResourceLocation("textures/entity/" + ("slim".equals(this.func_175154_l()) ? "alex" : "steve") + ".png");
	}
}
