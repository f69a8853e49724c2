/*
 * Tests for putting on the gear, its key-driven modes, shooting and retracting hooks, hook
 * lifetime rules and the HUD. Each test sets up through ODMGearTestBase helpers such as wearGear,
 * wall and hooksInWall, drives keys with press and tick, and compares the gear those helpers
 * return with the client's copy from Utils.getODMGear(player). HUDRecorder swaps drawing for a
 * list of sprite strings, so a rendered frame can be checked by content.
 */
package lyon.mod.odm_gear;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.hook.EntityHook;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.AOMConfig;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys.SpecialEquipmentSlot;
import lyon.mod.utils.handlers.KeyBindingHandler;
import lyon.mod.utils.render.HUDRenderer;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

public class ODMGearTest extends ODMGearTestBase
{
	@Test
	public void equipPutsBeltThenGearIntoTheirSlots()
	{
		use(new ItemStack(ItemInit.ODM_GEAR));
		// Without a belt the gear cannot be equipped and stays in hand.
		assertSame(ItemInit.ODM_GEAR, serverPlayer.func_184614_ca().func_77973_b());
		use(new ItemStack(ItemInit.BELT));
		assertEquals(ItemInit.BELT, Utils.getSpecialEquipment(serverPlayer).getEquipment(SpecialEquipmentSlot.BELT).func_77973_b());
		assertTrue(serverPlayer.func_184614_ca().func_190926_b());
		use(new ItemStack(ItemInit.ODM_GEAR));
		assertEquals(ItemInit.ODM_GEAR, Utils.getSpecialEquipment(serverPlayer).getEquipment(SpecialEquipmentSlot.ODM_GEAR).func_77973_b());
		assertEquals(ItemInit.ODM_GEAR, Utils.getSpecialEquipment(player).getEquipment(SpecialEquipmentSlot.ODM_GEAR).func_77973_b());
		assertTrue(player.func_184614_ca().func_190926_b());
		assertNotNull(Utils.getODMGear(player));
	}

	@Test
	public void modeKeysToggleOnlyWithTheGearAndInODMMode()
	{
		// Without the gear the mode key changes nothing.
		press(KeyBindingHandler.keyBindToggleODMGearMode);
		assertFalse(KeyBindingHandler.isODMGearModeActive);
		wearGear();
		assertTrue(KeyBindingHandler.isODMGearModeActive);
		press(KeyBindingHandler.keyBindToggleBoostMode);
		assertTrue(KeyBindingHandler.isBoostModeActive);
		press(KeyBindingHandler.keyBindToggleODMGearMode);
		// With ODM mode off, the boost toggle leaves boost mode as it was.
		press(KeyBindingHandler.keyBindToggleBoostMode);
		assertFalse(KeyBindingHandler.isODMGearModeActive);
		assertTrue(KeyBindingHandler.isBoostModeActive);
	}

	@Test
	public void shootKeyOpensTheInventoryOutsideODMModeAndShootsInIt()
	{
		IODMGear gear = wearGear();
		// This turns ODM mode off, because wearGear leaves it on; the shoot key then opens a
		// screen and shoots nothing.
		press(KeyBindingHandler.keyBindToggleODMGearMode);
		press(KeyBindingHandler.keyBindDefaultShootHooks);
		tick(3);
		assertNull(gear.getHook(EnumHandSide.LEFT));
		assertNotNull(mc.field_71462_r);
		// Closes the screen before switching ODM mode back on.
		mc.func_147108_a(null);
		press(KeyBindingHandler.keyBindToggleODMGearMode);
		press(KeyBindingHandler.keyBindDefaultShootHooks);
		tick(3);
		assertNull(mc.field_71462_r);
		assertNotNull(gear.getHook(EnumHandSide.LEFT));
	}

