/*
 * Tests for the flare gun, rifle and titan syringe, driven by simulated key presses and checked in
 * both the server world and the client world. rightClick and sneak press bound keys and advance a
 * tick so the game reads them. entities gathers the live entities of one type from a world. Most
 * checks read server state first, then the client copy after a tick, so syncing is covered too.
 */
package lyon.mod.items;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.GameTestBase;
import lyon.mod.entity.bullet.EntityBullet;
import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.flare.EntityFlare;
import lyon.mod.entity.lightning_bolt_orange.EntityLightningBoltOrange;
import lyon.mod.gui.flare_gun.ContainerFlareGun;
import lyon.mod.gui.flare_gun.GuiFlareGun;
import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.utils.UtilsNBTInventory;
import lyon.mod.utils.enums.EnumMeta;

import net.minecraft.entity.Entity;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

public class WeaponsTest extends GameTestBase
{
	/** A right-click through the use key, as the game reads it on the next tick. */
	private void rightClick()
	{
		// Releasing after the tick keeps the key from staying down, so two calls in a row give two
		// separate clicks.
		mc.pressKey(mc.field_71474_y.field_74313_G);
		tick(1);
		mc.releaseKey(mc.field_71474_y.field_74313_G);
	}

	/**
	 * Unlike rightClick, this leaves the sneak key pressed, so everything later in the same test
	 * runs while sneaking.
	 */
	private void sneak()
	{
		mc.pressKey(mc.field_71474_y.field_74311_E);
		tick(1);
	}

	/**
	 * Filters the world's entity list by class and skips entities whose field_70128_L is set. It
	 * returns a new list, which is empty when nothing matches.
	 */
	private static <T extends Entity> List<T> entities(World world, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		for (Entity e : world.field_72996_f)
		{
			if (type.isInstance(e) && !e.field_70128_L)
			{
				found.add(type.cast(e));
			}
		}
		return found;
	}

