/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.client.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public abstract class RenderLivingEvent<T extends EntityLivingBase> extends net.minecraftforge.fml.common.eventhandler.Event
{
	private final EntityLivingBase entity;

	/**
	 * This stub carries only the entity; Forge's event also carries the renderer and the x, y, z
	 * render position.
	 */
	public RenderLivingEvent(EntityLivingBase entity)
	{
		this.entity = entity;
	}

	public EntityLivingBase getEntity()
	{
		return entity;
	}

	@Cancelable
	public static class Pre<T extends EntityLivingBase> extends RenderLivingEvent<T>
	{
		public Pre(EntityLivingBase entity)
		{
			super(entity);
		}
	}

	public static class Post<T extends EntityLivingBase> extends RenderLivingEvent<T>
	{
		public Post(EntityLivingBase entity)
		{
			super(entity);
		}
	}

	public static abstract class Specials<T extends EntityLivingBase> extends RenderLivingEvent<T>
	{
		public Specials(EntityLivingBase entity)
		{
			super(entity);
		}

		@Cancelable
		public static class Pre<T extends EntityLivingBase> extends Specials<T>
		{
			public Pre(EntityLivingBase entity)
			{
				super(entity);
			}
		}

		public static class Post<T extends EntityLivingBase> extends Specials<T>
		{
			public Post(EntityLivingBase entity)
			{
				super(entity);
			}
		}
	}
}
