/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.client.event;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class RenderSpecificHandEvent extends net.minecraftforge.fml.common.eventhandler.Event
{
	private final EnumHand hand;
	private final float partialTicks;
	private final ItemStack stack;

	/**
	 * This stub keeps only the hand, partial tick and stack; Forge also passes pitch, swing and
	 * equip progress.
	 */
	public RenderSpecificHandEvent(EnumHand hand, float partialTicks, ItemStack stack)
	{
		this.hand = hand;
		this.partialTicks = partialTicks;
		this.stack = stack;
	}

	public EnumHand getHand()
	{
		return hand;
	}

	public float getPartialTicks()
	{
		return partialTicks;
	}

	public ItemStack getItemStack()
	{
		return stack;
	}
}
