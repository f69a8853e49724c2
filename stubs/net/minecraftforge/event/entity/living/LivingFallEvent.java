/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/** Canceling it skips the fall damage; the damage uses the multiplier as listeners leave it. */
@Cancelable
public class LivingFallEvent extends LivingEvent
{
	private final float distance;
	private float damageMultiplier;

	public LivingFallEvent(EntityLivingBase entity, float distance, float damageMultiplier)
	{
		super(entity);
		this.distance = distance;
		this.damageMultiplier = damageMultiplier;
	}

	public float getDistance()
	{
		return distance;
	}

	public float getDamageMultiplier()
	{
		return damageMultiplier;
	}

	public void setDamageMultiplier(float damageMultiplier)
	{
		this.damageMultiplier = damageMultiplier;
	}
}
