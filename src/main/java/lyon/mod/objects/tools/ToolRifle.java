/*
 * Single-shot rifle item whose loading cycle is an integer "State" in the stack's NBT, compared
 * with EnumMeta.RifleStates IDs. Using an EMPTY rifle on the server takes one BULLET from the
 * player's inventory and sets LOADINGSTART. After that, onUpdate adds one to the state each tick
 * until it reaches LOADED, then plays the reload sound. Using a LOADED rifle sends a shot sound,
 * smoke and a bullet spawn request from a point near the muzzle, resets the state to EMPTY and
 * adds one damage. The translation key and model variants follow the state.
 */
package lyon.mod.objects.tools;

import java.util.Arrays;
import java.util.List;

import lyon.mod.Main;
import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.objects.items.ItemBase;
import lyon.mod.packets.PacketPlaySoundReq;
import lyon.mod.packets.PacketSpawnParticleReq;
import lyon.mod.packets.PacketSpawnProjectileReq;
import lyon.mod.util.Utils;
import lyon.mod.util.handlers.EnumEntitys;
import lyon.mod.util.handlers.EnumMeta;
import lyon.mod.util.handlers.PacketHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class ToolRifle extends ItemBase
{
	/**
	 * registerModels registers one metadata renderer per RifleStates value.
	 */
	private EnumMeta.RifleStates[] subTypes = EnumMeta.RifleStates.values();
	private String name;
	
	public ToolRifle(String name)
	{
		super(name);
		
		this.func_77625_d(1);
		// Allows 50 non-creative shots: each adds one damage, and reaching 50 sets the count to 0.
		this.func_77656_e(50);
		
		this.name = name;
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		ItemStack stack = playerIn.func_184586_b(handIn);
		if(!worldIn.field_72995_K)
		{
			if(!stack.func_77942_o())
				stack.func_77982_d(new NBTTagCompound());
			
			// A missing State is stored as 0, the same value getState returns when the key is
			// absent.
			if(!stack.func_77978_p().func_74764_b("State"))
				stack.func_77978_p().func_74768_a("State", 0);
			
			if(getState(stack) == EnumMeta.RifleStates.EMPTY.getID())
			{
				int slot = findBullets(playerIn);
				if(slot >= 0)
				{
					ItemStack s = playerIn.field_71069_bz.func_75139_a(slot).func_75211_c();
					// The slot gets a copy with one fewer bullet, keeping damage and tag; a single
					// bullet leaves a count-0 stack.
					ItemStack newS = new ItemStack(s.func_77973_b(), s.func_190916_E() - 1, s.func_77952_i());
					newS.func_77982_d(s.func_77978_p());
					playerIn.field_71069_bz.func_75141_a(slot, newS);
					// Further state changes happen in onUpdate, not on later clicks.
					stack.func_77978_p().func_74768_a("State", EnumMeta.RifleStates.LOADINGSTART.getID());
				}
			}
			else if(getState(stack) == EnumMeta.RifleStates.LOADED.getID())
			{
				// True when the used hand is on the player's right: main hand with a right main
				// arm, or off hand with a left one.
				boolean isRightHand = (handIn == EnumHand.MAIN_HAND && playerIn.func_184591_cq() == EnumHandSide.RIGHT) || (handIn == EnumHand.OFF_HAND && playerIn.func_184591_cq() == EnumHandSide.LEFT);
				// The offset is 1.5 along the look direction plus 10/32 = 0.3125 sideways toward
				// the hand. For yaw 0, pitch 0 and right hand, x = -0.3125 and z = 1.5. y adds
				// 1.28125 standing or 1.03125 sneaking.
				double xOff = 1.5D * -Math.sin(Math.toRadians(playerIn.field_70177_z)) * Math.cos(Math.toRadians(playerIn.field_70125_A)) + (isRightHand ? -1D : 1D) * Math.cos(Math.toRadians(Utils.modulo(playerIn.field_70177_z, 360))) * 10D * 0.03125D;
				double yOff = 1.5D * -Math.sin(Math.toRadians(playerIn.field_70125_A)) + (playerIn.func_70093_af() ? 1.03125D : 1.28125D);
				double zOff = 1.5D * Math.cos(Math.toRadians(playerIn.field_70177_z)) * Math.cos(Math.toRadians(playerIn.field_70125_A)) + (isRightHand ? -1D : 1D) * Math.sin(Math.toRadians(Utils.modulo(playerIn.field_70177_z, 360))) * 10D * 0.03125D;
				
				// Sound and the ten smoke particles go to all players within 40 blocks in the
				// shooter's dimension; the bullet request goes only to the shooter, with 5.0 and
				// 600 as arguments.
				PacketHandler.INSTANCE.sendToAllAround(new PacketPlaySoundReq(SoundInit.RIFLE_SHOT, playerIn.field_70165_t + xOff, playerIn.field_70163_u + yOff, playerIn.field_70161_v + zOff, SoundCategory.PLAYERS, 2.0F, 0.8F, false), new NetworkRegistry.TargetPoint(playerIn.field_71093_bK, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, 40.0D));
				for(int i = 0; i < 10; i++)
				{
					PacketHandler.INSTANCE.sendToAllAround(new PacketSpawnParticleReq(EnumParticleTypes.SMOKE_NORMAL, playerIn.field_70165_t + xOff, playerIn.field_70163_u + yOff, playerIn.field_70161_v + zOff, -0.01F + Math.random() * 0.005F, 0.01F, -0.01F + Math.random() * 0.005F, 0), new NetworkRegistry.TargetPoint(playerIn.field_71093_bK, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, 40.0D));
				}
				PacketHandler.INSTANCE.sendTo(new PacketSpawnProjectileReq(EnumEntitys.Projectiles.BULLET, playerIn.func_110124_au(), new Vec3d(playerIn.field_70165_t + xOff, playerIn.field_70163_u + yOff, playerIn.field_70161_v + zOff), 5.0D, Arrays.asList(600)), (EntityPlayerMP) playerIn);
				
				stack.func_77978_p().func_74768_a("State", EnumMeta.RifleStates.EMPTY.getID());
				// Creative players take no damage, so their rifle never runs out.
				if(!playerIn.func_184812_l_())
					stack.func_77964_b(stack.func_77952_i() + 1);
				if(stack.func_77952_i() >= stack.func_77958_k())
					stack.func_190920_e(0);
			}
		}
		return super.func_77659_a(worldIn, playerIn, handIn);
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
	{
		super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
		
		// Runs on the server whether or not the rifle is selected, advancing one state per tick,
		// so loading takes as many ticks as there are IDs between LOADINGSTART and LOADED.
		if(!worldIn.field_72995_K && getState(stack) >= EnumMeta.RifleStates.LOADINGSTART.getID() && getState(stack) < EnumMeta.RifleStates.LOADED.getID())
		{
			stack.func_77978_p().func_74768_a("State", getState(stack) + 1);
			
			// The sound plays once, on the tick LOADED is reached. Its offsets match the firing
			// ones but always use the right-hand sideways sign.
			if(getState(stack) == EnumMeta.RifleStates.LOADED.getID())
			{
				double xOff = 1.5D * -Math.sin(Math.toRadians(entityIn.field_70177_z)) * Math.cos(Math.toRadians(entityIn.field_70125_A)) - Math.cos(Math.toRadians(Utils.modulo(entityIn.field_70177_z, 360))) * 10D * 0.03125D;
				double yOff = 1.5D * -Math.sin(Math.toRadians(entityIn.field_70125_A)) + (entityIn.func_70093_af() ? 1.03125D : 1.28125D);
				double zOff = 1.5D * Math.cos(Math.toRadians(entityIn.field_70177_z)) * Math.cos(Math.toRadians(entityIn.field_70125_A)) - Math.sin(Math.toRadians(Utils.modulo(entityIn.field_70177_z, 360))) * 10D * 0.03125D;
				PacketHandler.INSTANCE.sendToAllAround(new PacketPlaySoundReq(SoundInit.RIFLE_RELOAD, entityIn.field_70165_t + xOff, entityIn.field_70163_u + yOff, entityIn.field_70161_v + zOff, SoundCategory.PLAYERS, 1.35F, 1.0F, false), new NetworkRegistry.TargetPoint(entityIn.field_71093_bK, entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v, 40.0D));
			}
		}
	}
	
	private int getState(ItemStack stack)
	{
		// Returns 0 when there is no tag or no State key.
		if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("State"))
		{
			return stack.func_77978_p().func_74762_e("State");
		}
		return 0;
	}
	
	private int findBullets(EntityPlayer playerIn)
	{
		List<Slot> inventory = playerIn.field_71069_bz.field_75151_b;
		// Scans from the last slot down, so the highest-index BULLET slot wins; -1 means none
		// found.
		for(int i = inventory.size() - 1; i >= 0; i--)
		{
			if(inventory.get(i).func_75211_c().func_77973_b() == ItemInit.BULLET) return i;
		}
		return -1;
	}
	
    @Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
    	// Only a damage change triggers the re-equip animation, so State updates during loading
    	// don't replay it.
    	if(oldStack.func_77952_i() != newStack.func_77952_i()) return true;
    	return false;
    }
    
    @Override
    public String func_77667_c(ItemStack stack)
    {
    	// Only two keys exist: the LOADED name when loaded, and the EMPTY name for every other
    	// state, loading steps included.
    	return "item." + this.name + "." + (getState(stack) == EnumMeta.RifleStates.LOADED.getID() ? EnumMeta.RifleStates.LOADED : EnumMeta.RifleStates.EMPTY).getName();
    }
    
	public String getName()
	{
		return this.name;
	}
	
	@Override
	public void registerModels()
	{
		// Each metadata index maps to the same "aom:" model name plus the item name, with the
		// "inventory" variant.
		for(int i = 0; i < this.subTypes.length; i++)
		{
			Main.proxy.registerItemMetaRenderer(this, i, "aom:" + getName(), "inventory");
		}
	}
}
