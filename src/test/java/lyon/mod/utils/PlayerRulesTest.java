/*
 * Measures fall damage as 20 minus the value read back from the server player after 40 ticks, with
 * that value first set to 20, once bare-footed and once with army boots. A second test keeps a key
 * held on a titan wall block with the reinforced pickaxe in the main hand and expects air in both
 * worlds. It then moves the pickaxe to the off hand and compares dig speeds.
 */
package lyon.mod.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import lyon.mod.GameTestBase;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;

import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

/**
 * Army boots halve fall damage; the titan wall breaks only with the reinforced pickaxe in the main hand.
 */
public class PlayerRulesTest extends GameTestBase
{
	private float fallDamage(ItemStack boots)
	{
		serverPlayer.func_70606_j(20.0F);
		serverPlayer.func_184201_a(EntityEquipmentSlot.FEET, boots);
		// The client player starts about 12 blocks above the test floor, and 40 ticks leave time
		// to land before the value is read.
		player.func_70107_b(0.5D, 16.5D, 0.5D);
		tick(40);
		return 20.0F - serverPlayer.func_110143_aJ();
	}

	@Test
	public void armyBootsHalveFallDamage()
	{
		float damage = fallDamage(ItemStack.field_190927_a);
		// Bare-footed damage must exceed 5 so that halving gives a clearly different number.
		assertTrue(damage > 5.0F);
		// Halving rounds up. For example, 7 damage without boots expects 4 with them, since
		// ceil(3.5) is 4.
		assertEquals((float) Math.ceil(damage / 2.0F), fallDamage(new ItemStack(ItemInit.ARMY_BOOTS)));
	}

	@Test
	public void titanWallBreaksOnlyWithTheReinforcedPickaxeInTheMainHand()
	{
		BlockPos pos = new BlockPos(0, 5, 2);
		world.func_175656_a(pos, BlockInit.TITAN_WALL.func_176223_P());
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.REINFORCED_PICKAXE));
		player.field_70177_z = 0.0F;
		player.field_70125_A = 0.0F;
		tick(1);
		mc.pressKey(mc.field_71474_y.field_74312_F);
		tick(110);
		assertEquals(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());
		// The break must show on both sides: the server world and the client world.
		assertEquals(Blocks.field_150350_a, mc.field_71441_e.func_180495_p(pos).func_177230_c());

		hold(EnumHand.OFF_HAND, serverPlayer.func_184586_b(EnumHand.MAIN_HAND));
		hold(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		// With the main hand empty and the pickaxe in the off hand, the titan wall reports -1
		// while stone keeps 1. So only the main hand counts, and only for this block.
		assertEquals(-1.0F, serverPlayer.getDigSpeed(BlockInit.TITAN_WALL.func_176223_P(), pos));
		assertEquals(1.0F, serverPlayer.getDigSpeed(Blocks.field_150348_b.func_176223_P(), pos));
	}
}
