/*
 * Turns on the boost with gear set on the server player and the forward key held on the client. It
 * then checks that the steaming sound and the particles appear only after several ticks, not after
 * the first one.
 */
package lyon.mod.packets;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import lyon.mod.GameTestBase;
import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys.SpecialEquipmentSlot;
import lyon.mod.utils.handlers.KeyBindingHandler;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

/**
 * The boost's sound and particle requests go to the server, which sends them on to the clients, where the
 * sound plays and the particles spawn.
 */
public class SoundParticleRelayTest extends GameTestBase
{
	@Test
	public void boostSoundAndParticlesComeBackFromTheServer()
	{
		Utils.getSpecialEquipment(serverPlayer).setEquipment(SpecialEquipmentSlot.BELT, new ItemStack(ItemInit.BELT));
		Utils.getSpecialEquipment(serverPlayer).setEquipment(SpecialEquipmentSlot.ODM_GEAR, new ItemStack(ItemInit.ODM_GEAR));
		tick(2);
		// The boost ticks are given to the server copy of the gear, and two ticks pass before any
		// input starts.
		Utils.getODMGear(serverPlayer).setLeftBoostTicks(100);
		tick(2);
		KeyBinding forward = mc.field_71474_y.field_74351_w;
		KeyBindingHandler.isODMGearModeActive = true;
		KeyBindingHandler.isBoostModeActive = true;
		mc.pressKey(forward);
		try
		{
			tick(1);
			// One tick in, the sound must still be missing. A client path that played it locally
			// at once would fail here, so this check separates the relay from a shortcut.
			assertFalse(mc.field_71441_e.playedSounds.contains(SoundInit.ICEBURST_STONE_STEAMING));
			tick(6);
			assertTrue(mc.field_71441_e.playedSounds.contains(SoundInit.ICEBURST_STONE_STEAMING));
			// The value is a decimal string, since it goes through Integer.parseInt. Any count
			// above zero passes.
			assertTrue(Integer.parseInt(mc.field_71452_i.func_78869_b()) > 0);
		}
		finally
		{
			// KeyBindingHandler's mode flags are static, so they are cleared here or they would
			// carry into later tests.
			mc.releaseKey(forward);
			KeyBindingHandler.isODMGearModeActive = false;
			KeyBindingHandler.isBoostModeActive = false;
		}
	}
}
