/*
 * Flare gun item that holds one flare in a one-slot inventory, kept in the stack's NBT under
 * "Inventory", and fires it on use. On the server, sneaking opens GUI 1. Otherwise a loaded gun is
 * emptied and a PacketSpawnProjectileReq for a flare with the flare's metadata goes to the
 * player's client, while an unloaded gun takes one flare from the other hand. On the client, only
 * the firing sound plays, under the same not-sneaking and loaded test.
 */
package lyon.mod.objects.tools;

import java.util.Arrays;

import lyon.mod.Main;
import lyon.mod.init.ItemInit;
import lyon.mod.objects.items.ItemBase;
import lyon.mod.packets.PacketSpawnProjectileReq;
import lyon.mod.util.INBTInventory;
import lyon.mod.util.UtilsNBTInventory;
import lyon.mod.util.handlers.EnumEntitys;
import lyon.mod.util.handlers.EnumMeta;
import lyon.mod.util.handlers.PacketHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class ToolFlareGun extends ItemBase implements INBTInventory
{
	public ToolFlareGun(String name)
	{
		super(name);
		
		// Max stack size 1, so each gun stack carries its own flare in its tag.
		this.func_77625_d(1);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		ItemStack stack = playerIn.func_184586_b(handIn);
		
		if(!worldIn.field_72995_K)
		{
			// Tag and empty slot 0 are created first, so the reads below find an "Inventory"
			// entry.
			if(!stack.func_77942_o())
				stack.func_77982_d(new NBTTagCompound());
			
			if(!stack.func_77978_p().func_74764_b("Inventory"))
				UtilsNBTInventory.writeNBTInventory(stack, 0, ItemStack.field_190927_a);
			
			if(playerIn.func_70093_af()) playerIn.openGui(Main.instance, 1, worldIn, playerIn.func_180425_c().func_177958_n(), playerIn.func_180425_c().func_177956_o(), playerIn.func_180425_c().func_177952_p());
			else if(isLoaded(stack))
			{
				// The metadata is read before the slot is cleared, then sent in the packet's
				// argument list together with 125.
				int meta = UtilsNBTInventory.readNBTInventory(stack, 0).func_77960_j();
				UtilsNBTInventory.writeNBTInventory(stack, 0, ItemStack.field_190927_a);
				PacketHandler.INSTANCE.sendTo(new PacketSpawnProjectileReq(EnumEntitys.Projectiles.FLARE, playerIn.func_110124_au(), new Vec3d(playerIn.field_70165_t, playerIn.field_70163_u + 1.5D, playerIn.field_70161_v), 1.3D, Arrays.asList(meta, 125)), (EntityPlayerMP) playerIn);
			}
			else
			{
				ItemStack stackOtherHand = playerIn.func_184586_b(handIn == EnumHand.MAIN_HAND ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND);
				// Only a stack holding at least one flare, whose metadata isn't the EMPTY flare
				// type, can load the gun.
				if(stackOtherHand.func_77973_b().equals(ItemInit.FLARE) && stackOtherHand.func_190916_E() >= 1 && stackOtherHand.func_77960_j() != EnumMeta.FlareTypes.EMPTY.getID())
				{
					// s takes the flare's metadata and tag and is written to slot 0. Its count is
					// then set to one less than the other hand's and it replaces that hand's
					// stack, so 5 flares leave 4 and 1 leaves a count of 0.
					ItemStack s = new ItemStack(ItemInit.FLARE, 1, stackOtherHand.func_77960_j());
					s.func_77982_d(stackOtherHand.func_77978_p());
					UtilsNBTInventory.writeNBTInventory(stack, 0, s);
					s.func_190920_e(stackOtherHand.func_190916_E() - 1);
					playerIn.func_184611_a(handIn == EnumHand.MAIN_HAND ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND, s);
				}
			}
		}
		else
		{
			if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("Inventory") && !playerIn.func_70093_af() && isLoaded(stack))
			{
				// The client skips the tag setup, so a stack with no tag or no "Inventory" plays
				// no sound.
				worldIn.func_184134_a(playerIn.field_70165_t, playerIn.field_70163_u + 1.5D, playerIn.field_70161_v, SoundEvents.field_187631_bo, SoundCategory.PLAYERS, 0.9F, 1.0F, false);
			}
		}
		
		return super.func_77659_a(worldIn, playerIn, handIn);
	}
	
	private boolean isLoaded(ItemStack stack)
	{
		// True only for a flare gun stack whose slot 0 holds one or more flares of a non-EMPTY
		// type. A null or empty stack, or a missing tag or key, counts as unloaded.
		if(stack == null || stack.func_190926_b()) return false;
		if(!(stack.func_77973_b() instanceof ToolFlareGun)) return false;
		if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("Inventory"))
		{
			ItemStack invStack = UtilsNBTInventory.readNBTInventory(stack, 0);
			if(!invStack.func_77973_b().equals(ItemInit.FLARE) || invStack.func_190916_E() < 1 || invStack.func_77960_j() == EnumMeta.FlareTypes.EMPTY.getID()) return false;
			return true;
		}
		return false;
	}

	@Override
	public int getInventorySize() 
	{
		// Slot 0 is the only slot read or written above.
		return 1;
	}
}
