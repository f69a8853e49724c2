/*
 * Checks that the mod's player capabilities and the ODM gear stack capability are written to NBT
 * and read back, follow stack copies, and reach the client. Changes are made on the server player
 * and checked on the client player a couple of ticks later. One tick runs the client and then the
 * server, so a message the server sends is applied only at the next client tick. The last tests
 * cover a player who comes into view and a client whose copy was changed locally.
 */
package lyon.mod.capabilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import lyon.mod.GameTestBase;
import lyon.mod.capabilities.accessory.IAccessory;
import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.entity.hook.EntityHook;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumAccessorySlot;
import lyon.mod.utils.enums.EnumEntitys.SpecialEquipmentSlot;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;

import org.junit.jupiter.api.Test;

/**
 * The player capabilities and the ODM gear stack capability: saving, copying and their sync to the client.
 */
public class CapabilitySyncTest extends GameTestBase
{
	@Test
	public void playerCapabilitiesAreSavedWithThePlayer()
	{
		Utils.getSpecialEquipment(serverPlayer).setEquipment(SpecialEquipmentSlot.BELT, new ItemStack(ItemInit.BELT));
		Utils.getSpecialEquipment(serverPlayer).setEquipment(SpecialEquipmentSlot.ODM_GEAR, new ItemStack(ItemInit.ODM_GEAR));
		Utils.getAccessory(serverPlayer).setAccessory(EnumAccessorySlot.CAPE, new ItemStack(ItemInit.SCOUTS_CAPE));
		Utils.getAccessory(serverPlayer).setIsHoodEnabled(true);

		// A new player with the same UUID is read from the server player's saved NBT, as a load
		// would do, and the capabilities must come back with it.
		EntityPlayerMP loaded = new EntityPlayerMP(server, world, "Player", serverPlayer.func_110124_au());
		loaded.func_70020_e(serverPlayer.func_189511_e(new NBTTagCompound()));

		assertEquals(ItemInit.BELT, Utils.getSpecialEquipment(loaded).getEquipment(SpecialEquipmentSlot.BELT).func_77973_b());
		assertEquals(ItemInit.ODM_GEAR, Utils.getSpecialEquipment(loaded).getEquipment(SpecialEquipmentSlot.ODM_GEAR).func_77973_b());
		// The accessory handler still has 5 slots after reading.
		assertEquals(5, Utils.getAccessory(loaded).getStackHandler().getSlots());
		assertEquals(ItemInit.SCOUTS_CAPE, Utils.getAccessory(loaded).getAccessory(EnumAccessorySlot.CAPE).func_77973_b());
		assertTrue(Utils.getAccessory(loaded).isHoodEnabled());
		// An item entity built here has no special-equipment capability.
		assertFalse(new EntityItem(world, 0, 5, 0, new ItemStack(ItemInit.BELT)).hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null));
	}

	@Test
	public void odmGearCapabilityTravelsWithItsStack()
	{
		ItemStack gear = new ItemStack(ItemInit.ODM_GEAR);
		IODMGear cap = gear.getCapability(ODMGearProvider.ODMGear_CAP, null);
		// The gear's handler has 12 slots; slot 8, a boost count and an off-hand blade slot are
		// set.
		assertEquals(12, cap.getStackHandler().getSlots());
		cap.setStackInSlot(8, new ItemStack(ItemInit.GAS_CARTRIDGE));
		cap.setLeftBoostTicks(30);
		cap.setCurrentBladeSlot(2, EnumHand.OFF_HAND);
		// The gear data must follow the stack three ways: a stack rebuilt from saved NBT, a plain
		// copy, and the client's stack after hold sends it. Each must have its own capability
		// object holding the same values.
		ItemStack saved = new ItemStack(gear.func_77955_b(new NBTTagCompound()));
		ItemStack copy = gear.func_77946_l();
		hold(EnumHand.MAIN_HAND, gear);

		for (ItemStack stack : new ItemStack[] {saved, copy, player.func_184586_b(EnumHand.MAIN_HAND)})
		{
			IODMGear read = stack.getCapability(ODMGearProvider.ODMGear_CAP, null);
			assertTrue(read != cap);
			assertEquals(ItemInit.GAS_CARTRIDGE, read.getStackInSlot(8).func_77973_b());
			assertEquals(30, read.getLeftBoostTicks());
			assertEquals(2, read.getCurrentBladeSlot(EnumHand.OFF_HAND));
		}
		assertNull(new ItemStack(ItemInit.BELT).getCapability(ODMGearProvider.ODMGear_CAP, null));
	}

	@Test
	public void changesReachTheClient()
	{
		ISpecialEquipment equipment = Utils.getSpecialEquipment(serverPlayer);
		equipment.setEquipment(SpecialEquipmentSlot.BELT, new ItemStack(ItemInit.BELT));
		equipment.setEquipment(SpecialEquipmentSlot.ODM_GEAR, new ItemStack(ItemInit.ODM_GEAR));
		IAccessory accessory = Utils.getAccessory(serverPlayer);
		accessory.setAccessory(EnumAccessorySlot.CAPE, new ItemStack(ItemInit.SCOUTS_CAPE));
		accessory.setIsHoodEnabled(true);
		// Two ticks let a message sent during the server half of one tick be applied in the client
		// half of the next.
		tick(2);
		IODMGear gear = Utils.getODMGear(serverPlayer);
		gear.setLeftBoostTicks(40);
		// The hook is spawned in the server world so its entity id is known to the client, whose
		// gear must resolve it to the hook in the client world.
		EntityHook hook = new EntityHook(world, 3, 6, 3);
		world.func_72838_d(hook);
		gear.setHook(hook, EnumHandSide.LEFT);
		tick(2);

		assertEquals(ItemInit.BELT, Utils.getSpecialEquipment(player).getEquipment(SpecialEquipmentSlot.BELT).func_77973_b());
		assertEquals(ItemInit.SCOUTS_CAPE, Utils.getAccessory(player).getAccessory(EnumAccessorySlot.CAPE).func_77973_b());
		assertTrue(Utils.getAccessory(player).isHoodEnabled());
		IODMGear clientGear = Utils.getODMGear(player);
		assertEquals(40, clientGear.getLeftBoostTicks());
		assertEquals(hook.func_145782_y(), clientGear.getHook(EnumHandSide.LEFT).func_145782_y());
		assertTrue(clientGear.getHook(EnumHandSide.LEFT).field_70170_p.field_72995_K);
	}

	@Test
	public void aPlayerWhoStartsTrackingAnotherReceivesItsEquipment()
	{
		// The other player's belt is set and its dirty mark cleared, so no change-driven update
		// goes out; the client can learn of the belt only when it starts tracking that player.
		EntityPlayerMP other = server.func_184103_al().createPlayer("Other", UUID.randomUUID());
		ISpecialEquipment equipment = Utils.getSpecialEquipment(other);
		equipment.setEquipment(SpecialEquipmentSlot.BELT, new ItemStack(ItemInit.BELT));
		equipment.setIsDirty(false);
		tick(2);

		EntityPlayer copy = mc.field_71441_e.func_152378_a(other.func_110124_au());
		assertEquals(ItemInit.BELT, Utils.getSpecialEquipment(copy).getEquipment(SpecialEquipmentSlot.BELT).func_77973_b());
		// The belt must reach the other player's copy only, not the local player.
		assertTrue(Utils.getSpecialEquipment(player).getEquipment(SpecialEquipmentSlot.BELT).func_190926_b());
	}

	@Test
	public void aClientWithAChangedCopyAsksTheServerToResend()
	{
		// After the first sync the client turns its hood on locally, and it still reads true one
		// tick later. The next tick brings back the server's value, so both sides end false.
		tick(2);
		Utils.getAccessory(player).setIsHoodEnabled(true);
		tick(1);
		assertTrue(Utils.getAccessory(player).isHoodEnabled());
		tick(1);
		assertFalse(Utils.getAccessory(player).isHoodEnabled());
		assertFalse(Utils.getAccessory(serverPlayer).isHoodEnabled());
	}
}
