/*
 * Drives the mod's tabbed survival inventory from the client. It opens the inventory with its own
 * key or the inventory key, switches tabs by clicking buttons, and moves items with container slot
 * clicks. It then checks what reaches the special equipment, ODM gear, accessory and armor slots
 * on the server and, after sync ticks, on the client. Slots are addressed by fixed container
 * indices, and items are put into the server's hotbar slot 0 and clicked on from there. A
 * lowest-priority listener that also receives cancelled events records whether a player's name tag
 * rendering was cancelled. Config flags changed by a test are restored in that test.
 */
package lyon.mod.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import lyon.mod.GameTestBase;
import lyon.mod.gui.tabbed_survival.ContainerTabbedSurvival;
import lyon.mod.gui.tabbed_survival.GuiTabbedSurvival;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.AOMConfig;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumAccessorySlot;
import lyon.mod.utils.enums.EnumEntitys.SpecialEquipmentSlot;
import lyon.mod.utils.handlers.KeyBindingHandler;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.junit.jupiter.api.Test;

public class TabbedSurvivalTest extends GameTestBase
{
	/**
	 * Container indices: armor at 0–3 from head to feet, belt 5, ODM gear 6, gear storage from 7,
	 * accessories from 19 and the hotbar from 51. So hotbar slot n is 51 + n, and main inventory
	 * slot 30 is 51 − 36 + 30 = 45.
	 */
	private static final int HEAD = 0, FEET = 3, BELT = 5, ODM_GEAR = 6, GEAR_SLOTS = 7, ACCESSORIES = 19, HOTBAR = 51;

	/** Whether the last name tag of a player was hidden (its Specials.Pre cancelled). */
	static boolean nameTagHidden;

	public static class NameTagWatcher
	{
		/**
		 * Lowest priority together with receiveCanceled lets the listener see the final cancelled
		 * state after every other handler has run.
		 */
		@SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
		public void onSpecials(RenderLivingEvent.Specials.Pre<?> event)
		{
			if (event.getEntity() instanceof EntityPlayer)
			{
				// Only players update the flag; events for other living entities leave it
				// unchanged.
				nameTagHidden = event.isCanceled();
			}
		}
	}

	private static final NameTagWatcher WATCHER = new NameTagWatcher();

	private ContainerTabbedSurvival openWithK()
	{
		// Press and release both come before the tick, which processes the press. The open
		// container is then read from the client player.
		mc.pressKey(KeyBindingHandler.keyBindTabbedSurvival);
		mc.releaseKey(KeyBindingHandler.keyBindTabbedSurvival);
		tick(1);
		return (ContainerTabbedSurvival) player.field_71070_bA;
	}

	/** A left click on the screen's button with that label, as the mouse gives it. */
	private void clickButton(String label) throws Exception
	{
		GuiScreen screen = mc.field_71462_r;
		// GuiScreen's button list and mouse-click method are not public, so reflection opens them.
		Field buttons = GuiScreen.class.getDeclaredField("field_146292_n");
		buttons.setAccessible(true);
		Method click = GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
		click.setAccessible(true);
		for (Object o : (List<?>) buttons.get(screen))
		{
			GuiButton button = (GuiButton) o;
			if (button.field_146126_j.equals(label))
			{
				// Clicks one pixel inside the button's top-left corner with mouse button 0. Every
				// button carrying that label gets clicked.
				click.invoke(screen, button.field_146128_h + 1, button.field_146129_i + 1, 0);
			}
		}
		tick(1);
	}

	private void click(int slot, ClickType type)
	{
		// Sends a click with button 0 under the client player's open container id, then ticks so
		// the server applies it.
		mc.field_71442_b.func_187098_a(player.field_71070_bA.field_75152_c, slot, 0, type, player);
		tick(1);
	}

	/** Puts the item into hotbar slot 0 on the server and clicks it from there into the slot. */
	private void putInto(Item item, int slot)
	{
		// The item is set on the server, and one tick syncs it to the client before it is picked
		// up from hotbar slot 0 and put into the target slot.
		serverPlayer.field_71071_by.func_70299_a(0, new ItemStack(item));
		tick(1);
		click(HOTBAR, ClickType.PICKUP);
		click(slot, ClickType.PICKUP);
	}