	@Test
	public void shootKeyShootsBothHooksAlongTheAimThatStickAndRetractsThem()
	{
		IODMGear gear = wearGear();
		wall(10);
		player.field_70125_A = -20;
		// The tick passes the new angle to the server before shooting.
		tick(1);
		press(KeyBindingHandler.keyBindDefaultShootHooks);
		tick(2);
		EntityHook left = gear.getHook(EnumHandSide.LEFT);
		EntityHook right = gear.getHook(EnumHandSide.RIGHT);
		// The position change over the last tick, which is the hook's velocity.
		Vec3d flight = new Vec3d(left.field_70165_t - left.field_70169_q, left.field_70163_u - left.field_70167_r, left.field_70161_v - left.field_70166_s);
		// The normalized flight must match the look vector within 1e-3, at a speed of 2 per tick.
		assertEquals(0, flight.func_72432_b().func_178788_d(player.func_70040_Z()).func_72433_c(), 1e-3);
		assertEquals(2, flight.func_72433_c(), 1e-3);
		assertEquals(0.5, left.field_70165_t - right.field_70165_t, 1e-3);
		tick(5);
		assertTrue(left.isHookInBlock() && right.isHookInBlock());
		// Stuck 0.05 short of the wall placed at 10.
		assertEquals(9.95, left.field_70161_v, 0.01);
		Vec3d anchor = serverPlayer.func_174791_d().func_72441_c(0, 0.8125, 0);
		// The stored cable length matches the distance from the 0.8125 anchor to the hook's middle
		// within 0.1.
		assertEquals(Utils.vecDist(left.func_174791_d().func_72441_c(0, left.field_70131_O / 2, 0), anchor), gear.getCableLength(EnumHandSide.LEFT), 0.1);
		IODMGear clientGear = Utils.getODMGear(player);
		// The client gear must point to the same hook entities and hold the same length.
		assertEquals(left.func_145782_y(), clientGear.getHook(EnumHandSide.LEFT).func_145782_y());
		assertEquals(right.func_145782_y(), clientGear.getHook(EnumHandSide.RIGHT).func_145782_y());
		assertTrue(clientGear.getHook(EnumHandSide.LEFT).isHookInBlock());
		assertEquals(gear.getCableLength(EnumHandSide.LEFT), clientGear.getCableLength(EnumHandSide.LEFT), 1e-4);
		// A second press retracts both hooks, killing them on the server and removing them from
		// the client world.
		press(KeyBindingHandler.keyBindDefaultShootHooks);
		tick(2);
		assertTrue(left.field_70128_L && right.field_70128_L);
		assertNull(gear.getHook(EnumHandSide.LEFT));
		assertNull(clientGear.getHook(EnumHandSide.RIGHT));
		assertNull(mc.field_71441_e.func_73045_a(left.func_145782_y()));
	}

	@Test
	public void advancedControlsShootOneHookPerKey()
	{
		AOMConfig.useAdvancedODMGearControls = true;
		IODMGear gear = wearGear();
		wall(10);
		press(KeyBindingHandler.keyBindAdvancedShootLeftHook);
		tick(2);
		assertNotNull(gear.getHook(EnumHandSide.LEFT));
		assertNull(gear.getHook(EnumHandSide.RIGHT));
		press(KeyBindingHandler.keyBindAdvancedShootRightHook);
		tick(2);
		assertNotNull(gear.getHook(EnumHandSide.RIGHT));
	}

	@Test
	public void noHookWithoutAHandleInEachHand()
	{
		IODMGear gear = wearGear();
		// With the off hand empty, no hook entity appears anywhere.
		hold(EnumHand.OFF_HAND, ItemStack.field_190927_a);
		press(KeyBindingHandler.keyBindDefaultShootHooks);
		tick(3);
		assertNull(gear.getHook(EnumHandSide.LEFT));
		assertTrue(world.field_72996_f.stream().noneMatch(e -> e instanceof EntityHook));
	}

