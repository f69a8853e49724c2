/*
 * Tests that drive a player through death and respawn, a return from dimension 1, a dimension
 * change, a /tp command and a logout, checking the mod's equipment, cape accessory and left ODM
 * hook after each. The helpers equip the server player, spawn a hook and register it with the
 * gear, collect the item entities in the test world, and kill then respawn the player. Respawn and
 * the return from dimension 1 replace the server player object, so tests re-read it from the
 * server's player list. The client player is checked after a couple of ticks of sync. The key
 * handler's mode flags are static, so they are set and read directly.
 */
package lyon.mod.capabilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lyon.mod.GameTestBase;
import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.hook.EntityHook;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumAccessorySlot;
import lyon.mod.utils.enums.EnumEntitys.SpecialEquipmentSlot;
import lyon.mod.utils.handlers.KeyBindingHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHandSide;

import org.junit.jupiter.api.Test;

/**
 * Death, respawn, logout, dimension change and teleport: what becomes of the equipment, the accessories and
 * the hooks.
 */
public class PlayerLifeCycleTest extends GameTestBase
{
	/**
	 * Fills the belt and ODM gear slots of the special equipment and the cape accessory slot with
	 * one new stack each. Callers tick afterwards before anything is checked on the client.
	 */
	private void equip(EntityPlayer p)
	{
		Utils.getSpecialEquipment(p).setEquipment(SpecialEquipmentSlot.BELT, new ItemStack(ItemInit.BELT));
		Utils.getSpecialEquipment(p).setEquipment(SpecialEquipmentSlot.ODM_GEAR, new ItemStack(ItemInit.ODM_GEAR));
		Utils.getAccessory(p).setAccessory(EnumAccessorySlot.CAPE, new ItemStack(ItemInit.SCOUTS_CAPE));
	}

	private EntityHook hook(EntityPlayer p)
	{
		// The hook is put three blocks along x from the player at height 6. It is spawned in the
		// player's own world before it is set as the left hook, so the gear refers to an entity
		// that is in that world.
		EntityHook hook = new EntityHook(p.field_70170_p, p.field_70165_t + 3, 6, p.field_70161_v);
		p.field_70170_p.func_72838_d(hook);
		Utils.getODMGear(p).setHook(hook, EnumHandSide.LEFT);
		return hook;
	}

	private List<Item> droppedItems()
	{
		List<Item> items = new ArrayList<Item>();
		// Only the test world's entity list is scanned. Each item entity adds its stack's item, so
		// duplicates show up more than once and dead entities still in the list are counted.
		for (Entity e : world.field_72996_f)
		{
			if (e instanceof EntityItem)
			{
				items.add(((EntityItem) e).func_92059_d().func_77973_b());
			}
		}
		return items;
	}

	private void dieAndRespawn()
	{
		// A 1000-point hit kills the server player, and two ticks let the client see the death
		// before the client player's call on the next line.
		serverPlayer.func_70097_a(DamageSource.field_76380_i, 1000.0F);
		tick(2);
		player.func_71004_bE();
		// The respawn gives the server a new player entity, so the field is re-read from the first
		// entry of the server's player list. Without this, later asserts would read the dead
		// object. Two more ticks let the client catch up.
		serverPlayer = server.func_184103_al().func_181057_v().get(0);
		tick(2);
	}

	@Test
	public void deathDropsTheEquipmentRemovesTheHooksAndResetsTheModes()
	{
		equip(serverPlayer);
		tick(2);
		EntityHook hook = hook(serverPlayer);
		// The static mode flags are switched on directly. One tick then confirms that nothing
		// resets them while the player is alive.
		KeyBindingHandler.isODMGearModeActive = true;
		KeyBindingHandler.isBoostModeActive = true;
		tick(1);
		assertTrue(KeyBindingHandler.isODMGearModeActive && KeyBindingHandler.isBoostModeActive);

		// Nothing ticks between the kill and the first two asserts. The hook must be dead and all
		// three items dropped within the kill call itself, while the mode reset is checked only
		// after a tick.
		serverPlayer.func_70097_a(DamageSource.field_76380_i, 1000.0F);
		assertTrue(hook.field_70128_L);
		assertTrue(droppedItems().containsAll(Arrays.asList(ItemInit.BELT, ItemInit.ODM_GEAR, ItemInit.SCOUTS_CAPE)));
		tick(1);
		assertFalse(KeyBindingHandler.isODMGearModeActive || KeyBindingHandler.isBoostModeActive);

		// keepInventory turned on before the respawn keeps nothing that was dropped.
		world.func_82736_K().func_82764_b("keepInventory", "true");
		EntityPlayerMP old = serverPlayer;
		dieAndRespawn();
		assertNotSame(old, serverPlayer);
		// The slots were already emptied by the first death, so keepInventory has nothing to carry
		// over. The new server player and the client player both show empty slots.
		assertTrue(Utils.getSpecialEquipment(serverPlayer).getEquipment(SpecialEquipmentSlot.ODM_GEAR).func_190926_b());
		assertTrue(Utils.getSpecialEquipment(serverPlayer).getEquipment(SpecialEquipmentSlot.BELT).func_190926_b());
		assertTrue(Utils.getAccessory(serverPlayer).getAccessory(EnumAccessorySlot.CAPE).func_190926_b());
		assertTrue(Utils.getSpecialEquipment(player).getEquipment(SpecialEquipmentSlot.BELT).func_190926_b());
	}

