/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.event.entity.player;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class PlayerEvent extends net.minecraftforge.event.entity.living.LivingEvent
{
	private final EntityPlayer entityPlayer;

	public PlayerEvent(EntityPlayer player)
	{
		super(player);
		this.entityPlayer = player;
	}

	public EntityPlayer getEntityPlayer()
	{
		return entityPlayer;
	}

	/** Posted when a player is recreated (respawn or return from the End); the entity is the new player. */
	public static class Clone extends PlayerEvent
	{
		private final EntityPlayer original;
		private final boolean wasDeath;

		public Clone(EntityPlayer newPlayer, EntityPlayer oldPlayer, boolean wasDeath)
		{
			super(newPlayer);
			this.original = oldPlayer;
			this.wasDeath = wasDeath;
		}

		public EntityPlayer getOriginal()
		{
			return original;
		}

		public boolean isWasDeath()
		{
			return wasDeath;
		}
	}

	/** Posted on the server when the player starts receiving updates about the target. */
	public static class StartTracking extends PlayerEvent
	{
		private final Entity target;

		public StartTracking(EntityPlayer player, Entity target)
		{
			super(player);
			this.target = target;
		}

		public Entity getTarget()
		{
			return target;
		}
	}

	/** Canceling it stops the player from breaking the block. */
	@Cancelable
	public static class BreakSpeed extends PlayerEvent
	{
		private final IBlockState state;
		private final float newSpeed;

		public BreakSpeed(EntityPlayer player, IBlockState state, float original)
		{
			super(player);
			this.state = state;
			this.newSpeed = original;
		}

		public IBlockState getState()
		{
			return state;
		}

		public float getNewSpeed()
		{
			return newSpeed;
		}
	}
}