	@Test
	public void hookDiesPastTheMaxLengthOnAnEntityAndWhenItsBlockChanges()
	{
		IODMGear gear = wearGear();
		press(KeyBindingHandler.keyBindDefaultShootHooks);
		tick(24);
		// With no wall, the hook is still alive after 24 ticks but gone by tick 27, on both sides.
		assertNotNull(gear.getHook(EnumHandSide.LEFT));
		tick(3);
		assertNull(gear.getHook(EnumHandSide.LEFT));
		assertNull(Utils.getODMGear(player).getHook(EnumHandSide.LEFT));
		EntityCannon cannon = new EntityCannon(world, 0.5, 4, 6);
		world.func_72838_d(cannon);
		press(KeyBindingHandler.keyBindDefaultShootHooks);
		// A cannon in the path at z 6 leaves no hook after 4 ticks. It is removed before the wall
		// shot so it cannot block it.
		tick(4);
		assertNull(gear.getHook(EnumHandSide.LEFT));
		cannon.func_70106_y();
		wall(10);
		press(KeyBindingHandler.keyBindDefaultShootHooks);
		tick(6);
		EntityHook left = gear.getHook(EnumHandSide.LEFT);
		// Removes the block just beyond the stuck hook along z, and the next tick must kill both
		// hooks.
		world.func_175698_g(new BlockPos(left.func_174791_d().func_72441_c(0, 0, 0.1)));
		tick(1);
		assertTrue(left.field_70128_L);
		assertNull(gear.getHook(EnumHandSide.RIGHT));
	}

	@Test
	public void hookStopsAtAnEntityInFrontOfAWall()
	{
		IODMGear gear = wearGear();
		wall(10);
		press(KeyBindingHandler.keyBindDefaultShootHooks);
		tick(3);
		EntityHook left = gear.getHook(EnumHandSide.LEFT);
		// Placed at the hook's x between it and the wall at z 10, with zero velocity so it stays
		// put. The left hook dies on it while the right one still sticks.
		EntityItem item = new EntityItem(world, left.field_70165_t, 4.8, 9.5, new ItemStack(ItemInit.BLADE));
		item.func_70016_h(0, 0, 0);
		world.func_72838_d(item);
		tick(3);
		assertTrue(left.field_70128_L);
		assertTrue(gear.getHook(EnumHandSide.RIGHT).isHookInBlock());
	}

	/** Keeps the HUD's sprites (texture x, y, width, height) instead of drawing them. */
	public static class HUDRecorder extends HUDRenderer
	{
		/**
		 * Filled in draw order and never cleared here; the test clears it before each frame it
		 * checks.
		 */
		final List<String> sprites = new ArrayList<String>();

		@Override
		public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height)
		{
			// Screen x and y are dropped, so the asserts check which sprites were drawn, not
			// where.
			sprites.add(textureX + "," + textureY + "," + width + "," + height);
		}
	}

	/**
	 * One shared instance, so the object registered on the event bus is the same one the test
	 * inspects.
	 */
	private static final HUDRecorder HUD = new HUDRecorder();

	@Test
	public void hudShowsGasHooksAndModeAndTheGearCablesAndHooksRender()
	{
		MinecraftForge.EVENT_BUS.register(HUD);
		IODMGear gear = hooksInWall(-20);
		// Cartridge slot 9 gets value 150 and the left boost ticks are zeroed before the frame
		// that is checked.
		gear.setStackInSlot(9, new ItemStack(ItemInit.GAS_CARTRIDGE, 1, 150));
		gear.setLeftBoostTicks(0);
		tick(3);
		HUD.sprites.clear();
		mc.renderFrame(0.5F);
		assertTrue(HUD.sprites.containsAll(Arrays.asList("11,33,5,31", "11,2,5,62", "192,0,32,31", "29,0,13,15")), HUD.sprites.toString());
		// Renders once with field_74320_O at 1 to run the cable and hook render path, then
		// restores 0 for the next frame.
		mc.field_71474_y.field_74320_O = 1;
		mc.renderFrame(0.5F);
		mc.field_71474_y.field_74320_O = 0;
		AOMConfig.showODMGearHUD = true;
		// With ODM mode off the HUD draws nothing, even though showODMGearHUD is on.
		press(KeyBindingHandler.keyBindToggleODMGearMode);
		HUD.sprites.clear();
		mc.renderFrame(0.5F);
		assertTrue(HUD.sprites.isEmpty());
	}
}
