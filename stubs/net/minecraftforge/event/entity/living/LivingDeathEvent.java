/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/** Canceling it keeps the entity alive. */
@Cancelable
public class LivingDeathEvent extends LivingEvent
{
	public LivingDeathEvent(EntityLivingBase entity)
	{
		super(entity);
	}
}
