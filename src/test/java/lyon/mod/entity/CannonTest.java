/*
 * Client-driven tests for the mod's fixed and mobile cannons: placing one from its item, mounting
 * and aiming it, loading and firing grapeshot and high-explosive shells, destroying it by removing
 * its ground or by hitting it, and rolling the mobile cannon forward. Input is simulated by
 * pressing the client's key bindings around a tick, so each action goes the normal way from client
 * to server. Helpers list the live entities of a type in the test world and the items dropped
 * there, and load a cannon with a fixed wait for its ready state. Server entities are compared
 * with their client copies, which are looked up by entity id.
 */
package lyon.mod.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lyon.mod.GameTestBase;
import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.grapeshot.EntityGrapeshot;
import lyon.mod.entity.high_explosive_shell.EntityHighExplosiveShell;
import lyon.mod.entity.mobile_cannon.EntityMobileCannon;
import lyon.mod.init.ItemInit;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class CannonTest extends GameTestBase
{
	@AfterEach
	public void firstPerson()
	{
		// Some tests raise this view setting to 1 for rendering. Resetting it after each test
		// makes the next test start from 0.
		mc.field_71474_y.field_74320_O = 0;
	}

	private void rightClick()
	{
		// The use key is held for exactly one tick, then released so it does not keep acting in
		// the ticks that follow.
		mc.pressKey(mc.field_71474_y.field_74313_G);
		tick(1);
		mc.releaseKey(mc.field_71474_y.field_74313_G);
	}

	private void sneak()
	{
		// Sneak is pressed and never released here. It stays down through the following
		// right-click, which gives the sneak + use action that load() relies on; in the first test
		// it dismounts the rider instead.
		mc.pressKey(mc.field_71474_y.field_74311_E);
		tick(1);
	}

	private void look(float yaw, float pitch)
	{
		// Yaw, head yaw and pitch are set on the client player directly, and one tick sends the
		// new look to the server.
		player.field_70177_z = yaw;
		player.field_70759_as = yaw;
		player.field_70125_A = pitch;
		tick(1);
	}

	private static <T extends Entity> List<T> entities(World world, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		for (Entity e : world.field_72996_f)
		{
			// Entities already marked dead but not yet removed from the list are skipped, so the
			// counts cover only live entities.
			if (type.isInstance(e) && !e.field_70128_L)
			{
				found.add(type.cast(e));
			}
		}
		return found;
	}

	private List<Item> droppedItems()
	{
		List<Item> items = new ArrayList<Item>();
		// This goes through entities(), so item entities marked dead are not counted, unlike the
		// lifecycle test's version.
		for (EntityItem e : entities(world, EntityItem.class))
		{
			items.add(e.func_92059_d().func_77973_b());
		}
		return items;
	}

	/** A cannon on the ground in front of the player (who looks at it), facing away from the player. */
	private EntityCannon cannonAhead(EntityCannon cannon)
	{
		world.func_72838_d(cannon);
		look(0.0F, 30.0F);
		return cannon;
	}

	/** Loads the held ammunition by sneak + right-click and waits until the cannon is ready. */
	private void load(EntityCannon cannon, Item ammo)
	{
		// Three rounds are held, so the one round loaded shows up as a count of 2 in the server
		// hand.
		hold(EnumHand.MAIN_HAND, new ItemStack(ammo, 3));
		sneak();
		rightClick();
		assertEquals(2, serverPlayer.func_184614_ca().func_190916_E());
		assertEquals(ammo, cannon.getLoadedStack().func_77973_b());
		assertTrue(mc.field_71441_e.playedSounds.contains(SoundEvents.field_187608_cH));
		// The reload time is pinned to between 99 and 100 ticks: the cannon is not ready after 98
		// ticks but is ready after 100, and the client copy must agree. Changing the reload time
		// breaks this helper.
		tick(98);
		assertFalse(cannon.isReady());
		tick(2);
		assertTrue(cannon.isReady());
		assertTrue(((EntityCannon) mc.field_71441_e.func_73045_a(cannon.func_145782_y())).isReady());
		assertTrue(mc.field_71441_e.playedSounds.contains(SoundEvents.field_187909_gi));
	}

	@Test
	public void cannonItemPlacesACannonThatTheRiderAims()
	{
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.ITEM_CANNON));
		look(0.0F, 45.0F);
		rightClick();
		List<EntityCannon> cannons = entities(world, EntityCannon.class);
		assertEquals(1, cannons.size());
		EntityCannon cannon = cannons.get(0);
		// Used at pitch 45, the item places the cannon on the surface at y 4 and uses up the held
		// stack.
		assertEquals(4.0D, cannon.field_70163_u);
		assertTrue(serverPlayer.func_184614_ca().func_190926_b());
		tick(1);
		assertNotNull(mc.field_71441_e.func_73045_a(cannon.func_145782_y()));

		// With an empty hand, a second use on the cannon mounts it. The server ride is the same
		// object, and the client ride matches by id.
		rightClick();
		tick(1);
		assertSame(cannon, serverPlayer.func_184187_bx());
		assertEquals(cannon.func_145782_y(), player.func_184187_bx().func_145782_y());
		// A rider look of yaw 40 and pitch 10 becomes the cannon's own angles on the server and
		// the client yaw. The yaw stays at 40 after the sneak dismounts the rider.
		look(40.0F, 10.0F);
		tick(1);
		assertEquals(40.0F, cannon.field_70177_z, 0.001F);
		assertEquals(10.0F, cannon.field_70125_A, 0.001F);
		assertEquals(40.0F, player.func_184187_bx().field_70177_z, 0.001F);
		assertTrue(cannon.velFactor > 0.0F);
		sneak();
		tick(1);
		assertNull(serverPlayer.func_184187_bx());
		assertNull(player.func_184187_bx());
		assertEquals(40.0F, cannon.field_70177_z, 0.001F);
	}

	@Test
	public void grapeshotFiresTwelvePelletsWhoseHitsAddUp()
	{
		// The shooter sits at z 3 with yaw 0, and the target cannon stands 8 blocks ahead at z 11
		// on the same x.
		EntityCannon cannon = cannonAhead(new EntityCannon(world, 0.5D, 4.0D, 3.0D, 0.0F, 0.0F));
		EntityCannon target = new EntityCannon(world, 0.5D, 4.0D, 11.0D);
		world.func_72838_d(target);
		load(cannon, ItemInit.GRAPESHOT);
		// Firing spends the load: 12 pellets exist as soon as the click returns, the loaded stack
		// is empty and the cannon is no longer ready.
		rightClick();
		assertEquals(12, entities(world, EntityGrapeshot.class).size());
		assertTrue(cannon.getLoadedStack().func_190926_b());
		assertFalse(cannon.isReady());
		assertTrue(mc.field_71441_e.playedSounds.contains(SoundEvents.field_187539_bB));
		assertTrue(mc.field_71441_e.spawnedParticles.contains(EnumParticleTypes.EXPLOSION_NORMAL));
		// Within 10 ticks the pellets' hits together must destroy the target cannon, which then
		// drops its item.
		tick(10);
		assertTrue(target.field_70128_L);
		assertTrue(droppedItems().contains(ItemInit.ITEM_CANNON));
	}

	@Test
	public void shellFliesAlongTheBarrelHitsAndBreaksBlocks()
	{
		EntityCannon cannon = cannonAhead(new EntityCannon(world, 0.5D, 4.0D, 3.0D, 30.0F, 0.0F));
		// The target stands 8 blocks from the shooter along yaw 30. x moves by −8·sin 30° = −4 and
		// z by 8·cos 30° = 4√3 ≈ 6.93, so the target lies straight down the barrel.
		EntityCannon target = new EntityCannon(world, 0.5D - 4.0D, 4.0D, 3.0D + 4.0D * Math.sqrt(3.0D));
		world.func_72838_d(target);
		load(cannon, ItemInit.HIGH_EXPLOSIVE_SHELL);
		rightClick();
		List<EntityHighExplosiveShell> shells = entities(world, EntityHighExplosiveShell.class);
		assertEquals(1, shells.size());
		EntityHighExplosiveShell shell = shells.get(0);
		tick(1);
		assertEquals(30.0F, shell.field_70177_z, 0.01F);
		assertEquals(30.0F, mc.field_71441_e.func_73045_a(shell.func_145782_y()).field_70177_z, 0.01F);
		// The block under the target, at y 3, is recorded before the blast. It must later hold the
		// same block constant that the support test uses to clear ground.
		BlockPos below = new BlockPos(target.field_70165_t, 3.0D, target.field_70161_v);
		tick(10);
		assertTrue(shell.field_70128_L);
		assertTrue(target.field_70128_L);
		assertEquals(Blocks.field_150350_a, world.func_180495_p(below).func_177230_c());
	}

	@Test
	public void cannonWithoutSupportOrKilledDropsItsLoadAndItself()
	{
		EntityCannon cannon = cannonAhead(new EntityCannon(world, 0.5D, 4.0D, 3.0D, 0.0F, 0.0F));
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.GRAPESHOT, 3));
		sneak();
		// The cannon is loaded without waiting for ready, so its drops must include the grapeshot.
		rightClick();
		// Overwrites the 3×3 area at y 3 under the cannon (x −1..1, z 2..4) with that block
		// constant. One tick later the cannon must be dead and must have dropped both its load and
		// itself.
		for (int x = -1; x <= 1; x++)
		{
			for (int z = 2; z <= 4; z++)
			{
				world.func_175656_a(new BlockPos(x, 3, z), Blocks.field_150350_a.func_176223_P());
			}
		}
		tick(1);
		assertTrue(cannon.field_70128_L);
		assertTrue(droppedItems().contains(ItemInit.GRAPESHOT));
		assertTrue(droppedItems().contains(ItemInit.ITEM_CANNON));

		EntityCannon other = new EntityCannon(world, 0.5D, 4.0D, 7.0D, 0.0F, 0.0F);
		world.func_72838_d(other);
		tick(1);
		Entity clientOther = mc.field_71441_e.func_73045_a(other.func_145782_y());
		// Left-click attacks go to the client copy, 11 ticks apart and at most 15 times. The loop
		// stops as soon as the server cannon is dead.
		for (int i = 0; i < 15 && !other.field_70128_L; i++)
		{
			mc.field_71442_b.func_78764_a(player, clientOther);
			tick(11);
		}
		assertTrue(other.field_70128_L);
		// One cannon item from each of the two destroyed cannons.
		assertEquals(2, Collections.frequency(droppedItems(), ItemInit.ITEM_CANNON));
	}

	@Test
	public void mobileCannonIsPlacedAndRolledByItsRider()
	{
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.ITEM_MOBILE_CANNON));
		look(0.0F, 45.0F);
		rightClick();
		List<EntityMobileCannon> cannons = entities(world, EntityMobileCannon.class);
		assertEquals(1, cannons.size());
		EntityMobileCannon cannon = cannons.get(0);
		assertTrue(serverPlayer.func_184614_ca().func_190926_b());
		tick(1);
		rightClick();
		tick(1);
		assertSame(cannon, serverPlayer.func_184187_bx());
		// Facing yaw 180 while holding forward must move the cannon toward lower z within three
		// ticks, with the moving flag set on both sides.
		look(180.0F, 10.0F);
		double z = cannon.field_70161_v;
		mc.pressKey(mc.field_71474_y.field_74351_w);
		tick(3);
		EntityMobileCannon clientCannon = (EntityMobileCannon) mc.field_71441_e.func_73045_a(cannon.func_145782_y());
		assertTrue(cannon.field_70161_v < z);
		assertTrue(cannon.isMoving);
		assertTrue(clientCannon.isMoving);
		assertTrue(clientCannon.velFactor > 0.0F);
		// In view setting 1, a rendered frame poses the rider's player model. While the cannon
		// rolls, the checked limb has a nonzero x rotation and zero z rotation; after release the
		// pattern flips.
		mc.field_71474_y.field_74320_O = 1;
		ModelPlayer model = ((RenderPlayer) mc.func_175598_ae().<AbstractClientPlayer>func_78713_a(player)).func_177087_b();
		mc.renderFrame(0.5F);
		assertNotEquals(0.0F, model.field_178721_j.field_78795_f);
		assertEquals(0.0F, model.field_178721_j.field_78808_h);
		mc.releaseKey(mc.field_71474_y.field_74351_w);
		tick(2);
		assertFalse(clientCannon.isMoving);
		mc.renderFrame(0.5F);
		assertEquals(0.0F, model.field_178721_j.field_78795_f);
		assertNotEquals(0.0F, model.field_178721_j.field_78808_h);
	}
}
