/*
 * Tests for movement with the gear: taut cables to hooks in a wall, the pull and extend keys, gas
 * boosting, and falls with and without gas. Setup comes from ODMGearTestBase through hooksInWall,
 * wearGear, fuel and press. cable measures the live distance to a hook for comparison with the
 * gear's stored lengths, and hold runs a key for a number of ticks and returns the change in z.
 */
package lyon.mod.odm_gear;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.entity.hook.EntityHook;
import lyon.mod.utils.AOMConfig;
import lyon.mod.utils.Utils;
import lyon.mod.utils.handlers.KeyBindingHandler;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.EnumHandSide;

import org.junit.jupiter.api.Test;

public class ODMGearMovementTest extends ODMGearTestBase
{
	/** From the cable's point on the player to the hook's middle, as the gear measures it. */
	private double cable(EntityHook hook)
	{
		// Adds 0.8125 to the player's y and half of field_70131_O to the hook's y. This is the
		// same anchor ODMGearTest uses when it checks the gear's cable length.
		return player.func_174791_d().func_72441_c(0, 0.8125, 0).func_72438_d(hook.func_174791_d().func_72441_c(0, hook.field_70131_O / 2, 0));
	}

	/** Holds the key for that many ticks and gives the distance moved along z. */
	private double hold(KeyBinding key, int ticks)
	{
		double z = player.field_70161_v;
		mc.pressKey(key);
		tick(ticks);
		mc.releaseKey(key);
		return player.field_70161_v - z;
	}

	@Test
	public void tautCablesSwingThePlayerUpInsteadOfLettingHimBack()
	{
		IODMGear gear = hooksInWall(-40);
		EntityHook left = gear.getHook(EnumHandSide.LEFT);
		float length = Utils.getODMGear(player).getCableLength(EnumHandSide.LEFT);
		for (int i = 0; i < 12; i++)
		{
			// Each tick starts with field_70179_y at -0.5, and the cable may never exceed its
			// stored length by more than 0.2. The index in the message names the failing tick.
			player.field_70179_y = -0.5;
			tick(1);
			assertTrue(cable(left) <= length + 0.2, "tick " + i);
		}
		// Instead of moving back, the player ends above z -3 and above y 9.
		assertTrue(player.field_70161_v > -3);
		assertTrue(player.field_70163_u > 9);
	}

	@Test
	public void pullKeyDrawsThePlayerToTheHooksOnGasAndFixesTheCablesOnRelease()
	{
		IODMGear gear = hooksInWall(-40);
		EntityHook left = gear.getHook(EnumHandSide.LEFT);
		int gas = gear.getLeftBoostTicks();
		mc.pressKey(KeyBindingHandler.keyBindPullToHooks);
		tick(10);
		// While the pull is held the stored length reads -1, and each of the 10 ticks uses one gas
		// tick.
		assertEquals(-1, gear.getCableLength(EnumHandSide.LEFT));
		assertEquals(gas - 10, gear.getLeftBoostTicks());
		assertTrue(cable(left) < 5);
		mc.releaseKey(KeyBindingHandler.keyBindPullToHooks);
		tick(2);
		// On release both cables get fixed lengths again: the left one positive, the right one
		// under 5 since the player was pulled close.
		assertTrue(gear.getCableLength(EnumHandSide.LEFT) > 0 && gear.getCableLength(EnumHandSide.RIGHT) < 5);
	}

	@Test
	public void anotherPlayerInViewLeavesThePullAndItsCablesAlone()
	{
		IODMGear gear = hooksInWall(-40);
		UUID other = UUID.randomUUID();
		server.func_184103_al().createPlayer("Other", other);
		// The tick lets the client world learn of the new player before pulling.
		tick(1);
		assertNotNull(mc.field_71441_e.func_152378_a(other));
		mc.pressKey(KeyBindingHandler.keyBindPullToHooks);
		tick(10);
		assertTrue(cable(gear.getHook(EnumHandSide.LEFT)) < 5);
		mc.releaseKey(KeyBindingHandler.keyBindPullToHooks);
		tick(2);
		assertTrue(gear.getCableLength(EnumHandSide.LEFT) > 0 && gear.getCableLength(EnumHandSide.RIGHT) < 5);
	}

