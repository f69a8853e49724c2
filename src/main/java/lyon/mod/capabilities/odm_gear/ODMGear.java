/*
 * Holds a player's gear state: a twelve-slot inventory, the selected blade slot for each hand, a
 * left and right hook with their cable lengths, and a boost tick count. shootHook on the server
 * either retracts an existing hook or sends a PacketSpawnProjectileReq for a new one. The hook
 * setters and the cable and boost mutators mark the state dirty. sendChanges(player) sends a
 * PacketSyncCapabilityClientReq to the server, sendChanges(player, nbt) sends the stored data with
 * a compound from getNBTForSync, and applyChanges rebuilds that data on the client and copies it
 * into the named player's own capability.
 */
package lyon.mod.capabilities.odm_gear;

import java.util.Arrays;

import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.entity.hook.EntityHook;
import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.play_sound_req.PacketPlaySoundReq;
import lyon.mod.packets.both.sync_capability_client_req.PacketSyncCapabilityClientReq;
import lyon.mod.packets.client.spawn_projectile_req.PacketSpawnProjectileReq;
import lyon.mod.packets.client.sync_capability_req.PacketSyncCapabilityReq;
import lyon.mod.utils.AOMConfig;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.enums.EnumMain;
import lyon.mod.utils.interfaces.ISyncableCap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.items.ItemStackHandler;

public class ODMGear implements IODMGear {

	private ItemStackHandler stackHandler = new ItemStackHandler(12);
	
	/**
	 * Each stays in 0 to 3 through the wrap in incrementCurrentBladeSlot and the range check in
	 * setCurrentBladeSlot; changing them doesn't mark the state dirty, and copyValues doesn't copy
	 * them.
	 */
	private int mainHandBladeSlot = 0, offHandBladeSlot = 0;
	
	private EntityHook leftHook, rightHook;
	private float leftLength, rightLength;
	private int leftBoostTicks = 0;
	
	//Sendet Spielerupdates, wenn true
    private boolean isDirty = true;
	
	@Override
	public void setCableLength(EnumHandSide side, float length) {
		if(side == EnumHandSide.LEFT) {
			leftLength = length;
		}
		else if(side == EnumHandSide.RIGHT) {
			rightLength = length;
		}
		isDirty = true;
	}
	
	
	@Override
	public float getCableLengthCopy(EnumHandSide side) {
		if(side == EnumHandSide.LEFT) {
			return leftLength;
		}
		else {
			return rightLength;
		}
	}
	
	
	
	@Override
	public float getCableLength(EnumHandSide side) {
		EntityHook hook = getHook(side);
		
		if(hook != null)
		{
			if(hook.isHookInBlock())
			{
				return (side == EnumHandSide.LEFT ? this.leftLength : this.rightLength);
			}
			return 0;
		}
		return -1;
	}
	
	@Override
	public void shootHook(EntityPlayerMP player, EnumMain.EnumHands side) {
		ISpecialEquipment equipment = Utils.getSpecialEquipment(player);
		
		// Nothing happens without special equipment or while player.func_184218_aH() is true.
		if(equipment == null || player.func_184218_aH())
        {
            return;
        }
        // Passes when the config flag is on, or when it is off and player.func_184613_cA() is
        // false.
        if(AOMConfig.canUseODMGearWithElytra || (!AOMConfig.canUseODMGearWithElytra && !player.func_184613_cA()))
        {			
			// The ODM_GEAR item must be in its equipment slot and a HANDLE in each hand.
			if(equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_77973_b() == ItemInit.ODM_GEAR && player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b() == ItemInit.HANDLE && player.func_184586_b(EnumHand.OFF_HAND).func_77973_b() == ItemInit.HANDLE)
			{
				// A request on a side that already has a hook retracts it, and BOTH retracts every
				// hook if either exists; each retract zeroes player.field_70143_R and resets the
				// matching lengths.
				if(side == EnumMain.EnumHands.BOTH && (leftHook != null || rightHook != null))
				{
					deleteAllHooks();
					leftLength = 0f;
					rightLength = 0f;
					player.field_70143_R = 0;
				}
				else if(side == EnumMain.EnumHands.LEFT && leftHook != null)
				{
					leftHook.func_70106_y();
                    setHook(null, EnumHandSide.LEFT);
                    leftLength = 0f;
                    player.field_70143_R = 0;
				}
				else if (side == EnumMain.EnumHands.RIGHT && rightHook != null)
				{
					rightHook.func_70106_y();
                    setHook(null, EnumHandSide.RIGHT);
                    rightLength = 0f;
                    player.field_70143_R = 0;
				}
				else
				{
					// Reached when the requested side has no hook, including BOTH with no hooks:
					// the sound goes to all players and only this player gets the HOOK projectile
					// packet, with the side's ID as argument.
					PacketHandler.INSTANCE.sendToAll(new PacketPlaySoundReq(SoundInit.HOOKS_SHOOT, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundCategory.PLAYERS, 1.0f, 1.0f, false));
		            PacketHandler.INSTANCE.sendTo(new PacketSpawnProjectileReq(EnumEntitys.Projectiles.HOOK, player.func_110124_au(), player.func_174791_d(), 2d, Arrays.asList(side.getID())), player);
				}
			}
			// Set whenever the config check passes, even if the item check failed.
			isDirty = true;
        }
	}
	
