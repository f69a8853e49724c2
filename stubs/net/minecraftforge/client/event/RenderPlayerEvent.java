/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public abstract class RenderPlayerEvent extends net.minecraftforge.event.entity.player.PlayerEvent
{
	private final RenderPlayer renderer;
	private final float partialRenderTick;

	/**
	 * Unlike Forge's event, this stub carries no x, y, z render position, only the player, the
	 * renderer and the partial tick.
	 */
	public RenderPlayerEvent(EntityPlayer player, RenderPlayer renderer, float partialRenderTick)
	{
		super(player);
		this.renderer = renderer;
		this.partialRenderTick = partialRenderTick;
	}

	public RenderPlayer getRenderer()
	{
		return renderer;
	}

	public float getPartialRenderTick()
	{
		return partialRenderTick;
	}

	@Cancelable
	public static class Pre extends RenderPlayerEvent
	{
		public Pre(EntityPlayer player, RenderPlayer renderer, float partialRenderTick)
		{
			super(player, renderer, partialRenderTick);
		}
	}

	public static class Post extends RenderPlayerEvent
	{
		public Post(EntityPlayer player, RenderPlayer renderer, float partialRenderTick)
		{
			super(player, renderer, partialRenderTick);
		}
	}
}
