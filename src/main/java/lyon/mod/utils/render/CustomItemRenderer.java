/*
 * Replaces the held-item renderer so each hand can lower and raise on its own and translucent
 * block items draw with a GlStateManager flag turned off. The tick update reads and writes the
 * parent's private progress and stack fields through Field handles looked up once in the
 * constructor. If one lookup throws, that handle and every later one stay null, and later calls
 * only print the resulting exception. onTick counts ticks since each hand last swung, and under
 * dual wielding the update turns those counts into a separate strength per hand.
 * getInterpolatedEquippingProgress blends the previous and current progress for one frame.
 */
package lyon.mod.utils.render;

import java.lang.reflect.Field;
import java.util.Objects;

import lyon.mod.odm_gear.handlers.DualWieldingHandler;
import lyon.mod.utils.interfaces.INotTranslucent;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class CustomItemRenderer extends ItemRenderer {
    /*
     * Custom item renderer to support dual wielding and translucent rendering.
     *
     * Sometimes the item contained in itemStackMainHand is not the same the player is actually holding in his main hand.
     *
     * The private fields of ItemRenderer are accessed through reflection.
     */

    private Minecraft mc = Minecraft.func_71410_x();

    /**
     * Renderer taken from mcIn.func_175599_af(). Both the translucency test and the draw in
     * func_187462_a go through it.
     */
    private RenderItem itemRenderer;

    /**
     * Handles to the parent's private fields. Every get and set passes this as the target, so they
     * change the inherited state itself, not a separate copy.
     */
    private Field equippedProgressMainHandCopy;
    private Field prevEquippedProgressMainHandCopy;
    private Field equippedProgressOffHandCopy;
    private Field prevEquippedProgressOffHandCopy;
    private Field itemStackMainHandCopy;
    private Field itemStackOffHandCopy;

    /**
     * Ticks since the client player last swung each hand, maintained by onTick. Both start at 0.
     */
    private int lastMainAttack;
    private int lastOffAttack;

    public CustomItemRenderer(Minecraft mcIn) {
        super(mcIn);

        itemRenderer = mcIn.func_175599_af();

        initFields();
    }

    private void initFields() {
        try {
            // Each lookup passes two candidate names for the same field. setAccessible is required
            // because the targets are private.
            this.equippedProgressMainHandCopy = RenderReflectionHandler.getField(CustomItemRenderer.class, new String[]{"equippedProgressMainHand", "field_187469_f"});
            equippedProgressMainHandCopy.setAccessible(true);
            this.prevEquippedProgressMainHandCopy = RenderReflectionHandler.getField(CustomItemRenderer.class, new String[]{"prevEquippedProgressMainHand", "field_187470_g"});
            prevEquippedProgressMainHandCopy.setAccessible(true);
            this.equippedProgressOffHandCopy = RenderReflectionHandler.getField(CustomItemRenderer.class, new String[]{"equippedProgressOffHand", "field_187471_h"});
            equippedProgressOffHandCopy.setAccessible(true);
            this.prevEquippedProgressOffHandCopy = RenderReflectionHandler.getField(CustomItemRenderer.class, new String[]{"prevEquippedProgressOffHand", "field_187472_i"});
            prevEquippedProgressOffHandCopy.setAccessible(true);
            this.itemStackMainHandCopy = RenderReflectionHandler.getField(CustomItemRenderer.class, new String[]{"itemStackMainHand", "field_187467_d"});
            itemStackMainHandCopy.setAccessible(true);
            this.itemStackOffHandCopy = RenderReflectionHandler.getField(CustomItemRenderer.class, new String[]{"itemStackOffHand", "field_187468_e"});
            itemStackOffHandCopy.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once per tick. The current progress is copied into the previous fields first, so the
     * interpolation spans one tick of change.
     */
    public void func_78441_a() {
        try {
            prevEquippedProgressMainHandCopy.set(this, equippedProgressMainHandCopy.get(this));
            prevEquippedProgressOffHandCopy.set(this, equippedProgressOffHandCopy.get(this));
            EntityPlayerSP player = this.mc.field_71439_g;
            ItemStack mainHandStack = player.func_184614_ca();
            ItemStack offHandStack = player.func_184592_cb();

            // While player.func_184838_M() is true, both hands sink by 0.4 per tick, clamped at 0.
            // From 1.0 they go 0.6, 0.2, 0.0.
            if (player.func_184838_M()) {
                equippedProgressMainHandCopy.setFloat(this, MathHelper.func_76131_a(equippedProgressMainHandCopy.getFloat(this) - 0.4F, 0.0F, 1.0F));
                equippedProgressOffHandCopy.setFloat(this, MathHelper.func_76131_a(equippedProgressOffHandCopy.getFloat(this) - 0.4F, 0.0F, 1.0F));
            } else {
                float attackStrength = player.func_184825_o(1.0F);
                // Per-hand strength from the swing counters. With lastMainAttack at 4 and a
                // divisor of 10, (4 + 1) / 10 gives 0.5, and the clamp caps the value at 1 once
                // enough ticks pass.
                float mainAttackStrength = MathHelper.func_76131_a((float) (lastMainAttack + 1) / player.func_184818_cX(), 0.0F, 1.0F);
                float offAttackStrength = MathHelper.func_76131_a((float) (lastOffAttack + 1) / player.func_184818_cX(), 0.0F, 1.0F);
                // Forge decides whether the stack change should animate; the off hand passes -1 as
                // its slot.
                boolean requipM = ForgeHooksClient.shouldCauseReequipAnimation((ItemStack) itemStackMainHandCopy.get(this), mainHandStack, player.field_71071_by.field_70461_c);
                boolean requipO = ForgeHooksClient.shouldCauseReequipAnimation((ItemStack) itemStackOffHandCopy.get(this), offHandStack, -1);

                // A change that should not animate is taken over at once, so the stored stack
                // matches the held one without lowering the hand.
                if (!requipM && !Objects.equals(itemStackMainHandCopy.get(this), mainHandStack)) {
                    itemStackMainHandCopy.set(this, mainHandStack);
                }

                if (!requipO && !Objects.equals(itemStackOffHandCopy.get(this), offHandStack)) {
                    itemStackOffHandCopy.set(this, offHandStack);
                }

                // Without dual wielding, the main hand targets the shared strength cubed and the
                // off hand targets 1. With dual wielding, each hand targets its own strength
                // cubed, so 0.5 gives 0.125. A hand due to re-equip targets 0. Each step is
                // clamped to 0.4, so from 0.2 toward 1.0 progress moves to 0.6.
                if (!DualWieldingHandler.isDualWieldingActivated(player)) {
                    equippedProgressMainHandCopy.setFloat(this, equippedProgressMainHandCopy.getFloat(this) + MathHelper.func_76131_a((!requipM ? attackStrength * attackStrength * attackStrength : 0.0F) - equippedProgressMainHandCopy.getFloat(this), -0.4F, 0.4F));
                    equippedProgressOffHandCopy.setFloat(this, equippedProgressOffHandCopy.getFloat(this) + MathHelper.func_76131_a((float) (!requipO ? 1 : 0) - equippedProgressOffHandCopy.getFloat(this), -0.4F, 0.4F));
                } else {
                    equippedProgressMainHandCopy.setFloat(this, equippedProgressMainHandCopy.getFloat(this) + MathHelper.func_76131_a((!requipM ? mainAttackStrength * mainAttackStrength * mainAttackStrength : 0.0F) - equippedProgressMainHandCopy.getFloat(this), -0.4F, 0.4F));
                    equippedProgressOffHandCopy.setFloat(this, equippedProgressOffHandCopy.getFloat(this) + MathHelper.func_76131_a((!requipO ? offAttackStrength * offAttackStrength * offAttackStrength : 0.0F) - equippedProgressOffHandCopy.getFloat(this), -0.4F, 0.4F));
                }
            }

            // A stack that does animate is only swapped in once the hand is almost fully down,
            // below 0.1, so the drawn item lags behind the held one while the hand lowers.
            if (equippedProgressMainHandCopy.getFloat(this) < 0.1F) {
                itemStackMainHandCopy.set(this, mainHandStack);
            }

            if (equippedProgressOffHandCopy.getFloat(this) < 0.1F) {
                itemStackOffHandCopy.set(this, offHandStack);
            }
        } catch (Exception e) {
            // Any reflection failure, including a null handle, ends this tick's update at that
            // point and is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void func_187462_a(EntityLivingBase entitylivingbaseIn, ItemStack heldStack, ItemCameraTransforms.TransformType transform, boolean leftHanded) {
        if (!heldStack.func_190926_b()) {
            Item item = heldStack.func_77973_b();
            Block block = Block.func_149634_a(item);
            GlStateManager.func_179094_E();

            // Custom render code...
            boolean translucent = itemRenderer.func_175050_a(heldStack) && block.func_180664_k() == BlockRenderLayer.TRANSLUCENT && !(heldStack.func_77973_b() instanceof INotTranslucent);

            // The flag is set to false only for translucent stacks and set back to true right
            // after the draw, so later draws start from true.
            if (translucent) {
                GlStateManager.func_179132_a(false);
            }

            itemRenderer.func_184392_a(heldStack, entitylivingbaseIn, transform, leftHanded);

            if (translucent) {
                GlStateManager.func_179132_a(true);
            }

            GlStateManager.func_179121_F();
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onTick(TickEvent.PlayerTickEvent event) {
        // The counters go up every tick of the client's own player and reset to 0 on the tick a
        // swing with that hand is in progress, so they count ticks since the last swing per hand.
        // Other players and the server's players do not count.
        if (event.phase == TickEvent.Phase.END && event.player == Minecraft.func_71410_x().field_71439_g) {
            lastMainAttack++;
            lastOffAttack++;

            if (Minecraft.func_71410_x().field_71439_g != null) {
                if (Minecraft.func_71410_x().field_71439_g.field_82175_bq) {
                    // The swinging hand decides which counter resets; the other hand keeps
                    // counting.
                    if (Minecraft.func_71410_x().field_71439_g.field_184622_au == EnumHand.MAIN_HAND) {
                        lastMainAttack = 0;
                    }

                    if (Minecraft.func_71410_x().field_71439_g.field_184622_au == EnumHand.OFF_HAND) {
                        lastOffAttack = 0;
                    }
                }
            }
        }
    }

    public float getInterpolatedEquippingProgress(EnumHand hand, float partialTicks) {
        try {
            if (hand == EnumHand.MAIN_HAND) {
                // Linear blend by partialTicks, then inverted. For example, previous 0.6, current
                // 1.0 and partialTicks 0.5 give 0.8, and the method returns 0.2.
                return 1.0F - (prevEquippedProgressMainHandCopy.getFloat(this) + (equippedProgressMainHandCopy.getFloat(this) - prevEquippedProgressMainHandCopy.getFloat(this)) * partialTicks);
            } else {
                return 1.0F - (prevEquippedProgressOffHandCopy.getFloat(this) + (equippedProgressOffHandCopy.getFloat(this) - prevEquippedProgressOffHandCopy.getFloat(this)) * partialTicks);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when reflection threw; callers then get 0.
        return 0.0F;
    }
}
