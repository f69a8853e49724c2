/*
 * Survival inventory split into three tabs. Own slot indices are laid out first: armor 0-3,
 * offhand 4, then special equipment, the 12 ODM gear slots and the accessories, and finally the 36
 * player slots. The equipment and accessory slots read and write the player's capabilities on each
 * access, and do nothing when a capability is missing. The inventory tab starts active, and
 * shift-clicks follow the survival inventory's order.
 */
package lyon.mod.gui.tabbed_survival;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lyon.mod.capabilities.accessory.IAccessory;
import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.gui.ContainerBase;
import lyon.mod.gui.tabbed_survival.slots.SlotCapability;
import lyon.mod.gui.tabbed_survival.slots.SlotTab;
import lyon.mod.gui.tabbed_survival.tabs.SurvivalTab;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumAccessorySlot;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * The survival inventory with tabs: "inventory" holds the armor and offhand slots, "equipment" the
 * belt, the ODM gear and the gear's 12 slots (blades 0-7, gas cartridges 8-9, handles 10-11),
 * "accessories" the five accessory slots. The player's inventory and hotbar stay in every tab.
 */
public class ContainerTabbedSurvival extends ContainerBase
{
	/**
	 * Indexed by k in the loop below, so head is the top slot.
	 */
	private static final EntityEquipmentSlot[] ARMOR_SLOTS = {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};
	
	/**
	 * Kept in creation order: inventory, equipment, accessories.
	 */
	private final List<SurvivalTab> tabs = new ArrayList<SurvivalTab>();
	
	public ContainerTabbedSurvival(InventoryPlayer inventory, boolean localWorld, final EntityPlayer player)
	{
		// Tabs must exist before the slots, since each slot is bound to its tab.
		SurvivalTab inventoryTab = addTab("inventory");
		SurvivalTab equipmentTab = addTab("equipment");
		SurvivalTab accessoryTab = addTab("accessories");
		
		// Armor from head to feet is inventory index 39 down to 36, the offhand is 40
		for (int k = 0; k < 4; k++)
		{
			final EntityEquipmentSlot armorSlot = ARMOR_SLOTS[k];
			// k = 0 maps to inventory index 39 at y 8, and k = 3 to 36 at y 62. Each slot holds
			// one item, and only armor valid for that slot passes, on top of SlotTab's own check.
			this.func_75146_a(new SlotTab(inventoryTab, inventory, 39 - k, 8, 8 + k * 18)
			{
				@Override
				public int func_75219_a()
				{
					return 1;
				}
				
				@Override
				public boolean func_75214_a(ItemStack stack)
				{
					return super.func_75214_a(stack) && stack.func_77973_b().isValidArmor(stack, armorSlot, player);
				}
			});
		}
		// Index 40 is the offhand, with no item rule beyond SlotTab's.
		this.func_75146_a(new SlotTab(inventoryTab, inventory, 40, 77, 62));
		
		for (final EnumEntitys.SpecialEquipmentSlot type : EnumEntitys.SpecialEquipmentSlot.values())
		{
			// Stacked in one column at x 8; slot type 0 is at y 17 and type 1 at y 35.
			this.func_75146_a(new SlotCapability(equipmentTab, 8, 17 + type.getSlot() * 18)
			{
				@Override
				protected ItemStack get()
				{
					// get and set go through the capability each time, so nothing is cached in the
					// slot.
					ISpecialEquipment equipment = Utils.getSpecialEquipment(player);
					return equipment != null ? equipment.getEquipment(type) : ItemStack.field_190927_a;
				}
				
				@Override
				protected void set(ItemStack stack)
				{
					ISpecialEquipment equipment = Utils.getSpecialEquipment(player);
					if (equipment != null) equipment.setEquipment(type, stack);
				}
				
				/**
				 * As when equipped by hand: the belt, and the ODM gear only over a belt.
				 */
				@Override
				protected boolean accepts(ItemStack stack)
				{
					// Every type other than BELT takes only the ODM gear, and only while the belt
					// slot holds a belt.
					if (type == EnumEntitys.SpecialEquipmentSlot.BELT) return stack.func_77973_b() == ItemInit.BELT;
					ISpecialEquipment equipment = Utils.getSpecialEquipment(player);
					return stack.func_77973_b() == ItemInit.ODM_GEAR && equipment != null && equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.BELT).func_77973_b() == ItemInit.BELT;
				}
			});
		}
		