	@Test
	public void kOpensTabbedInventoryAndItsTabsFillTheEquipment() throws Exception
	{
		ContainerTabbedSurvival container = openWithK();
		assertTrue(mc.field_71462_r instanceof GuiTabbedSurvival);
		assertTrue(serverPlayer.field_71070_bA instanceof ContainerTabbedSurvival);

		clickButton("equipment");
		// The server container's active tab confirms that the button click reached the server.
		assertEquals("equipment", ((ContainerTabbedSurvival) serverPlayer.field_71070_bA).getActiveTab().getLabel());
		putInto(ItemInit.BELT, BELT);
		putInto(ItemInit.ODM_GEAR, ODM_GEAR);
		putInto(ItemInit.BLADE, GEAR_SLOTS);
		// GEAR_SLOTS + 8 is the gear's storage index 8, the one read back with getStackInSlot(8).
		putInto(ItemInit.GAS_CARTRIDGE, GEAR_SLOTS + 8);
		assertSame(ItemInit.ODM_GEAR, Utils.getSpecialEquipment(serverPlayer).getEquipment(SpecialEquipmentSlot.ODM_GEAR).func_77973_b());
		assertSame(ItemInit.BLADE, Utils.getODMGear(serverPlayer).getStackInSlot(0).func_77973_b());
		tick(2);
		assertSame(ItemInit.GAS_CARTRIDGE, Utils.getODMGear(player).getStackInSlot(8).func_77973_b());
		assertSame(ItemInit.BELT, Utils.getSpecialEquipment(player).getEquipment(SpecialEquipmentSlot.BELT).func_77973_b());
		// Client hotbar slot 0 is empty afterwards, so the stacks were moved, not copied.
		assertTrue(player.field_71071_by.func_70301_a(0).func_190926_b());

		clickButton("accessories");
		putInto(ItemInit.GOGGLES, ACCESSORIES + EnumAccessorySlot.GOOGLES.getSlot());
		assertSame(ItemInit.GOGGLES, Utils.getAccessory(serverPlayer).getAccessory(EnumAccessorySlot.GOOGLES).func_77973_b());
		tick(2);
		assertSame(ItemInit.GOGGLES, Utils.getAccessory(player).getAccessory(EnumAccessorySlot.GOOGLES).func_77973_b());
		// The container is still the same one after the tab switches.
		assertSame(container, player.field_71070_bA);
	}

	@Test
	public void inventoryKeyOpensTabbedInventoryOutsideCreativeOnly()
	{
		mc.pressKey(mc.field_71474_y.field_151445_Q);
		mc.releaseKey(mc.field_71474_y.field_151445_Q);
		tick(1);
		assertTrue(mc.field_71462_r instanceof GuiTabbedSurvival);
		assertTrue(serverPlayer.field_71070_bA instanceof ContainerTabbedSurvival);

		mc.func_147108_a(null);
		// With useSpecialInv off, the vanilla screen opened here stays in place. The flag is
		// switched back right after.
		AOMConfig.useSpecialInv = false;
		mc.func_147108_a(new GuiInventory(player));
		AOMConfig.useSpecialInv = true;
		assertTrue(mc.field_71462_r instanceof GuiInventory);

		mc.func_147108_a(null);
		// In creative mode the inventory key opens the vanilla screen.
		player.field_71075_bZ.field_75098_d = true;
		mc.pressKey(mc.field_71474_y.field_151445_Q);
		mc.releaseKey(mc.field_71474_y.field_151445_Q);
		tick(1);
		assertTrue(mc.field_71462_r instanceof GuiInventory);
	}

