package lyon.mod.odm_gear;

import lyon.mod.GameTestBase;
import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.AOMConfig;
import lyon.mod.utils.Utils;
import lyon.mod.utils.handlers.KeyBindingHandler;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Wears the ODM gear through the player's input and builds a wall to hook into.
 */
public abstract class ODMGearTestBase extends GameTestBase
{
	@BeforeEach
	@AfterEach
	public void resetModesAndConfig()
	{
		KeyBindingHandler.isODMGearModeActive = KeyBindingHandler.isBoostModeActive = false;
		KeyBindingHandler.isKeyBindToggleODMGearModeDown = KeyBindingHandler.isKeyBindToggleBoostModeDown = false;
		KeyBindingHandler.isKeyBindDefaultShootHooksDown = KeyBindingHandler.isKeyBindAdvancedShootLeftHookDown = KeyBindingHandler.isKeyBindAdvancedShootRightHookDown = false;
		AOMConfig.useAdvancedODMGearControls = AOMConfig.showODMGearHUD = false;
		AOMConfig.maxCableLength = 50;
	}

	protected void use(ItemStack stack)
	{
		hold(EnumHand.MAIN_HAND, stack);
		mc.field_71442_b.func_187101_a(player, mc.field_71441_e, EnumHand.MAIN_HAND);
		tick(2);
	}

	protected void press(KeyBinding key)
	{
		mc.pressKey(key);
		mc.releaseKey(key);
	}

	/** Belt and gear worn, a handle in each hand, ODM mode on. */
	protected IODMGear wearGear()
	{
		use(new ItemStack(ItemInit.BELT));
		use(new ItemStack(ItemInit.ODM_GEAR));
		IODMGear gear = Utils.getODMGear(serverPlayer);
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.HANDLE));
		hold(EnumHand.OFF_HAND, new ItemStack(ItemInit.HANDLE));
		press(KeyBindingHandler.keyBindToggleODMGearMode);
		tick(2);
		return gear;
	}

	/** Two gas cartridges into the worn gear; the server loads 19 boost ticks from each at once. */
	protected void fuel(IODMGear gear)
	{
		gear.setStackInSlot(8, new ItemStack(ItemInit.GAS_CARTRIDGE));
		gear.setStackInSlot(9, new ItemStack(ItemInit.GAS_CARTRIDGE));
		tick(2);
	}

	/** A stone wall across the player's view at z = dist, 12 blocks high. */
	protected void wall(int dist)
	{
		for (int x = -6; x <= 6; x++)
		{
			for (int y = 4; y < 16; y++)
			{
				world.func_175656_a(new BlockPos(x, y, dist), Blocks.field_150348_b.func_176223_P());
			}
		}
	}

	/** Gear worn and fuelled, both hooks shot at that pitch into a wall 10 blocks ahead and stuck, on both sides. */
	protected IODMGear hooksInWall(float pitch)
	{
		IODMGear gear = wearGear();
		fuel(gear);
		wall(10);
		player.field_70125_A = pitch;
		tick(1);
		press(KeyBindingHandler.keyBindDefaultShootHooks);
		tick(8);
		return gear;
	}
}