		// Blades 0-7 form two rows of four (i = 5 lands at (62, 35)). Cartridges 8-9 sit at x 44
		// and 62, and handles 10-11 at x 98 and 116, all on y 53 with one gap at 80.
		for (int i = 0; i < 12; i++)
		{
			final int index = i;
			// Maps index ranges to items: below 8 a blade, 8-9 a gas cartridge, 10-11 a handle.
			final Item allowed = i < 8 ? ItemInit.BLADE : i < 10 ? ItemInit.GAS_CARTRIDGE : ItemInit.HANDLE;
			this.func_75146_a(new SlotCapability(equipmentTab, i < 8 ? 44 + (i % 4) * 18 : 44 + (i - 8) * 18 + (i < 10 ? 0 : 18), i < 8 ? 17 + (i / 4) * 18 : 53)
			{
				@Override
				protected ItemStack get()
				{
					IODMGear odm_gear = Utils.getODMGear(player);
					return odm_gear != null ? odm_gear.getStackInSlot(index) : ItemStack.field_190927_a;
				}
				
				@Override
				protected void set(ItemStack stack)
				{
					IODMGear odm_gear = Utils.getODMGear(player);
					if (odm_gear != null)
					{
						odm_gear.setStackInSlot(index, stack);
						// Each write flags the gear as changed.
						odm_gear.setIsDirty(true);
					}
				}
				
				@Override
				protected boolean accepts(ItemStack stack)
				{
					return stack.func_77973_b() == allowed && Utils.getODMGear(player) != null;
				}
				
				@Override
				public boolean func_111238_b()
				{
					// Without ODM gear the slot is disabled, and accepts also refuses items.
					return super.func_111238_b() && Utils.getODMGear(player) != null;
				}
			});
		}
		
		for (final EnumAccessorySlot type : EnumAccessorySlot.values())
		{
			// One row at y 35, placed by the accessory type's slot number.
			this.func_75146_a(new SlotCapability(accessoryTab, 44 + type.getSlot() * 18, 35)
			{
				@Override
				protected ItemStack get()
				{
					IAccessory accessory = Utils.getAccessory(player);
					return accessory != null ? accessory.getAccessory(type) : ItemStack.field_190927_a;
				}
				
				@Override
				protected void set(ItemStack stack)
				{
					IAccessory accessory = Utils.getAccessory(player);
					if (accessory != null) accessory.setAccessory(type, stack);
				}
				
				@Override
				protected boolean accepts(ItemStack stack)
				{
					// The type's allowed-items array is searched for the item.
					return Arrays.asList(type.getAllowedItems()).contains(stack.func_77973_b());
				}
			});
		}
		
		// Counted before the player slots are added, so it covers every own slot, and the player
		// slots start at this index.
		this.inputSlots = this.field_75151_b.size();
		this.addPlayerInventory(inventory, 8, 84);
		// The inventory tab is shown first; the other two are set inactive.
		this.setActiveTab(inventoryTab);
	}
	
	private SurvivalTab addTab(String label)
	{
		SurvivalTab tab = new SurvivalTab(label);
		tabs.add(tab);
		return tab;
	}
	
	public List<SurvivalTab> getTabs()
	{
		return tabs;
	}
	
	/**
	 * Returns null for an unknown label.
	 */
	public SurvivalTab getTabWithLabel(String label)
	{
		for (SurvivalTab tab : tabs)
		{
			// The first tab with that label is returned.
			if (tab.getLabel().equals(label)) return tab;
		}
		return null;
	}
	
	public SurvivalTab getActiveTab()
	{
		for (SurvivalTab tab : tabs)
		{
			if (tab.isActive()) return tab;
		}
		// Reached only when no tab is active.
		return null;
	}
	
	public void setActiveTab(SurvivalTab activeTab)
	{
		for (SurvivalTab tab : tabs)
		{
			// Leaves only the given tab active; null or a tab not in the list leaves none active.
			tab.setActive(tab == activeTab);
		}
	}
	
	/**
	 * From the player's inventory as in the survival inventory: into the armor slots, the off hand
	 * only what is made for it, the equipment and accessory slots; else from the main inventory to
	 * the hotbar and from the hotbar to the main inventory.
	 */
	@Override
	protected boolean moveStack(EntityPlayer player, ItemStack stack, int index, int playerSlots)
	{
		if (index < playerSlots)
		{
			// A stack from an own slot goes to the player's slots, as in the base class.
			return super.moveStack(player, stack, index, playerSlots);
		}
		// Works out whether the item belongs in the offhand before the offhand slot is tried.
		boolean offhand = stack.func_77973_b().isValidArmor(stack, EntityEquipmentSlot.OFFHAND, player);
		// Each range is tried in turn and stops at the first that takes any of the stack: armor
		// 0-3, the offhand 4 when valid, then the equipment, gear and accessory slots. Failing
		// those, a main-inventory stack goes to the hotbar and a hotbar stack to the main
		// inventory.
		return this.func_75135_a(stack, 0, 4, false) || offhand && this.func_75135_a(stack, 4, 5, false) || this.func_75135_a(stack, 5, inputSlots, false)
			|| (index < playerSlots + 27 ? this.func_75135_a(stack, playerSlots + 27, playerSlots + 36, false) : this.func_75135_a(stack, playerSlots, playerSlots + 27, false));
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// Always true: the screen never closes because of distance or item checks.
		return true;
	}
}
