/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public class PotionEffect
{
	private final Potion potion;
	private int duration;
	private final int amplifier;

	public PotionEffect(Potion potion, int duration, int amplifier)
	{
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public Potion func_188419_a()
	{
		return potion;
	}

	/** One tick of the effect; false once it has run out. */
	public boolean func_76455_a(EntityLivingBase entity)
	{
		if (duration > 0)
		{
			duration--;
		}
		return duration > 0;
	}
}
