/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.client.event;

public abstract class RenderLivingEvent<T extends net.minecraft.entity.EntityLivingBase> extends net.minecraftforge.fml.common.eventhandler.Event
{
	public static class Pre<T extends net.minecraft.entity.EntityLivingBase> extends RenderLivingEvent<T>
	{
	}

	public static class Post<T extends net.minecraft.entity.EntityLivingBase> extends RenderLivingEvent<T>
	{
	}

	public static abstract class Specials<T extends net.minecraft.entity.EntityLivingBase> extends RenderLivingEvent<T>
	{
	}
}
