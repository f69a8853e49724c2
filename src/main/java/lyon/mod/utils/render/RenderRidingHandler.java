/*
 * Hides and redraws parts of a player's ModelPlayer while the player rides an EntityCannon or
 * EntityMobileCannon, driven by RenderPlayerEvent callbacks. On the Pre event, cancelRender sets
 * field_78807_k on five parts and turns off the armor and held-item layers. On the Post event,
 * applyValues poses those parts from the interpolated cannon yaw, body yaw and velFactor, and
 * render clears the flag on three of them and draws them. render draws whatever angles the model
 * already holds, so applyValues must run before it in the same Post event for the current pose to
 * show. The three event methods share one gate built on the static specialEntitys array.
 */
package lyon.mod.utils.render;

import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.mobile_cannon.EntityMobileCannon;
import lyon.mod.utils.Utils;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class RenderRidingHandler {
    /**
     * Matched against the runtime class of the ridden entity, so only these exact classes pass the
     * gates. A class added here also needs its own branch in each event method, or cancelRender
     * will still turn off armor while no pose or part handling runs.
     */
    private static final Class[] specialEntitys = new Class[]{EntityCannon.class, EntityMobileCannon.class};

    // Hides the model parts of players riding a cannon before the normal player render.
    @SideOnly(Side.CLIENT)
    public static void cancelRender(RenderPlayerEvent.Pre event) {
        if (event.getEntity() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntity();
            SpecialLayerHeldItem itemLayer = RenderReflectionHandler.getSpecialLayerHeldItem(player);
            SpecialLayerBipedArmor armorLayer = RenderReflectionHandler.getSpecialLayerBipedArmor(player);
            // Short-circuit order matters: itemLayer is checked first, and func_184187_bx() is
            // only called once func_184218_aH() is true.
            if (itemLayer != null && player.func_184218_aH() && Utils.contains(specialEntitys, player.func_184187_bx().getClass())) {
                // Armor is turned off for every rider that passes the gate, whichever cannon type
                // it is.
                armorLayer.shouldRender(false);
                if (player.func_184187_bx() instanceof EntityCannon) {
                    // Both branches make the same call, so the two cannon types hide exactly the
                    // same parts.
                    cancelEntityCannonRidingRender(event.getRenderer().func_177087_b(), player);
                } else if (player.func_184187_bx() instanceof EntityMobileCannon) {
                    cancelEntityCannonRidingRender(event.getRenderer().func_177087_b(), player);
                }
            }
        }
    }

    /**
     * Sets part angles and offsets for the current frame and draws nothing, leaving the drawing to
     * render.
     */
    @SideOnly(Side.CLIENT)
    public static void applyValues(RenderPlayerEvent.Post event) {
        EntityPlayer player = (EntityPlayer) event.getEntity();
        SpecialLayerHeldItem itemLayer = RenderReflectionHandler.getSpecialLayerHeldItem(player);
        if (itemLayer != null && player.func_184218_aH() && Utils.contains(specialEntitys, player.func_184187_bx().getClass())) {
            // The mobile branch is tested first, so an EntityMobileCannon that is also an
            // EntityCannon still reaches its own method.
            if (player.func_184187_bx() instanceof EntityMobileCannon) {
                applyValuesEntityMobileCannonRiding(event.getRenderer().func_177087_b(), event.getRenderer(), player, (EntityMobileCannon) player.func_184187_bx(), event.getPartialRenderTick());
            } else if (player.func_184187_bx() instanceof EntityCannon) {
                applyValuesEntityCannonRiding(event.getRenderer().func_177087_b(), event.getRenderer(), player, (EntityCannon) player.func_184187_bx(), event.getPartialRenderTick());
            }
        }
    }

    /**
     * Post-event draw step that uses the same gate as cancelRender, so it acts only on riders
     * whose parts were flagged in the Pre event; both branches make the same call.
     */
    public static void render(RenderPlayerEvent.Post event) {
        if (event.getEntity() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntity();
            SpecialLayerHeldItem itemLayer = RenderReflectionHandler.getSpecialLayerHeldItem(player);
            if (itemLayer != null && player.func_184218_aH() && Utils.contains(specialEntitys, player.func_184187_bx().getClass())) {
                if (player.func_184187_bx() instanceof EntityCannon) {
                    renderEntityCannonRiding(event.getRenderer().func_177087_b(), event.getRenderer(), player, event.getPartialRenderTick());
                } else if (player.func_184187_bx() instanceof EntityMobileCannon) {
                    renderEntityCannonRiding(event.getRenderer().func_177087_b(), event.getRenderer(), player, event.getPartialRenderTick());
                }
            }
        }
    }

    /**
     * Flags five parts and turns off both held-item sides. render later clears the flag only on
     * field_78115_e, field_178721_j and field_178722_k, so field_178723_h and field_178724_i stay
     * flagged through the Post draw.
     */
    public static void cancelEntityCannonRidingRender(ModelPlayer model, EntityPlayer player){
        // Fetched again and used without a null check, so callers must already have checked it, as
        // cancelRender does.
        SpecialLayerHeldItem itemLayer = RenderReflectionHandler.getSpecialLayerHeldItem(player);
        model.field_78115_e.field_78807_k = true;
        model.field_178721_j.field_78807_k = true;
        model.field_178722_k.field_78807_k = true;
        model.field_178723_h.field_78807_k = true;
        model.field_178724_i.field_78807_k = true;

        itemLayer.shouldRenderRightItem(false);
        itemLayer.shouldRenderLeftItem(false);
    }


    /**
     * Places four parts on circles of radius 5 and 2 at angle yawOffset, and turns each of them,
     * and the body part, by that same angle, so the pose follows the cannon rather than the body's
     * own yaw.
     */
    public static void applyValuesEntityCannonRiding(ModelPlayer model, RenderPlayer renderPlayer, EntityPlayer player, EntityCannon cannon, float partialTicks) {
        // Each value is paired with its prev-named field and blended by partialTicks, the fraction
        // of the tick taken from the event, so the pose moves smoothly between ticks.
        float interpolatedCannonYaw = Utils.interpolateAngle(cannon.field_70177_z, cannon.field_70126_B, partialTicks);
        float interpolatedRenderYawOffset = Utils.interpolateAngle(player.field_70761_aq, player.field_70760_ar, partialTicks);
        float interpolatedVelFactor = Utils.interpolate(cannon.velFactor, cannon.prevVelFactor, partialTicks);
        // Angle of the cannon relative to the body, negated. Example: cannon yaw 100, body yaw 30,
        // difference 70, so yawOffset is -70 and the body turns by +1.222 rad.
        float yawOffset = (float) -Utils.modulo(interpolatedCannonYaw - interpolatedRenderYawOffset, 360.0);

        model.field_78115_e.field_78796_g = (float) -Math.toRadians(yawOffset);
        // This part sits on a circle of radius 5, and its partner below sits opposite. With
        // yawOffset -70 this gives x = -1.71 and z = 4.70; the partner gets 1.71 and -4.70.
        model.field_178723_h.field_78800_c = -MathHelper.func_76134_b((float) Math.toRadians(yawOffset)) * 5.0F;
        model.field_178723_h.field_78798_e = -MathHelper.func_76126_a((float) Math.toRadians(yawOffset)) * 5.0F;
        // Assigned fresh on each call before the += below, so the sway adds to a fixed -0.785 rad
        // base instead of building up across frames.
        model.field_178723_h.field_78795_f = (float) Math.toRadians(-45);
        model.field_178723_h.field_78796_g = (float) -Math.toRadians(yawOffset);
        // Idle sway of 0.05 rad on two periods: about 94 ticks here (0.067 per tick) and about 70
        // ticks on the next line (0.09), which adds to the existing field_78808_h rather than
        // replacing it. The partner subtracts the same terms, so the pair moves in mirror.
        model.field_178723_h.field_78795_f += MathHelper.func_76126_a(((float) player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
        model.field_178723_h.field_78808_h += MathHelper.func_76134_b(((float) player.field_70173_aa + partialTicks) * 0.09F) * 0.05F + 0.05F;

        model.field_178724_i.field_78800_c = MathHelper.func_76134_b((float) Math.toRadians(yawOffset)) * 5.0F;
        model.field_178724_i.field_78798_e = MathHelper.func_76126_a((float) Math.toRadians(yawOffset)) * 5.0F;
        model.field_178724_i.field_78795_f = (float) Math.toRadians(-45);
        model.field_178724_i.field_78796_g = (float) -Math.toRadians(yawOffset);
        model.field_178724_i.field_78795_f -= MathHelper.func_76126_a(((float) player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
        model.field_178724_i.field_78808_h -= MathHelper.func_76134_b(((float) player.field_70173_aa + partialTicks) * 0.09F) * 0.05F + 0.05F;

        // This part sits on a radius-2 circle at the same angle as field_178723_h. With yawOffset
        // -70, x = -0.68 and z = 1.88, and field_178722_k gets 0.68 and -1.88.
        model.field_178721_j.field_78800_c = -MathHelper.func_76134_b((float) Math.toRadians(yawOffset)) * 2.0F;
        model.field_178721_j.field_78798_e = -MathHelper.func_76126_a((float) Math.toRadians(yawOffset)) * 2.0F;

        // Reset to zero on each call, so for an EntityCannon only field_78808_h animates this
        // part.
        model.field_178721_j.field_78795_f = (float) Math.toRadians(0);
        model.field_178721_j.field_78796_g = (float) -Math.toRadians(yawOffset);
        // (sin + 1) * 15 runs from 0 to 30 degrees, repeating about every 15.7 ticks (0.4 per
        // tick). It is scaled by interpolatedVelFactor, so a zero factor holds the leg still; at
        // factor 1 the peak is 0.524 rad. The other leg uses the opposite sign.
        model.field_178721_j.field_78808_h = (float) Math.toRadians((Math.sin(((float) player.field_70173_aa + partialTicks) * 0.4F) + 1) * 15) * interpolatedVelFactor;

        model.field_178722_k.field_78800_c = (MathHelper.func_76134_b((float) Math.toRadians(yawOffset)) * 2.0F);
        model.field_178722_k.field_78798_e = (MathHelper.func_76126_a((float) Math.toRadians(yawOffset)) * 2.0F);

        model.field_178722_k.field_78795_f = (float) Math.toRadians(0);
        model.field_178722_k.field_78796_g = (float) -Math.toRadians(yawOffset);
        model.field_178722_k.field_78808_h = (float) -Math.toRadians((Math.sin(((float) player.field_70173_aa + partialTicks) * 0.4F) + 1) * 15) * interpolatedVelFactor;

    }

    /**
     * Gives the same body and radius-5 pose as applyValuesEntityCannonRiding; only the two
     * radius-2 parts differ, choosing their motion from cannon.isMoving.
     */
    public static void applyValuesEntityMobileCannonRiding(ModelPlayer model, RenderPlayer renderPlayer, EntityPlayer player, EntityMobileCannon cannon, float partialTicks) {
        float interpolatedCannonYaw = Utils.interpolateAngle(cannon.field_70177_z, cannon.field_70126_B, partialTicks);
        float interpolatedRenderYawOffset = Utils.interpolateAngle(player.field_70761_aq, player.field_70760_ar, partialTicks);
        float interpolatedVelFactor = Utils.interpolate(cannon.velFactor, cannon.prevVelFactor, partialTicks);
        float yawOffset = (float) -Utils.modulo(interpolatedCannonYaw - interpolatedRenderYawOffset, 360.0);

        model.field_78115_e.field_78796_g = (float) -Math.toRadians(yawOffset);
        model.field_178723_h.field_78800_c = -MathHelper.func_76134_b((float) Math.toRadians(yawOffset)) * 5.0F;
        model.field_178723_h.field_78798_e = -MathHelper.func_76126_a((float) Math.toRadians(yawOffset)) * 5.0F;
        model.field_178723_h.field_78795_f = (float) Math.toRadians(-45);
        model.field_178723_h.field_78796_g = (float) -Math.toRadians(yawOffset);
        model.field_178723_h.field_78795_f += MathHelper.func_76126_a(((float) player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
        model.field_178723_h.field_78808_h += MathHelper.func_76134_b(((float) player.field_70173_aa + partialTicks) * 0.09F) * 0.05F + 0.05F;

        model.field_178724_i.field_78800_c = MathHelper.func_76134_b((float) Math.toRadians(yawOffset)) * 5.0F;
        model.field_178724_i.field_78798_e = MathHelper.func_76126_a((float) Math.toRadians(yawOffset)) * 5.0F;
        model.field_178724_i.field_78795_f = (float) Math.toRadians(-45);
        model.field_178724_i.field_78796_g = (float) -Math.toRadians(yawOffset);
        model.field_178724_i.field_78795_f -= MathHelper.func_76126_a(((float) player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
        model.field_178724_i.field_78808_h -= MathHelper.func_76134_b(((float) player.field_70173_aa + partialTicks) * 0.09F) * 0.05F + 0.05F;

        model.field_178721_j.field_78800_c = -MathHelper.func_76134_b((float) Math.toRadians(yawOffset)) * 2.0F;
        model.field_178721_j.field_78798_e = -MathHelper.func_76126_a((float) Math.toRadians(yawOffset)) * 2.0F;

        // Legs swing while moving, otherwise they sway sideways
        if (cannon.isMoving) {
            // Swings field_78795_f by up to 12 degrees (0.209 rad at velFactor 1) with a period of
            // about 25.1 ticks at 0.25 per tick. At tick plus partial 6.28 the sine is 1, giving
            // 0.209 rad, or 0.105 rad at factor 0.5. field_178722_k takes the negated value.
            model.field_178721_j.field_78795_f = (float) Math.toRadians(Math.sin(((float) player.field_70173_aa + partialTicks) * 0.25F) * 12) * interpolatedVelFactor;
            model.field_178721_j.field_78796_g = (float) -Math.toRadians(yawOffset);
            model.field_178721_j.field_78808_h = (float) Math.toRadians(0);
        } else {
            // Each branch writes all three angles, so switching isMoving between frames leaves no
            // value from the other branch on the shared model.
            model.field_178721_j.field_78795_f = (float) Math.toRadians(0);
            model.field_178721_j.field_78796_g = (float) -Math.toRadians(yawOffset);
            model.field_178721_j.field_78808_h = (float) Math.toRadians((Math.sin(((float) player.field_70173_aa + partialTicks) * 0.4F) + 1) * 15) * interpolatedVelFactor;
        }

        model.field_178722_k.field_78800_c = (MathHelper.func_76134_b((float) Math.toRadians(yawOffset)) * 2.0F);
        model.field_178722_k.field_78798_e = (MathHelper.func_76126_a((float) Math.toRadians(yawOffset)) * 2.0F);
        if (cannon.isMoving) {
            model.field_178722_k.field_78795_f = (float) -Math.toRadians(Math.sin(((float) player.field_70173_aa + partialTicks) * 0.25F) * 12) * interpolatedVelFactor;
            model.field_178722_k.field_78796_g = (float) -Math.toRadians(yawOffset);
            model.field_178722_k.field_78808_h = (float) Math.toRadians(0);
        } else {
            model.field_178722_k.field_78795_f = (float) Math.toRadians(0);
            model.field_178722_k.field_78796_g = (float) -Math.toRadians(yawOffset);
            model.field_178722_k.field_78808_h = (float) -Math.toRadians((Math.sin(((float) player.field_70173_aa + partialTicks) * 0.4F) + 1) * 15) * interpolatedVelFactor;
        }
    }

    public static void renderEntityCannonRiding(ModelPlayer model, RenderPlayer renderPlayer, EntityPlayer player, float partialTicks) {
        // Clears the flags that cancelEntityCannonRidingRender set on these three parts only, so
        // that they draw in the calls below.
        model.field_78115_e.field_78807_k = false;
        model.field_178721_j.field_78807_k = false;
        model.field_178722_k.field_78807_k = false;


        // Runs before the three draw calls. The cast throws ClassCastException if the player is
        // not an AbstractClientPlayer.
        renderPlayer.func_110776_a(renderPlayer.func_110775_a((AbstractClientPlayer) player));
        // 0.0625F is 1/16, and the same scale is passed to all three parts.
        model.field_78115_e.func_78791_b(0.0625F);
        model.field_178721_j.func_78791_b(0.0625F);
        model.field_178722_k.func_78791_b(0.0625F);
    }

    public static boolean isSpecialRidingEntity(Entity entity) {
        if (Utils.contains(specialEntitys, entity)) {
            return true;
        } else {
            return false;
        }
    }


}
