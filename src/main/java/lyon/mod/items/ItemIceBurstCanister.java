/*
 * Canister item that holds iceburst shards in an item handler supplied by a per-stack capability.
 * Static helpers find that handler, count the shards, read or set a slot and remove the last
 * shard. The stack limit, the model state and the tooltip all derive from the shard count. A
 * sneaking player opens the canister's GUI on the server, and clients receive the handler packed
 * under a CAP key in the share tag, which is unpacked on receipt.
 */
package lyon.mod.items;

import java.util.List;

import lyon.mod.Main;
import lyon.mod.capabilities.iceburst_container.IIceburstCanister;
import lyon.mod.capabilities.iceburst_container.IceburstCanisterProvider;
import lyon.mod.capabilities.iceburst_container.IceburstCanisterStorage;
import lyon.mod.init.ItemInit;
import lyon.mod.items.base_items.ItemBase;
import lyon.mod.utils.Reference;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.items.ItemStackHandler;

public class ItemIceBurstCanister extends ItemBase {

    public ItemIceBurstCanister(String name) {
        super(name);
        // The state property lets the model switch between 1 for a canister holding any shard and
        // 0 for an empty one.
        func_185043_a(new ResourceLocation("state"), new IItemPropertyGetter() {
            @Override
            public float func_185085_a(ItemStack stack, World worldIn, EntityLivingBase entityIn) {
                if (getShardCount(stack) > 0) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            }
        });
    }

    @Override
    public int getItemStackLimit(ItemStack stack) {

        // Empty canisters stack to 64, but one holding shards stays alone, since its contents live
        // in the stack's own capability.
        if (getShardCount(stack) > 0) {
            return 1;
        } else {
            return 64;
        }
    }


    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {

        // The GUI opens only on the server, only while sneaking and only for a held count of
        // exactly one, so it never edits a canister that shares its stack with others. The
        // player's position is truncated to ints for the call.
        if (!worldIn.field_72995_K && playerIn.func_70093_af() && playerIn.func_184586_b(handIn).func_190916_E() == 1) {
            playerIn.openGui(Main.instance, Reference.GUI_ICEBURST_CONTAINER, worldIn, (int) playerIn.field_70165_t, (int) playerIn.field_70163_u, (int) playerIn.field_70161_v);
        }

        return super.func_77659_a(worldIn, playerIn, handIn);
    }

    public static ItemStackHandler getHandler(ItemStack stack) {
        // Returns null when the stack lacks the capability, and every helper below checks for that
        // and then does nothing or returns an empty result.
        if (stack.hasCapability(IceburstCanisterProvider.ICEBURST_CANISTER_CAP, null)) {
            IIceburstCanister cap = stack.getCapability(IceburstCanisterProvider.ICEBURST_CANISTER_CAP, null);
            return cap.getStackHandler();
        }
        return null;
    }

    /**
     * Counts slots holding a shard rather than summing stack sizes, so shards in slots 0 and 3
     * give 2 whatever their counts.
     */
    public static int getShardCount(ItemStack stack) {
        ItemStackHandler handler = getHandler(stack);
        if (handler != null) {
            int count = 0;
            for (int i = 0; i < handler.getSlots(); i++) {
                if (handler.getStackInSlot(i).func_77973_b() == ItemInit.ICEBURST_SHARD) {
                    count++;
                }
            }
            return count;
        }
        return 0;
    }

    public static ItemStack getShardInSlot(int slot, ItemStack stack) {
        ItemStackHandler handler = getHandler(stack);
        if (handler != null) {
            return handler.getStackInSlot(slot);
        }
        return ItemStack.field_190927_a;
    }

    /**
     * A new shard goes straight into the slot of the canister stack.
     */
    public static void setShardInSlot(int slot, ItemStack stack) {
        ItemStackHandler handler = getHandler(stack);
        if (handler != null) {
            // Any stack already in the slot is replaced by a single fresh shard.
            handler.setStackInSlot(slot, new ItemStack(ItemInit.ICEBURST_SHARD));
        }
    }

    public static void removeLastShard(ItemStack stack) {
        ItemStackHandler handler = getHandler(stack);
        if (handler != null) {
            // Scanning from the highest slot down clears the shard in the last filled slot, so
            // with shards in slots 1 and 4, slot 4 is emptied; with no shards nothing changes.
            for (int i = handler.getSlots() - 1; i >= 0; i--) {
                if (handler.getStackInSlot(i).func_77973_b() == ItemInit.ICEBURST_SHARD) {
                    handler.setStackInSlot(i, ItemStack.field_190927_a);

                    return;
                }
            }
        }
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Returns false for the same item in the same slot, so changes to the shards do not replay
        // the equip animation.
        return !(oldStack.func_77973_b() == newStack.func_77973_b() && !slotChanged);
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {

        // Each stack gets its own provider, filled from the tag passed in at creation.
        IceburstCanisterProvider provider = new IceburstCanisterProvider();

        provider.deserializeNBT(nbt);

        return provider;
    }

    @Override
    public NBTTagCompound getNBTShareTag(ItemStack stack) {
        NBTTagCompound nbt = new NBTTagCompound();
        if (stack.func_77942_o()) {
            // The stack's existing tag is used when present, and the serialized shard handler is
            // added to it under CAP.
            nbt = stack.func_77978_p();
        }
        nbt.func_74782_a("CAP", new IceburstCanisterStorage().writeNBT(IceburstCanisterProvider.ICEBURST_CANISTER_CAP, stack.getCapability(IceburstCanisterProvider.ICEBURST_CANISTER_CAP, null), null));
        return nbt;
    }

    @Override
    public void readNBTShareTag(ItemStack stack, NBTTagCompound nbt) {
        super.readNBTShareTag(stack, nbt);

        if (nbt != null) {
            // The CAP entry written by getNBTShareTag is fed back into this stack's capability
            // after the parent has applied the tag.
            new IceburstCanisterStorage().readNBT(IceburstCanisterProvider.ICEBURST_CANISTER_CAP, stack.getCapability(IceburstCanisterProvider.ICEBURST_CANISTER_CAP, null), null, nbt.func_74781_a("CAP"));
        }
    }

    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {

        Style style = new Style().func_150238_a(TextFormatting.YELLOW);
        if (GuiScreen.func_146272_n()) {
            tooltip.add(new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74311_E.getDisplayName()).func_150255_a(style).func_150254_d()
                    + new TextComponentString(" + ").func_150255_a(style).func_150254_d()
                    + new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74313_G.getDisplayName()).func_150255_a(style).func_150254_d()
                    + new TextComponentTranslation("tooltip.iceburst_canister_text_1.name", 0).func_150255_a(style).func_150254_d());
        } else {
            tooltip.add(new TextComponentTranslation("tooltip.extend_controls.name", 0).func_150255_a(style).func_150254_d());
        }

        style = new Style().func_150238_a(TextFormatting.RED);
        if (GuiScreen.func_146271_m()) {
            // The fill line shows the shard count against a fixed 10, so 3 filled slots read 3/10.
            int shardCount = getShardCount(stack);
            tooltip.add(new TextComponentTranslation("tooltip.iceburst_canister_text_2.name").func_150255_a(style).func_150254_d()
                    + new TextComponentString(": ").func_150255_a(style).func_150254_d()
                    + new TextComponentString(shardCount + "/10").func_150255_a(style).func_150254_d());

        } else {
            tooltip.add(new TextComponentTranslation("tooltip.extend_info.name", 0).func_150255_a(style).func_150254_d());
        }
    }
}