	@Override
	public boolean canSwing() {
		if((leftHook != null && leftHook.isHookInBlock()) || (rightHook != null && rightHook.isHookInBlock())) {
			return true;
		}
		else {
			return false;
		}
	}
	
	@Override
	public void deleteAllHooks() {
		// Each existing hook gets func_70106_y before the references are cleared; cable lengths
		// are left for the caller to reset.
		if(getHook(EnumHandSide.RIGHT) != null)
		{
			getHook(EnumHandSide.RIGHT).func_70106_y();
		}
        if(getHook(EnumHandSide.LEFT) != null)
        {
             getHook(EnumHandSide.LEFT).func_70106_y();
        }
        setHook(null, EnumHandSide.RIGHT);
        setHook(null, EnumHandSide.LEFT);
        
        isDirty = true;
	}
	
	@Override
	public EntityHook getHook(EnumHandSide side) {
		if(side == EnumHandSide.RIGHT) {
			return rightHook;
		}
		else if(side == EnumHandSide.LEFT) {
			return leftHook;
		}
		return null;
	}
	
	@Override
	public void setHook(EntityHook hook, EnumHandSide side) {
		if(side == EnumHandSide.RIGHT) {
			rightHook = hook;
		}
		else if(side == EnumHandSide.LEFT) {
			leftHook = hook;
		}
		isDirty = true;
	}

	@Override
	public void setStackInSlot(int index, ItemStack stack) {
		stackHandler.setStackInSlot(index, stack);
	}
	
	@Override
	public ItemStack getStackInSlot(int index) {
		return stackHandler.getStackInSlot(index);
	}

	@Override
	public ItemStackHandler getStackHandler() {
		return stackHandler;
	}
	
	@Override
	public void copyValues(IODMGear odm_gear) {
		if(odm_gear instanceof ODMGear)
		{
			// Slots are filled one by one from func_77946_l of the source's stacks, while hooks
			// are shared by reference; blade slots and isDirty are not copied.
			for(int i = 0; i < stackHandler.getSlots(); i++)
			{
				stackHandler.setStackInSlot(i, odm_gear.getStackInSlot(i).func_77946_l());
			}
			leftHook = odm_gear.getHook(EnumHandSide.LEFT);
			rightHook = odm_gear.getHook(EnumHandSide.RIGHT);
			leftLength = odm_gear.getCableLengthCopy(EnumHandSide.LEFT);
			rightLength = odm_gear.getCableLengthCopy(EnumHandSide.RIGHT);
			leftBoostTicks = odm_gear.getLeftBoostTicks();
		}
	}

	@Override
	public int getCurrentBladeSlot(EnumHand hand) {
		return hand == EnumHand.MAIN_HAND ? mainHandBladeSlot : offHandBladeSlot;
	}

	@Override
	public void incrementCurrentBladeSlot(EnumHand hand) {
		if(hand == EnumHand.MAIN_HAND) {
			mainHandBladeSlot = (mainHandBladeSlot + 1) % 4; //Blade slots can be 0, 1, 2, 3. And after 3 you get back to 0.
		}
		else if(hand == EnumHand.OFF_HAND) {
			offHandBladeSlot = (offHandBladeSlot + 1) % 4;
		}
	}

	@Override
	public void setCurrentBladeSlot(int slot, EnumHand hand) {
		// Out-of-range values are ignored, e.g. 4 leaves the slot unchanged.
		if(slot < 0 || slot > 3) {
			return;
		}
		if(hand == EnumHand.MAIN_HAND) {
			mainHandBladeSlot = slot;
		}
		else if(hand == EnumHand.OFF_HAND) {
			offHandBladeSlot = slot;
		}
	}
	
	@Override
	public boolean canBoost() {
		return this.leftBoostTicks > 0;
	}
	
