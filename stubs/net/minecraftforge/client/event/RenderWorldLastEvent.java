/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.client.event;

public class RenderWorldLastEvent extends net.minecraftforge.fml.common.eventhandler.Event
{
	private final float partialTicks;

	public RenderWorldLastEvent(float partialTicks)
	{
		this.partialTicks = partialTicks;
	}

	public float getPartialTicks()
	{
		return partialTicks;
	}
}
