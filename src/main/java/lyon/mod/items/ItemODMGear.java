/*
 * Moves this item from the hand into the ODM_GEAR slot of the player's special equipment, keeps an
 * ODM gear capability on each stack, and lists controls and contents in the tooltip. Equipping
 * needs an empty gear slot and ItemInit.BELT in the belt slot. When field_72995_K is false the
 * stack is copied in; otherwise only a sound plays. initCapabilities, getNBTShareTag and
 * readNBTShareTag carry the capability under the "CAP" key in the stack's share tag. The tooltip
 * reads gas and blade totals through getGasInODMGear and getBladesInODMGear.
 */
package lyon.mod.items;

import java.util.List;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.odm_gear.ODMGearStorage;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.init.ItemInit;
import lyon.mod.items.base_items.ItemBase;
import lyon.mod.utils.AOMConfig;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.handlers.KeyBindingHandler;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class ItemODMGear extends ItemBase {
	
	public ItemODMGear(String name)
	{
		super(name);
		func_77625_d(1);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		ISpecialEquipment equipment = Utils.getSpecialEquipment(playerIn);
		// Nothing happens when Utils.getSpecialEquipment returns null or the item in that hand is
		// not ItemInit.ODM_GEAR.
		if(equipment != null && playerIn.func_184586_b(handIn).func_77973_b().equals(ItemInit.ODM_GEAR))
		{
			// Equipping needs func_190926_b() to be true for the gear slot and the belt slot to
			// hold ItemInit.BELT.
			if(equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_190926_b() && equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.BELT).func_77973_b().equals(ItemInit.BELT))
			{
				if(!worldIn.field_72995_K)
				{
					// Stores the func_77946_l() result of the held stack, and the hand is replaced
					// with ItemStack.field_190927_a only when func_184812_l_() is false.
					equipment.setEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR, playerIn.func_184586_b(handIn).func_77946_l());
					if(!playerIn.func_184812_l_())
						playerIn.func_184611_a(handIn, ItemStack.field_190927_a);
				}
				else
					worldIn.func_184134_a(playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, SoundEvents.field_187725_r, SoundCategory.PLAYERS, 1.0F, 1.0F, false);
			}
		}
		return super.func_77659_a(worldIn, playerIn, handIn);
	}
	
	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt)
	{
		// Each stack gets its own ODMGearProvider, filled from the nbt that Forge passes to this
		// method.
		ODMGearProvider provider = new ODMGearProvider();
		provider.deserializeNBT(nbt);
		return provider;
	}
	
	@Override
	public NBTTagCompound getNBTShareTag(ItemStack stack)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		// The stack's own tag is used when func_77942_o() is true; without one, the result holds
		// only the "CAP" entry.
		if(stack.func_77942_o())
		{
			nbt = stack.func_77978_p();
		}
		// Serializes the stack's capability through a new ODMGearStorage with a null facing;
		// readNBTShareTag reads the same "CAP" key back.
		nbt.func_74782_a("CAP", new ODMGearStorage().writeNBT(ODMGearProvider.ODMGear_CAP, stack.getCapability(ODMGearProvider.ODMGear_CAP, null), null));
		return nbt;
	}
	
	@Override
	public void readNBTShareTag(ItemStack stack,
			NBTTagCompound nbt)
	{
		// super runs first, then the capability is loaded from "CAP"; a null nbt skips that load,
		// leaving the capability as it was.
		super.readNBTShareTag(stack, nbt);
		if(nbt != null)
			new ODMGearStorage().readNBT(ODMGearProvider.ODMGear_CAP, stack.getCapability(ODMGearProvider.ODMGear_CAP, null), null, nbt.func_74781_a("CAP"));
	}
	
	@Override
	@SuppressWarnings("all")
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		Style style = new Style().func_150238_a(TextFormatting.YELLOW);
		if(GuiScreen.func_146272_n())
		{
			tooltip.add(new TextComponentString(KeyBindingHandler.keyBindToggleODMGearMode.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentTranslation("tooltip.odm_gear_text_1.name").func_150255_a(style).func_150254_d());
			tooltip.add(new TextComponentString(KeyBindingHandler.keyBindToggleBoostMode.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentTranslation("tooltip.odm_gear_text_2.name").func_150255_a(style).func_150254_d());
			tooltip.add(new TextComponentString(KeyBindingHandler.keyBindPullToHooks.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentTranslation("tooltip.odm_gear_text_3.name").func_150255_a(style).func_150254_d());
			tooltip.add(new TextComponentString(KeyBindingHandler.keyBindExtendCables.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentTranslation("tooltip.odm_gear_text_4.name").func_150255_a(style).func_150254_d());
			// AOMConfig.useAdvancedODMGearControls chooses between one shared shoot-hooks line and
			// separate left and right lines, so this block adds five or six lines.
			if(!AOMConfig.useAdvancedODMGearControls)
			{
				tooltip.add(new TextComponentString(KeyBindingHandler.keyBindDefaultShootHooks.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentTranslation("tooltip.odm_gear_text_5.name").func_150255_a(style).func_150254_d());
			}
			else
			{
				tooltip.add(new TextComponentString(KeyBindingHandler.keyBindAdvancedShootLeftHook.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentTranslation("tooltip.odm_gear_text_6.name").func_150255_a(style).func_150254_d());
				tooltip.add(new TextComponentString(KeyBindingHandler.keyBindAdvancedShootRightHook.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentTranslation("tooltip.odm_gear_text_7.name").func_150255_a(style).func_150254_d());
			}
		}
		else
		{
			tooltip.add(new TextComponentTranslation("tooltip.extend_controls.name", 0).func_150255_a(style).func_150254_d());
		}
		style = new Style().func_150238_a(TextFormatting.RED);
		// The info block is independent of the controls block; gas and blades stay 0 when the
		// stack lacks the capability.
		if(GuiScreen.func_146271_m())
		{
			int gas = 0;
			int blades = 0;
			if(stack.hasCapability(ODMGearProvider.ODMGear_CAP, null))
			{
				IODMGear odm_gear = stack.getCapability(ODMGearProvider.ODMGear_CAP, null);
				gas = getGasInODMGear(odm_gear);
				blades = getBladesInODMGear(odm_gear);
			}
			// The 600 mB and 8 maximums are fixed text and are not read from the capability.
			tooltip.add(new TextComponentTranslation("tooltip.odm_gear_text_8.name", 0).func_150255_a(style).func_150254_d() + new TextComponentString(": ").func_150255_a(style).func_150254_d() + new TextComponentString(Integer.toString(gas) + "/600 mB").func_150255_a(style).func_150254_d());
			tooltip.add(new TextComponentTranslation("tooltip.odm_gear_text_9.name", 0).func_150255_a(style).func_150254_d() + new TextComponentString(": ").func_150255_a(style).func_150254_d() + new TextComponentString(Integer.toString(blades) + "/8").func_150255_a(style).func_150254_d());
		}
		else
		{
			tooltip.add(new TextComponentTranslation("tooltip.extend_info.name", 0).func_150255_a(style).func_150254_d());
		}
	}
	
	/**
	 * Sums remaining gas as max damage minus damage over all gas cartridges, for example 300 - 50
	 * = 250 per cartridge, and the tooltip reads this against 600 mB.
	 */
	public int getGasInODMGear(IODMGear odm_gear)
	{
		int gas = 0;
		// Only slots whose item is ItemInit.GAS_CARTRIDGE add to the sum; a handler with no slots
		// returns 0.
		for(int i = 0; i < odm_gear.getStackHandler().getSlots(); i++)
			if(odm_gear.getStackInSlot(i).func_77973_b() == ItemInit.GAS_CARTRIDGE)
				gas += odm_gear.getStackInSlot(i).func_77958_k() - odm_gear.getStackInSlot(i).func_77952_i();
		return gas;
	}
	
	public int getBladesInODMGear(IODMGear odm_gear)
	{
		int blades = 0;
		// Counts slots, not items: each slot holding ItemInit.BLADE adds 1 whatever its stack
		// count, so the result never exceeds the handler's slot count.
		for(int i = 0; i < odm_gear.getStackHandler().getSlots(); i++)
			if(odm_gear.getStackInSlot(i).func_77973_b() == ItemInit.BLADE)
				blades += 1;
		return blades;
	}
}
