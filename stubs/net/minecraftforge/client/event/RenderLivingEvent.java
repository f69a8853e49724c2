/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public abstract class RenderLivingEvent<T extends EntityLivingBase> extends net.minecraftforge.fml.common.eventhandler.Event
{
	private final EntityLivingBase entity;
	private final RenderLivingBase<T> renderer;
	private final float partialRenderTick;

	public RenderLivingEvent(EntityLivingBase entity, RenderLivingBase<T> renderer, float partialRenderTick, double x, double y, double z)
	{
		this.entity = entity;
		this.renderer = renderer;
		this.partialRenderTick = partialRenderTick;
	}

	public EntityLivingBase getEntity()
	{
		return entity;
	}

	public RenderLivingBase<T> getRenderer()
	{
		return renderer;
	}

	public float getPartialRenderTick()
	{
		return partialRenderTick;
	}

	@Cancelable
	public static class Pre<T extends EntityLivingBase> extends RenderLivingEvent<T>
	{
		public Pre(EntityLivingBase entity, RenderLivingBase<T> renderer, float partialRenderTick, double x, double y, double z)
		{
			super(entity, renderer, partialRenderTick, x, y, z);
		}
	}

	public static class Post<T extends EntityLivingBase> extends RenderLivingEvent<T>
	{
		public Post(EntityLivingBase entity, RenderLivingBase<T> renderer, float partialRenderTick, double x, double y, double z)
		{
			super(entity, renderer, partialRenderTick, x, y, z);
		}
	}

	public static abstract class Specials<T extends EntityLivingBase> extends RenderLivingEvent<T>
	{
		public Specials(EntityLivingBase entity, RenderLivingBase<T> renderer, double x, double y, double z)
		{
			super(entity, renderer, 0, x, y, z);
		}

		@Cancelable
		public static class Pre<T extends EntityLivingBase> extends Specials<T>
		{
			public Pre(EntityLivingBase entity, RenderLivingBase<T> renderer, double x, double y, double z)
			{
				super(entity, renderer, x, y, z);
			}
		}

		public static class Post<T extends EntityLivingBase> extends Specials<T>
		{
			public Post(EntityLivingBase entity, RenderLivingBase<T> renderer, double x, double y, double z)
			{
				super(entity, renderer, x, y, z);
			}
		}
	}
}
