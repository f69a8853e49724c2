/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/** Posted when an entity is attacked, before the damage is applied; canceling it cancels the attack. */
@Cancelable
public class LivingAttackEvent extends LivingEvent
{
	private final DamageSource source;

	public LivingAttackEvent(EntityLivingBase entity, DamageSource source)
	{
		super(entity);
		this.source = source;
	}

	public DamageSource getSource()
	{
		return source;
	}
}
