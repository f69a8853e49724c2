/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class RenderGameOverlayEvent extends net.minecraftforge.fml.common.eventhandler.Event
{
	private final float partialTicks;
	private final ScaledResolution resolution;
	private final ElementType type;

	public RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution)
	{
		this(partialTicks, resolution, null);
	}

	private RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution, ElementType type)
	{
		this.partialTicks = partialTicks;
		this.resolution = resolution;
		this.type = type;
	}

	public float getPartialTicks()
	{
		return partialTicks;
	}

	public ScaledResolution getResolution()
	{
		return resolution;
	}

	public ElementType getType()
	{
		return type;
	}

	@Cancelable
	public static class Pre extends RenderGameOverlayEvent
	{
		public Pre(RenderGameOverlayEvent parent, ElementType type)
		{
			super(parent.getPartialTicks(), parent.getResolution(), type);
		}
	}

	public static class Post extends RenderGameOverlayEvent
	{
		public Post(RenderGameOverlayEvent parent, ElementType type)
		{
			super(parent.getPartialTicks(), parent.getResolution(), type);
		}
	}

	public static enum ElementType
	{
		/**
		 * This stub defines only ALL; Forge's ElementType also lists each overlay part, such as
		 * HELMET, CROSSHAIRS and HEALTH.
		 */
		ALL
	}
}
