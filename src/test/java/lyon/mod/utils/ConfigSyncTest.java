/*
 * Writes a config file with two changed values and posts config-changed events, first for the mod
 * id "other" and then for "aom", to check that only the second reloads AOMConfig. A second test
 * restarts the game with one field flipped and reads what the client proxy received. Both tests
 * put the static AOMConfig fields back in finally blocks, because those fields outlive a single
 * test.
 */
package lyon.mod.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import lyon.mod.GameTestBase;
import lyon.mod.Main;
import lyon.mod.proxy.ClientProxy;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

import org.junit.jupiter.api.Test;

/**
 * The config: its fields follow the config file when the config screen changes this mod's config, and the
 * fields marked to sync reach the client at login.
 */
public class ConfigSyncTest extends GameTestBase
{
	@Test
	public void aChangedConfigIsReadForThisModOnly() throws IOException
	{
		File file = new File("config", "aom.cfg");
		int length = AOMConfig.maxCableLength;
		boolean boost = AOMConfig.useEmergencyBoost;
		file.getParentFile().mkdirs();
		// Each line pairs a property label with a value that differs from the current one, so a
		// reload is visible. For example, a current length of 50 writes 70, and the
		// emergency-boost flag is negated.
		Files.write(file.toPath(), Arrays.asList("Max length of the cables=" + (length + 20), "Activate emergency boost to prevent fall damage=" + !boost));
		try
		{
			// An event for another mod id must leave the fields as they were.
			MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("other", null, true, false));
			assertEquals(length, AOMConfig.maxCableLength);
			MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("aom", null, true, false));
			assertEquals(length + 20, AOMConfig.maxCableLength);
			assertEquals(!boost, AOMConfig.useEmergencyBoost);
		}
		finally
		{
			AOMConfig.maxCableLength = length;
			AOMConfig.useEmergencyBoost = boost;
			file.delete();
			// Deleting a folder succeeds only when it is empty, so a config folder that holds
			// other files stays.
			file.getParentFile().delete();
		}
	}

	@Test
	public void fieldsMarkedToSyncReachTheClientAtLogin()
	{
		boolean elytra = AOMConfig.canUseODMGearWithElytra;
		AOMConfig.canUseODMGearWithElytra = !elytra;
		try
		{
			// The flipped value must be in place while startGame runs so that the login sync
			// carries it. It is restored before the asserts, so they can pass only through the
			// client's synced copy.
			startGame();
		}
		finally
		{
			AOMConfig.canUseODMGearWithElytra = elytra;
		}
		ClientProxy proxy = (ClientProxy) Main.proxy;
		assertEquals(!elytra, proxy.getSyncedField("canUseODMGearWithElytra", Boolean.class));
		assertEquals(AOMConfig.shouldHideNameTagIfHoodOn, proxy.getSyncedField("shouldHideNameTagIfHoodOn", Boolean.class));
		// The right name with the wrong type gives null, so the lookup checks the type as well as
		// the name.
		assertNull(proxy.getSyncedField("canUseODMGearWithElytra", Integer.class));
	}
}