	@Test
	public void slotsTakeOnlyWhatTheirCapabilityAllowsInTheActiveTab() throws Exception
	{
		openWithK();
		// Outside the accessories tab, the accessory index refuses the goggles. They stay on the
		// cursor, and the next click returns them to the hotbar.
		putInto(ItemInit.GOGGLES, ACCESSORIES);
		assertTrue(Utils.getAccessory(serverPlayer).getAccessory(EnumAccessorySlot.GOOGLES).func_190926_b());
		click(HOTBAR, ClickType.PICKUP);

		clickButton("accessories");
		// The goggles slot refuses a cape even when its own tab is active.
		putInto(ItemInit.SCOUTS_CAPE, ACCESSORIES + EnumAccessorySlot.GOOGLES.getSlot());
		assertTrue(Utils.getAccessory(serverPlayer).getAccessory(EnumAccessorySlot.GOOGLES).func_190926_b());
		click(HOTBAR, ClickType.PICKUP);

		clickButton("equipment");
		// With no belt worn in this test, the ODM gear is refused. The first gear storage slot's
		// check then returns false, and the blade stays on the server cursor.
		putInto(ItemInit.ODM_GEAR, ODM_GEAR);
		assertTrue(Utils.getSpecialEquipment(serverPlayer).getEquipment(SpecialEquipmentSlot.ODM_GEAR).func_190926_b());
		click(HOTBAR, ClickType.PICKUP);
		putInto(ItemInit.BLADE, GEAR_SLOTS);
		assertFalse(player.field_71070_bA.func_75139_a(GEAR_SLOTS).func_111238_b());
		assertSame(ItemInit.BLADE, serverPlayer.field_71071_by.func_70445_o().func_77973_b());
	}

	@Test
	public void shiftClickInTheInventoryTabMovesAsTheSurvivalInventory()
	{
		openWithK();
		serverPlayer.field_71071_by.func_70299_a(0, new ItemStack(ItemInit.BLADE));
		serverPlayer.field_71071_by.func_70299_a(1, new ItemStack(ItemInit.ARMY_BOOTS));
		serverPlayer.field_71071_by.func_70299_a(30, new ItemStack(ItemInit.GAS_CARTRIDGE));
		serverPlayer.func_184611_a(EnumHand.OFF_HAND, new ItemStack(ItemInit.HANDLE));
		tick(1);
		// Quick-moves from hotbar 0, hotbar 1 and main slot 30. The blade goes to slot 9, the
		// boots to the feet slot, and the cartridge to hotbar slot 0, while the off-hand handle
		// stays where it is.
		click(HOTBAR, ClickType.QUICK_MOVE);
		click(HOTBAR + 1, ClickType.QUICK_MOVE);
		click(HOTBAR - 36 + 30, ClickType.QUICK_MOVE);
		assertSame(ItemInit.BLADE, serverPlayer.field_71071_by.func_70301_a(9).func_77973_b());
		assertSame(ItemInit.ARMY_BOOTS, serverPlayer.func_184582_a(EntityEquipmentSlot.FEET).func_77973_b());
		assertSame(ItemInit.GAS_CARTRIDGE, serverPlayer.field_71071_by.func_70301_a(0).func_77973_b());
		assertSame(ItemInit.HANDLE, serverPlayer.func_184592_cb().func_77973_b());
	}

	@Test
	public void shiftClickPutsEachAccessoryIntoItsSlot() throws Exception
	{
		openWithK();
		clickButton("accessories");
		Item[] items = {ItemInit.GOGGLES, ItemInit.EYEPATCH_LEFT, ItemInit.SCARF, ItemInit.SASH, ItemInit.SCOUTS_CAPE};
		// Hotbar slot i gets the item for accessory slot number i, which the final loop relies on
		// when it indexes items by getSlot().
		for (int i = 0; i < items.length; i++)
		{
			serverPlayer.field_71071_by.func_70299_a(i, new ItemStack(items[i]));
		}
		tick(1);
		for (int i = 0; i < items.length; i++)
		{
			click(HOTBAR + i, ClickType.QUICK_MOVE);
		}
		// Two ticks let the accessory data reach the client player.
		tick(2);
		for (EnumAccessorySlot slot : EnumAccessorySlot.values())
		{
			assertSame(items[slot.getSlot()], Utils.getAccessory(serverPlayer).getAccessory(slot).func_77973_b());
			assertSame(items[slot.getSlot()], Utils.getAccessory(player).getAccessory(slot).func_77973_b());
		}
	}