	@Test
	public void flareGunLoadsThenFiresAFlareOfThatColour()
	{
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.FLARE_GUN));
		hold(EnumHand.OFF_HAND, new ItemStack(ItemInit.FLARE, 5, EnumMeta.FlareTypes.RED.getID()));
		rightClick();
		// The first click only loads: five red flares drop to four, and the gun's stored slot 0
		// holds a red one.
		assertEquals(4, serverPlayer.func_184592_cb().func_190916_E());
		assertEquals(EnumMeta.FlareTypes.RED.getID(), UtilsNBTInventory.readNBTInventory(serverPlayer.func_184614_ca(), 0).func_77960_j());
		tick(1);
		assertEquals(4, player.func_184592_cb().func_190916_E());

		// This snapshot is compared after firing to show the flare adds to the number.
		int particles = Integer.parseInt(mc.field_71452_i.func_78869_b());
		rightClick();
		tick(1);
		List<EntityFlare> flares = entities(world, EntityFlare.class);
		assertEquals(1, flares.size());
		// Firing empties the gun's stored slot, so the next click would need a new load.
		assertTrue(UtilsNBTInventory.readNBTInventory(serverPlayer.func_184614_ca(), 0).func_190926_b());
		assertTrue(mc.field_71441_e.playedSounds.contains(SoundEvents.field_187631_bo));
		EntityFlare flare = flares.get(0);
		// The client entity is looked up by the server entity's id; its "Meta" tag must carry the
		// red id as well.
		EntityFlare clientFlare = (EntityFlare) mc.field_71441_e.func_73045_a(flare.func_145782_y());
		assertEquals(EnumMeta.FlareTypes.RED.getID(), clientFlare.serializeNBT().func_74762_e("Meta"));
		double z = flare.field_70161_v;
		tick(1);
		// One tick must move the flare toward larger z.
		assertTrue(flare.field_70161_v > z);
		assertTrue(Integer.parseInt(mc.field_71452_i.func_78869_b()) > particles);

		// After 125 more ticks the flare must be gone on the server and removed from the client
		// world.
		tick(125);
		assertTrue(flare.field_70128_L);
		assertNull(mc.field_71441_e.func_73045_a(flare.func_145782_y()));
	}

	@Test
	public void flareGunWithoutFlareDoesNothingAndSneakOpensItsGui()
	{
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.FLARE_GUN));
		hold(EnumHand.OFF_HAND, new ItemStack(ItemInit.FLARE, 3, EnumMeta.FlareTypes.EMPTY.getID()));
		// An EMPTY-type flare neither loads nor fires, so two clicks leave three flares, no flare
		// entity and no shot sound.
		rightClick();
		rightClick();
		tick(2);
		assertEquals(3, serverPlayer.func_184592_cb().func_190916_E());
		assertTrue(entities(world, EntityFlare.class).isEmpty());
		assertFalse(mc.field_71441_e.playedSounds.contains(SoundEvents.field_187631_bo));

		sneak();
		rightClick();
		assertTrue(serverPlayer.field_71070_bA instanceof ContainerFlareGun);
		assertTrue(mc.field_71462_r instanceof GuiFlareGun);
		// Both sides must agree on the window id, or later clicks sent from the client would miss
		// the server container.
		assertEquals(serverPlayer.field_71070_bA.field_75152_c, player.field_71070_bA.field_75152_c);
		// One gun slot plus the 36 player slots.
		assertEquals(1 + 36, serverPlayer.field_71070_bA.field_75151_b.size());

		// The tick syncs the two green flares to the client before the clicks.
		serverPlayer.field_71071_by.func_70299_a(9, new ItemStack(ItemInit.FLARE, 2, EnumMeta.FlareTypes.GREEN.getID()));
		tick(1);
		int window = player.field_71070_bA.field_75152_c;
		// Picks up both green flares from container slot 1, then clicks the gun's slot 0 so it
		// takes one. One is left over, as the last assert checks.
		mc.field_71442_b.func_187098_a(window, 1, 0, ClickType.PICKUP, player);
		mc.field_71442_b.func_187098_a(window, 0, 0, ClickType.PICKUP, player);
		assertEquals(EnumMeta.FlareTypes.GREEN.getID(), UtilsNBTInventory.readNBTInventory(serverPlayer.func_184614_ca(), 0).func_77960_j());
		assertEquals(1, serverPlayer.field_71071_by.func_70445_o().func_190916_E());
	}

	private int rifleState()
	{
		// Reads the int stored under "State" in the server-side main-hand stack's tag.
		return serverPlayer.func_184614_ca().func_77978_p().func_74762_e("State");
	}

	@Test
	public void rifleReloadsWithOneBulletThenFires()
	{
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.RIFLE));
		serverPlayer.field_71071_by.func_70299_a(20, new ItemStack(ItemInit.BULLET, 3));
		rightClick();
		assertEquals(2, serverPlayer.field_71071_by.func_70301_a(20).func_190916_E());
		// The click takes one of three bullets, and after its tick the state sits one past
		// LOADINGSTART.
		assertEquals(EnumMeta.RifleStates.LOADINGSTART.getID() + 1, rifleState());
		// The state rises by one per tick: from LOADINGSTART + 1, these LOADED - LOADINGSTART - 2
		// ticks land on LOADED - 1. That is one short, so the reload sound must not have played
		// yet.
		tick(EnumMeta.RifleStates.LOADED.getID() - EnumMeta.RifleStates.LOADINGSTART.getID() - 2);
		assertEquals(EnumMeta.RifleStates.LOADED.getID() - 1, rifleState());
		assertFalse(mc.field_71441_e.playedSounds.contains(SoundInit.RIFLE_RELOAD));
		// Counting on, two ticks would pass LOADED by one, so the equality shows the state stops
		// there.
		tick(2);
		assertEquals(EnumMeta.RifleStates.LOADED.getID(), rifleState());
		assertTrue(mc.field_71441_e.playedSounds.contains(SoundInit.RIFLE_RELOAD));

		player.field_70125_A = 10.0F;
		// The tick passes the new angle to the server before the target is placed at (0.5, 4, 6).
		tick(1);
		EntityCannon target = new EntityCannon(world, 0.5D, 4.0D, 6.0D);
		world.func_72838_d(target);
		rightClick();
		tick(1);
		// A shot returns the rifle to EMPTY, and the value read by func_77952_i goes from 0 to 1.
		assertEquals(EnumMeta.RifleStates.EMPTY.getID(), rifleState());
		assertEquals(1, serverPlayer.func_184614_ca().func_77952_i());
		// The bullet count stays at 2, because only loading took a bullet.
		assertEquals(2, serverPlayer.field_71071_by.func_70301_a(20).func_190916_E());
		assertTrue(mc.field_71441_e.playedSounds.contains(SoundInit.RIFLE_SHOT));
		assertTrue(mc.field_71441_e.spawnedParticles.contains(EnumParticleTypes.SMOKE_NORMAL));
		assertTrue(target.field_70128_L);
		assertTrue(entities(world, EntityBullet.class).isEmpty());
	}

	@Test
	public void rifleBreaksAtItsLastShot()
	{
		ItemStack rifle = new ItemStack(ItemInit.RIFLE);
		// One below the maximum, so the next shot is the rifle's last.
		rifle.func_77964_b(rifle.func_77958_k() - 1);
		hold(EnumHand.MAIN_HAND, rifle);
		serverPlayer.field_71071_by.func_70299_a(20, new ItemStack(ItemInit.BULLET, 1));
		rightClick();
		assertTrue(serverPlayer.field_71071_by.func_70301_a(20).func_190926_b());
		tick(EnumMeta.RifleStates.LOADED.getID());
		rightClick();
		tick(1);
		// The rifle is gone from the main hand on both sides, yet unlike the first rifle test one
		// bullet entity stays in the world.
		assertTrue(serverPlayer.func_184614_ca().func_190926_b());
		assertTrue(player.func_184614_ca().func_190926_b());
		assertEquals(1, entities(world, EntityBullet.class).size());
	}

	@Test
	public void titanSyringeEmptiesHurtsWeakensThenStrikesLightning()
	{
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.SYRINGE, 1, EnumMeta.SyringeTypes.TITAN.getID()));
		rightClick();
		assertEquals(EnumMeta.SyringeTypes.EMPTY.getID(), serverPlayer.func_184614_ca().func_77960_j());
		assertEquals(EnumMeta.SyringeTypes.EMPTY.getID(), player.func_184614_ca().func_77960_j());
		// Right after use the server health reads exactly 16, and weakness is applied.
		assertEquals(16.0F, serverPlayer.func_110143_aJ());
		assertTrue(serverPlayer.func_70644_a(Potion.func_180142_b("minecraft:weakness")));
		tick(90);
		assertTrue(entities(world, EntityLightningBoltOrange.class).isEmpty());
		// Setting health back to 20 means the later drop below 20 can only come from the strike.
		serverPlayer.func_70606_j(20.0F);
		// So the bolt appears after tick 90 but by tick 96 after the click, at the player's x.
		tick(6);
		List<EntityLightningBoltOrange> bolts = entities(world, EntityLightningBoltOrange.class);
		assertEquals(1, bolts.size());
		assertEquals(serverPlayer.field_70165_t, bolts.get(0).field_70165_t);
		assertTrue(serverPlayer.func_110143_aJ() < 20.0F);
		assertNotNull(mc.field_71441_e.func_73045_a(bolts.get(0).func_145782_y()));
		assertEquals(1, entities(mc.field_71441_e, EntityLightningBoltOrange.class).size());
		// Twenty ticks later no bolt is left in either world.
		tick(20);
		assertTrue(entities(world, EntityLightningBoltOrange.class).isEmpty());
		assertTrue(entities(mc.field_71441_e, EntityLightningBoltOrange.class).isEmpty());
	}
}
