/*
 * Tests for the handles and blades of the worn gear: stowing and drawing both handles, reloading a
 * blade per hand, and strikes whose damage follows each hand's blade. A handle's wear is its stack
 * damage value, while blades in the gear's slots carry wear set through ItemBlade. Main-hand
 * blades are checked in gear slots 0 and 1, off-hand blades in 4 and 5, and stowed handles in 10
 * and 11.
 */
package lyon.mod.odm_gear;

import static org.junit.jupiter.api.Assertions.*;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.init.ItemInit;
import lyon.mod.items.ItemBlade;
import lyon.mod.utils.Utils;
import lyon.mod.utils.handlers.KeyBindingHandler;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

import org.junit.jupiter.api.Test;

public class ODMGearHandlesTest extends ODMGearTestBase
{
	/**
	 * The handle value the gear gives when no blade is fitted, both after stowing and after a
	 * reload finds no next blade.
	 */
	private static final int EMPTY = 1580;

	private ItemStack blade(int wear)
	{
		ItemStack blade = new ItemStack(ItemInit.BLADE);
		// Blade wear goes through ItemBlade rather than the stack damage used for handles.
		ItemBlade.setBladeDurability(blade, wear);
		return blade;
	}

	private ItemStack handle(int wear)
	{
		return new ItemStack(ItemInit.HANDLE, 1, wear);
	}

	private void assertBlade(int wear, ItemStack stack)
	{
		assertSame(ItemInit.BLADE, stack.func_77973_b());
		assertEquals(wear, ItemBlade.getBladeDurability(stack));
	}

	@Test
	public void handleKeyStowsBothHandlesWithTheirBladesAndDrawsThemAgain()
	{
		IODMGear gear = wearGear();
		hold(EnumHand.MAIN_HAND, handle(300));
		press(KeyBindingHandler.keyBindEquipHandle);
		tick(2);
		assertTrue(serverPlayer.func_184614_ca().func_190926_b() && serverPlayer.func_184592_cb().func_190926_b());
		assertTrue(player.func_184614_ca().func_190926_b());
		// Stowing moves the main blade (300) to slot 0, the off-hand blade (0) to slot 4, and the
		// bladeless handles to slots 10 and 11. Slot 11 is read from the client's copy.
		assertBlade(300, gear.getStackInSlot(0));
		assertBlade(0, gear.getStackInSlot(4));
		assertEquals(EMPTY, gear.getStackInSlot(10).func_77952_i());
		assertSame(ItemInit.HANDLE, Utils.getODMGear(player).getStackInSlot(11).func_77973_b());
		press(KeyBindingHandler.keyBindEquipHandle);
		tick(2);
		assertEquals(300, serverPlayer.func_184614_ca().func_77952_i());
		assertEquals(0, serverPlayer.func_184592_cb().func_77952_i());
		assertEquals(300, player.func_184614_ca().func_77952_i());
		// Drawing gives the wear values back to the matching hands and empties slots 0 and 10
		// again.
		assertTrue(gear.getStackInSlot(0).func_190926_b() && gear.getStackInSlot(10).func_190926_b());
	}

	@Test
	public void reloadWithAttackOrUseLoadsTheNextBladeOfThatHand()
	{
		IODMGear gear = wearGear();
		hold(EnumHand.MAIN_HAND, handle(300));
		gear.setStackInSlot(1, blade(40));
		gear.setStackInSlot(5, blade(50));
		// The reload key is held through all three presses and only released before the last
		// asserts.
		mc.pressKey(KeyBindingHandler.keyBindReloadBlades);
		press(mc.field_71474_y.field_74312_F);
		tick(2);
		// Attack reloads only the main hand: blade 300 goes to slot 0, the 40 from slot 1 is
		// fitted, and the off hand stays at 0.
		assertEquals(40, serverPlayer.func_184614_ca().func_77952_i());
		assertEquals(40, player.func_184614_ca().func_77952_i());
		assertBlade(300, gear.getStackInSlot(0));
		assertTrue(gear.getStackInSlot(1).func_190926_b());
		assertEquals(0, serverPlayer.func_184592_cb().func_77952_i());
		press(mc.field_71474_y.field_74313_G);
		tick(2);
		// Use does the same for the off hand: its 0 blade goes to slot 4, and the 50 from slot 5
		// is fitted.
		assertEquals(50, serverPlayer.func_184592_cb().func_77952_i());
		assertBlade(0, gear.getStackInSlot(4));
		press(mc.field_71474_y.field_74312_F);
		tick(2);
		mc.releaseKey(KeyBindingHandler.keyBindReloadBlades);
		// A third attack finds no next main-hand blade, so the handle reads EMPTY and the 40 blade
		// is back in slot 1.
		assertEquals(EMPTY, serverPlayer.func_184614_ca().func_77952_i());
		assertBlade(40, gear.getStackInSlot(1));
	}

	@Test
	public void attackAndUseStrikeWithTheMainAndTheOffHandAsHardAsTheirBlades()
	{
		wearGear();
		hold(EnumHand.MAIN_HAND, handle(790));
		hold(EnumHand.OFF_HAND, handle(EMPTY));
		EntityCannon cannon = new EntityCannon(world, 0.5, 4, 2.5);
		world.func_72838_d(cannon);
		cannon.func_70606_j(10);
		player.field_70125_A = 20;
		tick(3);
		press(mc.field_71474_y.field_74312_F);
		tick(2);
		// The main hand, with wear 790, takes the cannon from 10 to 4 (6 damage) and wears to 791.
		assertEquals(4, cannon.func_110143_aJ(), 1e-4);
		assertEquals(791, serverPlayer.func_184614_ca().func_77952_i());
		tick(20);
		press(mc.field_71474_y.field_74313_G);
		tick(2);
		// The bladeless off hand takes only 1 more, from 4 to 3, and leaves the main handle's wear
		// at 791.
		assertEquals(3, cannon.func_110143_aJ(), 1e-4);
		assertEquals(791, serverPlayer.func_184614_ca().func_77952_i());
	}
}
