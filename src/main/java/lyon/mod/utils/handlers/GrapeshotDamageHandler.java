package lyon.mod.utils.handlers;

import lyon.mod.entity.grapeshot.EntityGrapeshot;

import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * A cannon fires twelve grapeshot balls at once. Clearing the target's hurt resistance before each
 * ball's hit lets every ball deal its damage instead of only the first one.
 */
public class GrapeshotDamageHandler
{
	@SubscribeEvent
	public void onLivingAttack(LivingAttackEvent event)
	{
		if(event.getSource().func_76364_f() instanceof EntityGrapeshot)
		{
			event.getEntityLiving().field_70172_ad = 0;
		}
	}
}