	@Override
	public void setLeftBoostTicks(int ticks) {
		// Negative values are ignored and don't mark the state dirty.
		if(ticks >= 0) {
			this.leftBoostTicks = ticks;
			isDirty = true;
		}
	}
	
	@Override
	public void subtractLeftBoostTicks(int ticks) {
		this.leftBoostTicks -= ticks;
		// Clamps at zero, e.g. 5 minus 8 leaves 0.
		if(this.leftBoostTicks < 0) {
			this.leftBoostTicks = 0;
		}
		isDirty = true;
	}
	
	@Override
	public void addLeftBoostTicks(int ticks) {
		this.leftBoostTicks += ticks;
		isDirty = true;
	}

	@Override
	public int getLeftBoostTicks() {
		return this.leftBoostTicks;
	}

	@Override
	public boolean isDirty() {
	    return this.isDirty;
	}

	@Override
	public void setIsDirty(boolean dirty) {
	    this.isDirty = dirty;
	}
	
	@Override
	public NBTTagCompound getNBTForSync(EntityPlayer player) {
		NBTTagCompound nbt = new NBTTagCompound();
		
		// A null player gives an empty compound; otherwise it holds the UUID and, for each
		// existing hook, the number applyChanges looks up in the client world.
		if(player != null) {
			nbt.func_186854_a("UUID", player.func_110124_au());
			if(this.leftHook != null)
				nbt.func_74768_a("LeftHook", this.leftHook.func_145782_y());
			if(this.rightHook != null)
				nbt.func_74768_a("RightHook", this.rightHook.func_145782_y());
		}
		return nbt;
	}
	
	@Override
	public void sendChanges(EntityPlayer player, NBTTagCompound nbt) {
		PacketSyncCapabilityReq packet = new PacketSyncCapabilityReq(ODMGear.class.getName(),
				new ODMGearStorage().writeNBT(ODMGearProvider.ODMGear_CAP, this, null), nbt);
		
		if(player == null) {
			PacketHandler.INSTANCE.sendToAll(packet);
			// Cleared so nothing is sent again until the next change; a packet to one player
			// leaves the broadcast to come.
			isDirty = false;
		}
		else {
			// A player that is not an EntityPlayerMP gets nothing.
			if(player instanceof EntityPlayerMP) {
				PacketHandler.INSTANCE.sendTo(packet, (EntityPlayerMP) player);
			}
		}
	    
	}
	
	@Override
    public void sendChanges(EntityPlayer player) {
	    // Client side: asks the server for this player's ODMGear data, then clears isDirty so it
	    // stays false until the next mutator sets it.
	    PacketHandler.INSTANCE.sendToServer(new PacketSyncCapabilityClientReq(player, ODMGear.class));
	    isDirty = false;
	}

	@Override
	public ISyncableCap getCapabilty(EntityPlayer player) {
		if(player != null) {
			return Utils.getODMGear(player);
		}
		return null;
	}

	@Override
	public void applyChanges(ISyncableCap instance, NBTBase nbtCap, NBTTagCompound nbt) {
		if(instance instanceof ODMGear) {
			if(Minecraft.func_71410_x() != null && Minecraft.func_71410_x().field_71441_e != null) {
				IODMGear odmGear = (IODMGear) instance;
				new ODMGearStorage().readNBT(ODMGearProvider.ODMGear_CAP, odmGear, null, nbtCap);
				// A number that doesn't resolve to an EntityHook in the client world leaves that
				// side's hook unchanged by this step.
				if(nbt.func_74764_b("LeftHook")) {
					Entity e = Minecraft.func_71410_x().field_71441_e.func_73045_a(nbt.func_74762_e("LeftHook"));
					if(e != null && e instanceof EntityHook) {
						odmGear.setHook((EntityHook) e, EnumHandSide.LEFT);
					}
				}
				if(nbt.func_74764_b("RightHook")) {
					Entity e = Minecraft.func_71410_x().field_71441_e.func_73045_a(nbt.func_74762_e("RightHook"));
					if(e != null && e instanceof EntityHook) {
						odmGear.setHook((EntityHook) e, EnumHandSide.RIGHT);
					}
				}
				// Hooks are set before this copy so the player's own capability receives them;
				// without a UUID or a matching player, only the given instance is updated.
				if(nbt.func_186855_b("UUID")) {
					EntityPlayer player = Minecraft.func_71410_x().field_71441_e.func_152378_a(nbt.func_186857_a("UUID"));
					if(player != null) {
						IODMGear playerOdmGear = Utils.getODMGear(player);
						if(playerOdmGear != null) {
							playerOdmGear.copyValues(odmGear);
						}
					}
				}
			}
    	}
	}
}