	@Test
	public void hoodButtonTogglesHoodAndHidesNameTag() throws Exception
	{
		MinecraftForge.EVENT_BUS.register(WATCHER);
		openWithK();
		clickButton("accessories");
		putInto(ItemInit.SCOUTS_CAPE, ACCESSORIES + EnumAccessorySlot.CAPE.getSlot());
		// With the cape worn, the hood button turns the hood on, on the server at once and on the
		// client after two ticks.
		clickButton("hood");
		assertTrue(Utils.getAccessory(serverPlayer).isHoodEnabled());
		tick(2);
		assertTrue(Utils.getAccessory(player).isHoodEnabled());

		mc.func_147108_a(null);
		// The screen is closed and the view set to 1 before drawing. The finally block restores
		// both the config flag and the view even if an assert fails.
		mc.field_71474_y.field_74320_O = 1;
		try
		{
			mc.renderFrame(1.0F);
			assertTrue(nameTagHidden);
			AOMConfig.shouldHideNameTagIfHoodOn = false;
			mc.renderFrame(1.0F);
			assertFalse(nameTagHidden);
		}
		finally
		{
			AOMConfig.shouldHideNameTagIfHoodOn = true;
			mc.field_71474_y.field_74320_O = 0;
		}
	}

	@Test
	public void armorIsWornInItsSlotAndGivesItsModel() throws Exception
	{
		openWithK();
		// The head slot refuses boots, and the next click takes them back to the hotbar.
		putInto(ItemInit.ARMY_BOOTS, HEAD);
		assertTrue(serverPlayer.func_184582_a(EntityEquipmentSlot.HEAD).func_190926_b());
		click(HOTBAR, ClickType.PICKUP);
		Item[] armor = {ItemInit.HAT, ItemInit.SCOUTS_CHESTPLATE, ItemInit.ARMY_LEGGINS, ItemInit.ARMY_BOOTS};
		for (int k = 0; k <= FEET; k++)
		{
			putInto(armor[k], HEAD + k);
		}
		mc.field_71474_y.field_74320_O = 1;
		mc.renderFrame(1.0F);
		mc.field_71474_y.field_74320_O = 0;

		// A plain biped model is passed as the fallback; a different model coming back means the
		// item supplies its own.
		ModelBiped defaultModel = new ModelBiped(1.0F);
		EntityEquipmentSlot[] slots = {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};
		for (int k = 0; k < 4; k++)
		{
			assertSame(armor[k], serverPlayer.func_184582_a(slots[k]).func_77973_b());
			ItemStack worn = player.func_184582_a(slots[k]);
			assertSame(armor[k], worn.func_77973_b());
			ModelBiped model = ForgeHooksClient.getArmorModel(player, worn, slots[k], defaultModel);
			assertTrue(model != defaultModel);
			// Each piece's model shows only its own part: the first checked part only for k 0, the
			// second only for k 1, the third for k 2 and 3, and the fourth never.
			assertEquals(k == 0, model.field_78116_c.field_78806_j);
			assertEquals(k == 1, model.field_78115_e.field_78806_j);
			assertEquals(k >= 2, model.field_178721_j.field_78806_j);
			assertFalse(model.field_178723_h.field_78806_j);
		}
		// The other chestplates must show the same pattern: body part visible, head part hidden.
		for (Item chestplate : new Item[] {ItemInit.GARRISON_CHESTPLATE, ItemInit.MILITARY_POLICE_CHESTPLATE, ItemInit.CADETS_CHESTPLATE})
		{
			ModelBiped model = ForgeHooksClient.getArmorModel(player, new ItemStack(chestplate), EntityEquipmentSlot.CHEST, defaultModel);
			assertTrue(model.field_78115_e.field_78806_j && !model.field_78116_c.field_78806_j);
		}
	}
}
