/*
 * Implements a one-slot flare launcher whose ammunition lives in the stack's NBT under
 * "Inventory", read and written through UtilsNBTInventory at slot 0. On use, the server side makes
 * sure that tag exists. It then opens the flare-gun GUI, fires a loaded flare by clearing the slot
 * and sending a projectile request packet, or loads one flare taken from the other hand. The
 * client side only plays a sound when it sees a loaded gun, and isLoaded is the test both sides
 * share.
 */
package lyon.mod.items.tools;

import java.util.Arrays;
import java.util.List;

import lyon.mod.Main;
import lyon.mod.init.ItemInit;
import lyon.mod.items.base_items.ItemBase;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.client.spawn_projectile_req.PacketSpawnProjectileReq;
import lyon.mod.utils.Reference;
import lyon.mod.utils.UtilsNBTInventory;
import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.enums.EnumMeta;
import lyon.mod.utils.interfaces.INBTInventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class ToolFlareGun extends ItemBase implements INBTInventory {
	
	public ToolFlareGun(String name) {
		super(name);
		this.func_77625_d(1);
	}
	
	@Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
		ItemStack stack = playerIn.func_184586_b(handIn);
		
		// This is the branch that casts to EntityPlayerMP and sends packets; every NBT change to
		// the gun happens here.
		if (!worldIn.field_72995_K) {
			// Creating the compound and an empty slot 0 first lets later code read "Inventory"
			// without checking for it again.
			if (!stack.func_77942_o()) {
				stack.func_77982_d(new NBTTagCompound());
			}
			
			if (!stack.func_77978_p().func_74764_b("Inventory")) {
				UtilsNBTInventory.writeNBTInventory(stack, 0, ItemStack.field_190927_a);
			}
			
			// When func_70093_af() is true the GUI opens at the player's block position, and
			// nothing is fired or loaded.
			if (playerIn.func_70093_af()) {
				playerIn.openGui(Main.instance, Reference.GUI_FLARE_GUN, worldIn, playerIn.func_180425_c().func_177958_n(), playerIn.func_180425_c().func_177956_o(), playerIn.func_180425_c().func_177952_p());
			} else if (isLoaded(stack)) {
				// The flare's metadata is read before the slot is cleared, then travels in the
				// packet's list next to the fixed 125.
				int meta = UtilsNBTInventory.readNBTInventory(stack, 0).func_77960_j();
				UtilsNBTInventory.writeNBTInventory(stack, 0, ItemStack.field_190927_a);
				// The request goes only to the firing player, carrying playerIn.func_110124_au(),
				// a start point 1.5 above the player's coordinates, and 1.3.
				PacketHandler.INSTANCE.sendTo(new PacketSpawnProjectileReq(EnumEntitys.Projectiles.FLARE, playerIn.func_110124_au(), new Vec3d(playerIn.field_70165_t, playerIn.field_70163_u + 1.5D, playerIn.field_70161_v), 1.3D, Arrays.asList(meta, 125)), (EntityPlayerMP)playerIn);
			} else {
				// Loading takes from whichever hand is not holding the gun, and only a flare whose
				// metadata differs from the EMPTY type.
				ItemStack stackOtherHand = playerIn.func_184586_b(handIn == EnumHand.MAIN_HAND ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND);
				
				if (stackOtherHand.func_77973_b().equals(ItemInit.FLARE) && stackOtherHand.func_190916_E() >= 1 && stackOtherHand.func_77960_j() != EnumMeta.FlareTypes.EMPTY.getID()) {
					ItemStack flare = new ItemStack(ItemInit.FLARE, 1, stackOtherHand.func_77960_j());
					flare.func_77982_d(stackOtherHand.func_77978_p());
					UtilsNBTInventory.writeNBTInventory(stack, 0, flare);
					// The same object written into the gun is shrunk to the remaining count and
					// put in the other hand, so the write must come before this resize. For
					// example, five held flares leave one in the gun and four in hand, and a
					// single flare leaves a zero-count stack.
					flare.func_190920_e(stackOtherHand.func_190916_E() - 1);
					playerIn.func_184611_a(handIn == EnumHand.MAIN_HAND ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND, flare);
				}
			}
		} else {
			// Client side: sound only, under the same not-func_70093_af() and loaded conditions
			// the server uses to fire, checked on the client's copy of the stack.
			if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("Inventory") && !playerIn.func_70093_af()) {
				if (isLoaded(stack)) {
					worldIn.func_184134_a(playerIn.field_70165_t, playerIn.field_70163_u + 1.5D, playerIn.field_70161_v, SoundEvents.field_187631_bo, SoundCategory.PLAYERS, 0.9F, 1.0F, false);
				}
			}
		}
		
        // The inherited result is returned whichever branch ran.
        return super.func_77659_a(worldIn, playerIn, handIn);
    }
	
	@Override
	public int getInventorySize() {
		// The code here only ever touches index 0.
		return 1;
	}
    
    /**
     * Returns false for null, empty, foreign or tagless stacks; otherwise slot 0 must hold at
     * least one FLARE whose metadata is not EMPTY.
     */
    private boolean isLoaded(ItemStack stack) {
    	if (stack != null && !stack.func_190926_b() && stack.func_77973_b() instanceof ToolFlareGun && stack.func_77942_o() && stack.func_77978_p().func_74764_b("Inventory")) {
    		ItemStack invStack = UtilsNBTInventory.readNBTInventory(stack, 0);
    		if (invStack.func_77973_b().equals(ItemInit.FLARE) && invStack.func_190916_E() >= 1 && invStack.func_77960_j() != EnumMeta.FlareTypes.EMPTY.getID()) {
    			return true;
    		}
    	}
    	return false;
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
		Style style = new Style().func_150238_a(TextFormatting.YELLOW);
    	// When func_146272_n() is true, two yellow lines pair key-binding display names with
    	// translated text; otherwise a single translated hint is shown.
    	if (GuiScreen.func_146272_n()) {
			tooltip.add(new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74313_G.getDisplayName()).func_150255_a(style).func_150254_d() + (new TextComponentTranslation("tooltip.flaregun_text_1.name")).func_150255_a(style).func_150254_d());
			tooltip.add(new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74311_E.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentString(" + ").func_150255_a(style).func_150254_d() + new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74313_G.getDisplayName()).func_150255_a(style).func_150254_d() + (new TextComponentTranslation("tooltip.flaregun_text_2.name")).func_150255_a(style).func_150254_d());
		} else {
			tooltip.add((new TextComponentTranslation("tooltip.extend_controls.name")).func_150255_a(style).func_150254_d());
    	}
    }

}