	@Test
	public void extendKeyLengthensTheCablesUpToTheMaxLength()
	{
		// The cap is set before the hooks are shot.
		AOMConfig.maxCableLength = 13;
		IODMGear gear = hooksInWall(-40);
		float length = gear.getCableLength(EnumHandSide.LEFT);
		hold(KeyBindingHandler.keyBindExtendCables, 2);
		// Two ticks add 0.3, which is 0.15 per tick.
		assertEquals(length + 0.3, gear.getCableLength(EnumHandSide.LEFT), 0.01);
		hold(KeyBindingHandler.keyBindExtendCables, 6);
		// Six more ticks at 0.15 would add 0.9. Reading exactly 13 on both sides, and on the
		// client, shows the length is held at the cap once it passes it.
		assertEquals(13, gear.getCableLength(EnumHandSide.RIGHT), 1e-4);
		assertEquals(13, Utils.getODMGear(player).getCableLength(EnumHandSide.LEFT), 1e-4);
	}

	@Test
	public void boostPushesAlongTheKeysOnlyWithGasAndEmptiesTheCartridges()
	{
		IODMGear gear = wearGear();
		press(KeyBindingHandler.keyBindToggleBoostMode);
		// The first walk runs without gas and sets the distance the boosted walk must beat by more
		// than 0.5.
		double walked = hold(mc.field_71474_y.field_74351_w, 10);
		tick(10);
		fuel(gear);
		// fuel yields 38 boost ticks, and 10 boosted ticks take it to 28.
		assertEquals(38, gear.getLeftBoostTicks());
		assertTrue(hold(mc.field_71474_y.field_74351_w, 10) > walked + 0.5);
		assertEquals(28, gear.getLeftBoostTicks());
		// Forty more ticks ask for more than the 28 left, after which cartridge slots 8 and 9 both
		// read 2.
		hold(mc.field_71474_y.field_74351_w, 40);
		assertEquals(2, gear.getStackInSlot(8).func_77952_i());
		assertEquals(2, gear.getStackInSlot(9).func_77952_i());
		tick(2);
		assertEquals(2, Utils.getODMGear(player).getStackInSlot(9).func_77952_i());
	}

	@Test
	public void wornGearWithoutGasBrakesNoFall()
	{
		wearGear();
		// wearGear leaves ODM mode on, so this press turns it off before the drop from y 20.
		press(KeyBindingHandler.keyBindToggleODMGearMode);
		player.func_70107_b(0.5, 20, 0.5);
		tick(1);
		// Waits up to 40 ticks for the landing, and the extra tick after it lets the server apply
		// the fall before health is read.
		for (int i = 0; i < 40 && !player.field_70122_E; i++)
		{
			tick(1);
		}
		tick(1);
		assertEquals(7.0F, serverPlayer.func_110143_aJ());
	}

	@Test
	public void emergencyBoostBrakesAFallAndClearsTheFallDistance()
	{
		IODMGear gear = wearGear();
		fuel(gear);
		press(KeyBindingHandler.keyBindToggleBoostMode);
		player.func_70107_b(0.5, 20, 0.5);
		tick(1);
		float fallen = 0;
		for (int i = 0; i < 40 && !player.field_70122_E; i++)
		{
			// Saves the fall distance one tick before landing, because landing resets it.
			fallen = player.field_70143_R;
			tick(1);
		}
		assertTrue(player.field_70122_E);
		assertTrue(fallen < 3, "fell " + fallen);
		// Less than the 38 fuel gives, so the brake spent gas.
		assertTrue(gear.getLeftBoostTicks() < 38);
		assertEquals(0, serverPlayer.field_70143_R);
	}
}
