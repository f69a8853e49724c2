/*
 * Manages a player's ODM gear capability, which is fetched through Utils.getODMGear on every call.
 * It covers blade swapping, moving a handle between hand and gear, refuelling from gas cartridges,
 * removing hooks, and syncing state. The static helpers change the held stack and the gear slots.
 * equipNextBladeHand advances the blade slot and asks the server to reload. applyCurrentBlade
 * moves durability between the held handle and the stored blades. Event handlers remove hooks when
 * the player leaves, changes dimension, dies, is cloned or uses tp. The end-of-tick handler
 * refuels boost ticks and sends dirty state to the other side.
 */
package lyon.mod.capabilities.odm_gear;

import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.items.ItemBlade;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.play_sound_req.PacketPlaySoundReq;
import lyon.mod.packets.both.reload_blade_req.PacketReloadBladeReq;
import lyon.mod.utils.AOMConfig;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ODMGearHandler
{

	/**
	 * Advances this hand's blade slot locally, then sends the new index to the server in a reload
	 * request. The last call goes through the client Minecraft instance to reset the equip
	 * animation for that hand, so this method must run on the client.
	 */
	public static void equipNextBladeHand(EntityPlayer player, EnumHand hand)
	{
		IODMGear odm_gear = Utils.getODMGear(player);
		if (odm_gear != null)
		{
			odm_gear.incrementCurrentBladeSlot(hand);
			PacketHandler.INSTANCE.sendToServer(new PacketReloadBladeReq(hand, odm_gear.getCurrentBladeSlot(hand)));
			Minecraft.func_71410_x().func_175597_ag().func_187460_a(hand);
		}
	}

	/**
	 * The held handle's damage stands for blade wear. It assumes the current slot was already
	 * advanced, as equipNextBladeHand does, so the slot just left is current minus one, wrapped
	 * into 0-3. For example, off hand current slot 0 gives old slot 3, which is stored at index 4
	 * + 3 = 7.
	 */
	public static void applyCurrentBlade(EntityPlayer player, EnumHand hand)
	{
		IODMGear odm_gear = Utils.getODMGear(player);
		if (odm_gear != null)
		{
			int oldSlot = (int) Utils.modulo(odm_gear.getCurrentBladeSlot(hand) - 1, 4);
			int newSlot = odm_gear.getCurrentBladeSlot(hand);

			// The outgoing blade is kept only while it is not worn out. Otherwise the previous
			// slot keeps whatever it already held.
			if (player.func_184586_b(hand).func_77952_i() < player.func_184586_b(hand).func_77958_k())
			{
				ItemStack bladeOld = new ItemStack(ItemInit.BLADE, 1);
				ItemBlade.setBladeDurability(bladeOld, player.func_184586_b(hand).func_77952_i());
				odm_gear.setStackInSlot((hand == EnumHand.MAIN_HAND ? 0 : 4) + oldSlot, bladeOld);
			}
			// If the new slot holds a blade, its durability moves onto the handle and the slot is
			// emptied. Otherwise the handle is set to full damage, which marks it as having no
			// usable blade.
			if (!odm_gear.getStackInSlot((hand == EnumHand.MAIN_HAND ? 0 : 4) + newSlot).func_190926_b())
			{
				ItemStack bladeNew = odm_gear.getStackInSlot((hand == EnumHand.MAIN_HAND ? 0 : 4) + newSlot);
				player.func_184586_b(hand).func_77964_b(ItemBlade.getBladeDurability(bladeNew));
				odm_gear.setStackInSlot((hand == EnumHand.MAIN_HAND ? 0 : 4) + newSlot, ItemStack.field_190927_a);
			}
			else
			{
				player.func_184586_b(hand).func_77964_b(player.func_184586_b(hand).func_77958_k());
			}

		}
	}

	/**
	 * Moves a handle between the hand and its stowed slot, 10 for the main hand and 11 for the off
	 * hand. The current blade moves with it. The method always returns false.
	 */
	public static boolean equipHandle(EntityPlayer player, EnumHand hand)
	{
		IODMGear odm_gear = Utils.getODMGear(player);
		if (odm_gear != null)
		{
			// Slots 0-3 hold main hand blades, 4-7 off hand blades, 10/11 the stowed handles
			int bladeSlot = (hand == EnumHand.MAIN_HAND ? 0 : 4) + odm_gear.getCurrentBladeSlot(hand);
			// A stowed handle is only drawn into an empty hand. If a blade is stored, the handle
			// takes that blade's durability. If not, it keeps the full damage it was stowed with.
			if (!odm_gear.getStackInSlot(hand == EnumHand.MAIN_HAND ? 10 : 11).func_190926_b())
			{
				if (player.func_184586_b(hand).func_190926_b())
				{
					player.func_184611_a(hand, odm_gear.getStackInSlot(hand == EnumHand.MAIN_HAND ? 10 : 11));
					if (!odm_gear.getStackInSlot(bladeSlot).func_190926_b())
					{
						player.func_184586_b(hand)
								.func_77964_b(ItemBlade.getBladeDurability(odm_gear.getStackInSlot(bladeSlot)));
						PacketHandler.INSTANCE.sendToAll(new PacketPlaySoundReq(SoundInit.BLADE_EQUIP, player.field_70165_t,
								player.field_70163_u, player.field_70161_v, SoundCategory.PLAYERS, 0.75f, 1f, false));
					}
					// Clearing both gear slots after the move leaves the handle stack only in the
					// hand and consumes the stored blade.
					odm_gear.setStackInSlot(bladeSlot, ItemStack.field_190927_a);
					odm_gear.setStackInSlot(hand == EnumHand.MAIN_HAND ? 10 : 11, ItemStack.field_190927_a);
					PacketHandler.INSTANCE.sendToAll(new PacketPlaySoundReq(SoundEvents.field_187725_r, player.field_70165_t,
							player.field_70163_u, player.field_70161_v, SoundCategory.PLAYERS, 1, 1, false));
				}
			}
			else if (player.func_184586_b(hand).func_77973_b().equals(ItemInit.HANDLE))
			{
				// A held handle that still has durability becomes a blade stack in the current
				// blade slot, overwriting whatever that slot held. A fully worn handle adds no
				// blade.
				if (player.func_184586_b(hand).func_77952_i() < player.func_184586_b(hand).func_77958_k())
				{
					ItemStack blade = new ItemStack(ItemInit.BLADE, 1);
					ItemBlade.setBladeDurability(blade, player.func_184586_b(hand).func_77952_i());
					odm_gear.setStackInSlot(bladeSlot, blade);
				}
				odm_gear.setStackInSlot(hand == EnumHand.MAIN_HAND ? 10 : 11, player.func_184586_b(hand));
				player.func_184611_a(hand, ItemStack.field_190927_a);
				// Damage is reset on the stack now in the gear slot, which is the same object that
				// was just in the hand. At maximum damage it reads as bladeless when it is drawn
				// again.
				odm_gear.getStackInSlot(hand == EnumHand.MAIN_HAND ? 10 : 11).func_77964_b(
						odm_gear.getStackInSlot(hand == EnumHand.MAIN_HAND ? 10 : 11).func_77958_k());
				PacketHandler.INSTANCE.sendToAll(new PacketPlaySoundReq(SoundEvents.field_187725_r, player.field_70165_t,
						player.field_70163_u, player.field_70161_v, SoundCategory.PLAYERS, 1, 1, false));
			}
		}
		return false;
	}

	/**
	 * Compares only the item, so a handle matches whatever its damage.
	 */
	public static boolean isHoldingHandle(EntityPlayer player, EnumHand hand)
	{
		if (player.func_184586_b(hand).func_77973_b() == ItemInit.HANDLE)
			return true;
		return false;
	}

	@SubscribeEvent
	public void onPlayerDisconnect(PlayerEvent.PlayerLoggedOutEvent event)
	{
		onPlayerLeaveWorld(event.player);
	}

	@SubscribeEvent
	public void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event)
	{
		onPlayerLeaveWorld(event.player);
	}

	@SubscribeEvent
	public void onPlayerDisconnect(WorldEvent.Unload event)
	{
		// Acts only for a client world while running integrated single player, and only when that
		// world still lists at least one player. The first listed player is passed on.
		if (event.getWorld().field_72995_K && Minecraft.func_71410_x().func_71356_B()
				&& event.getWorld().field_73010_i != null && !event.getWorld().field_73010_i.isEmpty())
		{
			onPlayerLeaveWorld(event.getWorld().field_73010_i.get(0));
		}
	}

	/**
	 * Only acts on the server. A null player is ignored.
	 */
	public static void onPlayerLeaveWorld(EntityPlayer player)
	{
		if (player != null && !player.field_70170_p.field_72995_K)
		{
			IODMGear odm_gear = Utils.getODMGear(player);
			if (odm_gear != null)
			{
				odm_gear.deleteAllHooks();
			}
		}
	}

	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		// Runs once per tick in the END phase, after that tick's player update.
		if ( event.phase == TickEvent.Phase.END)
		{
			IODMGear odm_gear = Utils.getODMGear(event.player);
			ISpecialEquipment equipment = Utils.getSpecialEquipment(event.player);
			
			if(odm_gear != null && equipment != null)
			{
				if ( !event.player.field_70170_p.field_72995_K)
				{
					// Attached hooks are removed if the gear slot no longer holds ODM gear, if the
					// player is riding, or if the player is gliding with an elytra while the
					// config forbids combining the two.
					if ((odm_gear.getHook(EnumHandSide.LEFT) != null || odm_gear.getHook(EnumHandSide.RIGHT) != null)
							&& (equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_77973_b() != ItemInit.ODM_GEAR || event.player
									.func_184218_aH() || (!AOMConfig.canUseODMGearWithElytra && event.player.func_184613_cA())))
					{
						odm_gear.deleteAllHooks();
					}
					
					// Once boost ticks run out, each usable cartridge in slots 8 and 9 takes one
					// point of damage and adds 19 ticks, so two usable cartridges give 38. A
					// cartridge is usable while its damage is below its maximum. The gear is
					// marked dirty even when neither cartridge was usable.
					if(odm_gear.getLeftBoostTicks() <= 0)
					{
						boolean firstCartridgeUsable = odm_gear.getStackInSlot(8) != null && odm_gear.getStackInSlot(8).func_77973_b() == ItemInit.GAS_CARTRIDGE && odm_gear.getStackInSlot(8).func_77952_i() < odm_gear.getStackInSlot(8).func_77958_k();
						boolean secondCartridgeUsable = odm_gear.getStackInSlot(9) != null && odm_gear.getStackInSlot(9).func_77973_b() == ItemInit.GAS_CARTRIDGE && odm_gear.getStackInSlot(9).func_77952_i() < odm_gear.getStackInSlot(9).func_77958_k();
						if(firstCartridgeUsable)
						{
							odm_gear.getStackInSlot(8).func_77964_b(odm_gear.getStackInSlot(8).func_77952_i() + 1);
							odm_gear.addLeftBoostTicks(19);
						}
						if(secondCartridgeUsable)
						{
							odm_gear.getStackInSlot(9).func_77964_b(odm_gear.getStackInSlot(9).func_77952_i() + 1);
							odm_gear.addLeftBoostTicks(19);
						}
						odm_gear.setIsDirty(true);
					}
				}
			}
			
			// The server sends full sync NBT, while the client uses the one-argument sendChanges.
			if (odm_gear != null && odm_gear.isDirty())
			{
				if (!event.player.field_70170_p.field_72995_K)
				{
					odm_gear.sendChanges(null, odm_gear.getNBTForSync(event.player));
				}
				else
				{
					odm_gear.sendChanges(event.player);
				}
			}
		}
	}

	@SubscribeEvent
	public void onPlayerDeath(LivingDeathEvent event)
	{
		if (!event.getEntity().field_70170_p.field_72995_K && event.getEntity() instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) event.getEntity();
			// With keepInventory off, the hook entities of a player dying on the server are
			// killed.
			if (!player.field_70170_p.func_82736_K().func_82766_b("keepInventory"))
			{
				IODMGear odm_gear = Utils.getODMGear(player);
				if (odm_gear != null)
				{
					if (odm_gear.getHook(EnumHandSide.LEFT) != null)
					{
						odm_gear.getHook(EnumHandSide.LEFT).func_70106_y();
					}
					if (odm_gear.getHook(EnumHandSide.RIGHT) != null)
					{
						odm_gear.getHook(EnumHandSide.RIGHT).func_70106_y();
					}
				}
			}
		}
	}

	@SubscribeEvent
	public void onPlayerCloneEvent(net.minecraftforge.event.entity.player.PlayerEvent.Clone event)
	{
		// On the server, when a player entity is replaced by a clone, the original's hooks are
		// killed and its hook references are cleared. Nothing is copied to the clone here, and
		// both capabilities must exist for any of this to run.
		if (!event.getEntity().field_70170_p.field_72995_K && event.getEntity() instanceof EntityPlayer)
		{
			EntityPlayer player = event.getOriginal();
			EntityPlayer clone = (EntityPlayer) event.getEntity();

			IODMGear equipPlayer = Utils.getODMGear(player);
			IODMGear equipClone = Utils.getODMGear(clone);

			if (equipPlayer != null && equipClone != null)
			{
				if (equipPlayer.getHook(EnumHandSide.LEFT) != null)
				{
					equipPlayer.getHook(EnumHandSide.LEFT).func_70106_y();
					equipPlayer.setHook(null, EnumHandSide.LEFT);
				}
				if (equipPlayer.getHook(EnumHandSide.RIGHT) != null)
				{
					equipPlayer.getHook(EnumHandSide.RIGHT).func_70106_y();
					equipPlayer.setHook(null, EnumHandSide.RIGHT);
				}
			}
		}

	}

	@SubscribeEvent
	public void onPlayerStatredTracking(net.minecraftforge.event.entity.player.PlayerEvent.StartTracking event)
	{
		// When a server player starts tracking another player, the target's gear state is sent
		// only to the tracker.
		if (!event.getEntity().field_70170_p.field_72995_K && event.getTarget() instanceof EntityPlayer)
		{
			IODMGear odm_gear = Utils.getODMGear((EntityPlayer) event.getTarget());
			if (odm_gear != null)
			{
				odm_gear.sendChanges((EntityPlayer) event.getEntity(), odm_gear.getNBTForSync((EntityPlayer) event.getTarget()));
			}
		}
	}

	@SubscribeEvent
	public void onCommand(CommandEvent event)
	{
		// Before a tp command, hooks are removed from the player found by the sender's name. This
		// is the sender, not a player named as the target. A sender with no loaded player by that
		// name gives null and is skipped.
		if (!event.getSender().func_130014_f_().field_72995_K && event.getCommand().func_71517_b().equals("tp"))
		{
			EntityPlayer player = event.getSender().func_130014_f_().func_72924_a(event.getSender().func_70005_c_());
			if (player != null)
			{
				IODMGear odm_gear = Utils.getODMGear(player);
				if (odm_gear != null)
				{
					odm_gear.deleteAllHooks();
				}
			}
		}
	}

}
