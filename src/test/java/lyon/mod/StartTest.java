/*
 * Checks in one test that a started game holds everything the mod declares. Each item, block,
 * entity and sound in its init holders must be in the matching Forge registry, each listed tile
 * entity must be keyed under aom, the messages and key bindings must be in place, and the
 * capabilities must be on both player copies and on an ODM gear stack. declared gathers the
 * holders' static fields by reflection, and assertRegistered looks each value up again by its own
 * registry name.
 */
package lyon.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lyon.mod.blocks.air_light.TileEntityAirLight;
import lyon.mod.blocks.base_blocks.BlockMultiBlockStructure;
import lyon.mod.blocks.blast_furnace.TileEntityBlastFurnace;
import lyon.mod.blocks.gas_tank.TileEntityFakeGasTank;
import lyon.mod.blocks.gas_tank.TileEntityGasTank;
import lyon.mod.blocks.iceburst_stone.TileEntityIceburstStone;
import lyon.mod.blocks.pipe.TileEntityPipe;
import lyon.mod.blocks.vaporator.TileEntityFakeVaporator;
import lyon.mod.blocks.vaporator.TileEntityVaporator;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.init.BlockInit;
import lyon.mod.init.EntityInit;
import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.proxy.ClientProxy;
import lyon.mod.utils.Utils;
import lyon.mod.utils.handlers.KeyBindingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.junit.jupiter.api.Test;

public class StartTest extends GameTestBase
{
	@Test
	public void startRegistersAllTheModDeclaresAndAttachesItsCapabilities()
	{
		assertNotNull(Main.instance);
		assertTrue(Main.proxy instanceof ClientProxy);

		assertRegistered(ForgeRegistries.ITEMS, declared(ItemInit.class, Item.class));
		// The fake blocks live in a list on BlockMultiBlockStructure, not in static Block fields
		// of BlockInit, so declared cannot see them; they are added before the lookup.
		List<Block> blocks = declared(BlockInit.class, Block.class);
		blocks.addAll(BlockMultiBlockStructure.FAKE_BLOCKS);
		assertRegistered(ForgeRegistries.BLOCKS, blocks);
		assertRegistered(ForgeRegistries.ENTITIES, declared(EntityInit.class, EntityEntry.class));
		assertRegistered(ForgeRegistries.SOUND_EVENTS, declared(SoundInit.class, SoundEvent.class));

		// The tile entity classes are named here one by one, since no holder keeps them in fields;
		// each needs a key whose text starts with aom:, and a failure names the class.
		for (Class<? extends TileEntity> c : Arrays.asList(TileEntityBlastFurnace.class, TileEntityIceburstStone.class, TileEntityVaporator.class, TileEntityFakeVaporator.class, TileEntityPipe.class, TileEntityGasTank.class, TileEntityFakeGasTank.class, TileEntityAirLight.class))
		{
			ResourceLocation key = TileEntity.func_190559_a(c);
			assertTrue(key != null && key.toString().startsWith("aom:"), c.getName());
		}

		// Client and server registrations of all messages of PacketHandler.init
		assertEquals(35, PacketHandler.INSTANCE.messageCount());

		// The game settings' array of key bindings; each binding kept in a static field of
		// KeyBindingHandler must appear in it.
		List<KeyBinding> bound = Arrays.asList(mc.field_71474_y.field_74324_K);
		for (KeyBinding key : declared(KeyBindingHandler.class, KeyBinding.class))
		{
			assertTrue(bound.contains(key));
		}

		// The server player and the client player are separate entities, so both are checked for
		// both capabilities.
		assertNotNull(Utils.getSpecialEquipment(serverPlayer));
		assertNotNull(Utils.getAccessory(serverPlayer));
		assertNotNull(Utils.getSpecialEquipment(player));
		assertNotNull(Utils.getAccessory(player));
		// A stack made directly, outside any inventory, must already carry the gear capability.
		assertNotNull(new ItemStack(ItemInit.ODM_GEAR).getCapability(ODMGearProvider.ODMGear_CAP, null));
	}

	/**
	 * Collects the values of every static field of holder whose declared type is type or a
	 * subtype. setAccessible lets private fields be read, and f.get(null) works because the fields
	 * are static. An access failure is rethrown as an AssertionError so the test fails without a
	 * throws clause. A holder with no matching field also fails, so a retyped holder cannot let
	 * the registry checks pass with nothing to check.
	 */
	private static <T> List<T> declared(Class<?> holder, Class<T> type)
	{
		List<T> values = new ArrayList<T>();
		try
		{
			for (Field f : holder.getDeclaredFields())
			{
				if (Modifier.isStatic(f.getModifiers()) && type.isAssignableFrom(f.getType()))
				{
					f.setAccessible(true);
					values.add(type.cast(f.get(null)));
				}
			}
		}
		catch (IllegalAccessException e)
		{
			throw new AssertionError(e);
		}
		assertTrue(!values.isEmpty(), holder.getName());
		return values;
	}

	/**
	 * Requires the registry to return the very same instance for each value's own name, not just
	 * an equal one, and uses the name as the failure message; an empty list passes.
	 */
	private static <V extends IForgeRegistryEntry<V>> void assertRegistered(IForgeRegistry<V> registry, List<? extends V> values)
	{
		for (V value : values)
		{
			assertSame(value, registry.getValue(value.getRegistryName()), String.valueOf(value.getRegistryName()));
		}
	}
}
