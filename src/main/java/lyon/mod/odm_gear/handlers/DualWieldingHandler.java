package lyon.mod.odm_gear.handlers;

import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.attack_entity_req.PacketAttackEntityReq;
import lyon.mod.utils.interfaces.IDualWieldable;
import lyon.mod.utils.interfaces.IShouldSwordSweep;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;

/**
 * Attacks with either hand while both hands hold dual-wieldable items. The client asks the server
 * to attack; the server hits with the stack and damage of the hand that struck.
 */
public class DualWieldingHandler
{
	public static boolean isDualWieldingActivated(EntityPlayer player)
	{
		return player != null && player.func_184614_ca().func_77973_b() instanceof IDualWieldable && player.func_184592_cb().func_77973_b() instanceof IDualWieldable;
	}

	public static void onHandAttack(EntityPlayer player, Entity target, EnumHand hand)
	{
		if(target == null || target == player)
		{
			return;
		}

		if(player.field_70170_p.field_72995_K)
		{
			PacketHandler.INSTANCE.sendToServer(new PacketAttackEntityReq(target, hand));
			return;
		}

		if(!target.func_70075_an() || target.func_85031_j(player))
		{
			return;
		}

		ItemStack stack = player.func_184586_b(hand);
		float damage = stack.func_77973_b() instanceof IDualWieldable ? ((IDualWieldable) stack.func_77973_b()).getAttackDamage(hand, stack) : 1.0F;

		if(target instanceof EntityLivingBase)
		{
			damage += EnchantmentHelper.func_152377_a(stack, ((EntityLivingBase) target).func_70668_bt());
		}

		// A hit while falling is critical and deals half as much again.
		boolean critical = player.field_70143_R > 0.0F && !player.field_70122_E && !player.func_70617_f_() && !player.func_70090_H() && !player.func_184218_aH() && target instanceof EntityLivingBase;
		if(critical)
		{
			damage *= 1.5F;
		}

		if(!target.func_70097_a(DamageSource.func_76365_a(player), damage))
		{
			return;
		}

		// A sweeping item hits the living entities around the target for 1, as a sword sweep
		// does, unless the hit was critical or the player sprints or is in the air.
		if(stack.func_77973_b() instanceof IShouldSwordSweep && ((IShouldSwordSweep) stack.func_77973_b()).shouldSwordSweep(stack) && player.field_70122_E && !critical && !player.func_70051_ag())
		{
			for(EntityLivingBase e : player.field_70170_p.func_72872_a(EntityLivingBase.class, target.func_174813_aQ().func_72314_b(1.0D, 0.25D, 1.0D)))
			{
				if(e != player && e != target && !player.func_184191_r(e) && player.func_70068_e(e) < 9.0D)
				{
					e.func_70097_a(DamageSource.func_76365_a(player), 1.0F);
				}
			}
		}

		if(target instanceof EntityLivingBase)
		{
			stack.func_77961_a((EntityLivingBase) target, player);
			if(stack.func_190926_b())
			{
				player.func_184611_a(hand, ItemStack.field_190927_a);
			}
		}

		player.func_130011_c(target);
		player.func_71020_j(0.1F);
	}
}