	@Test
	public void respawnWithKeepInventoryKeepsEquipmentAndAccessories()
	{
		// keepInventory is on before anything is equipped, so the death keeps every stack and no
		// item entity appears.
		world.func_82736_K().func_82764_b("keepInventory", "true");
		equip(serverPlayer);
		tick(2);
		dieAndRespawn();
		assertTrue(droppedItems().isEmpty());
		// Both the respawned server player and the client player must hold all three stacks. This
		// shows that the copy onto the new player also reaches the client.
		for (EntityPlayer p : new EntityPlayer[] {serverPlayer, player})
		{
			assertEquals(ItemInit.BELT, Utils.getSpecialEquipment(p).getEquipment(SpecialEquipmentSlot.BELT).func_77973_b());
			assertEquals(ItemInit.ODM_GEAR, Utils.getSpecialEquipment(p).getEquipment(SpecialEquipmentSlot.ODM_GEAR).func_77973_b());
			assertEquals(ItemInit.SCOUTS_CAPE, Utils.getAccessory(p).getAccessory(EnumAccessorySlot.CAPE).func_77973_b());
		}
	}

	@Test
	public void leavingTheEndKeepsEquipmentAndAccessoriesWithoutKeepInventory()
	{
		// The first call enters dimension 1, and the second call, with the same id, is made from
		// there. The loop asserts that the player ends in dimension 0, and the server player
		// object is re-read because it was replaced.
		serverPlayer.changeDimension(1);
		equip(serverPlayer);
		tick(2);
		serverPlayer.changeDimension(1);
		serverPlayer = server.func_184103_al().func_181057_v().get(0);
		tick(2);
		// The client player is read fresh from the game client instead of from the player field.
		for (EntityPlayer p : new EntityPlayer[] {serverPlayer, mc.field_71439_g})
		{
			assertEquals(0, p.field_71093_bK);
			assertEquals(ItemInit.ODM_GEAR, Utils.getSpecialEquipment(p).getEquipment(SpecialEquipmentSlot.ODM_GEAR).func_77973_b());
			assertEquals(ItemInit.SCOUTS_CAPE, Utils.getAccessory(p).getAccessory(EnumAccessorySlot.CAPE).func_77973_b());
		}
	}

	@Test
	public void dimensionChangeTeleportAndLogoutRemoveTheHooks()
	{
		equip(serverPlayer);
		EntityHook hook = hook(serverPlayer);
		// The dimension change must kill the hook and clear the gear's left slot within the call,
		// before any tick. The player is then sent back to 0 for the next steps.
		serverPlayer.changeDimension(-1);
		assertTrue(hook.field_70128_L);
		assertNull(Utils.getODMGear(serverPlayer).getHook(EnumHandSide.LEFT));
		serverPlayer.changeDimension(0);

		hook = hook(serverPlayer);
		// The command runs on the server as the player, and the hook is dead as soon as it
		// returns. Three ticks later both sides stand at x = 5.
		server.func_71187_D().func_71556_a(serverPlayer, "/tp 5 4 5");
		assertTrue(hook.field_70128_L);
		tick(3);
		assertEquals(5.0D, player.field_70165_t, 1e-6);
		assertEquals(5.0D, serverPlayer.field_70165_t, 1e-6);

		// A third hook, then a cannon ride. Logging the player out through the player list must
		// kill the hook and leave the player riding nothing.
		hook = hook(serverPlayer);
		EntityCannon cannon = new EntityCannon(world, 2, 4, 2);
		world.func_72838_d(cannon);
		serverPlayer.func_184205_a(cannon, true);
		server.func_184103_al().func_72367_e(serverPlayer);
		assertTrue(hook.field_70128_L);
		assertNull(serverPlayer.func_184187_bx());
	}
}
