/*
 * Binds fifteen mod entity classes to their renderers, one
 * RenderingRegistry.registerEntityRenderingHandler call per class. Each factory is an anonymous
 * IRenderFactory that builds a new renderer from the RenderManager it is given. No renderer object
 * exists until Forge calls a factory. The method keeps no state.
 */
package lyon.mod.utils.render;

import lyon.mod.entity.armored_titan.EntityArmoredTitan;
import lyon.mod.entity.armored_titan.RenderArmoredTitan;
import lyon.mod.entity.attack_titan.EntityAttackTitan;
import lyon.mod.entity.attack_titan.RenderAttackTitan;
import lyon.mod.entity.beast_titan.EntityBeastTitan;
import lyon.mod.entity.beast_titan.RenderBeastTitan;
import lyon.mod.entity.bullet.EntityBullet;
import lyon.mod.entity.bullet.RenderBullet;
import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.cannon.RenderCannon;
import lyon.mod.entity.colossal_titan.EntityColossalTitan;
import lyon.mod.entity.colossal_titan.RenderColossalTitan;
import lyon.mod.entity.entity_part.EntityPart;
import lyon.mod.entity.entity_part.RenderEntityPart;
import lyon.mod.entity.female_titan.EntityFemaleTitan;
import lyon.mod.entity.female_titan.RenderFemaleTitan;
import lyon.mod.entity.flare.EntityFlare;
import lyon.mod.entity.flare.RenderFlare;
import lyon.mod.entity.grapeshot.EntityGrapeshot;
import lyon.mod.entity.grapeshot.RenderGrapeshot;
import lyon.mod.entity.high_explosive_shell.EntityHighExplosiveShell;
import lyon.mod.entity.high_explosive_shell.RenderHighExplosiveShell;
import lyon.mod.entity.hook.EntityHook;
import lyon.mod.entity.hook.RenderHook;
import lyon.mod.entity.lightning_bolt_orange.EntityLightningBoltOrange;
import lyon.mod.entity.lightning_bolt_orange.RenderLightningBoltOrange;
import lyon.mod.entity.mobile_cannon.EntityMobileCannon;
import lyon.mod.entity.mobile_cannon.RenderMobileCannon;
import lyon.mod.entity.smiling_titan.EntitySmilingTitan;
import lyon.mod.entity.smiling_titan.RenderSmilingTitan;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class EntityRenderRegistryHandler {
    //Registers all rendering classes here

    public static void registerEntityRenders() {

        // The factory's type argument matches the registered class, so createRenderFor may return
        // a renderer for that class or any supertype.
        RenderingRegistry.registerEntityRenderingHandler(EntityLightningBoltOrange.class, new IRenderFactory<EntityLightningBoltOrange>() {
            @Override
            public Render<? super EntityLightningBoltOrange> createRenderFor(RenderManager manager) {
                // A fresh renderer is built on every call, bound to the manager passed in, so
                // renderers are never shared between managers.
                return new RenderLightningBoltOrange(manager);
            }
        });

        RenderingRegistry.registerEntityRenderingHandler(EntityFlare.class, new IRenderFactory<EntityFlare>() {
            @Override
            public Render<? super EntityFlare> createRenderFor(RenderManager manager) {
                return new RenderFlare(manager);
            }
        });

        RenderingRegistry.registerEntityRenderingHandler(EntityArmoredTitan.class, new IRenderFactory<EntityArmoredTitan>() {
            @Override
            public Render<? super EntityArmoredTitan> createRenderFor(RenderManager manager) {
                return new RenderArmoredTitan(manager);
            }
        });

        // Part entities get their own renderer entry, like any other registered entity class.
        RenderingRegistry.registerEntityRenderingHandler(EntityPart.class, new IRenderFactory<EntityPart>() {
            @Override
            public Render<? super EntityPart> createRenderFor(RenderManager manager) {
                return new RenderEntityPart(manager);
            }
        });

        // Cannon and mobile cannon are distinct classes, so each needs its own registration and
        // renderer. The logout handler likewise tests both classes.
        RenderingRegistry.registerEntityRenderingHandler(EntityCannon.class, new IRenderFactory<EntityCannon>() {
            @Override
            public Render<? super EntityCannon> createRenderFor(RenderManager manager) {
                return new RenderCannon(manager);
            }
        });

        RenderingRegistry.registerEntityRenderingHandler(EntityHighExplosiveShell.class, new IRenderFactory<EntityHighExplosiveShell>() {
            @Override
            public Render<? super EntityHighExplosiveShell> createRenderFor(RenderManager manager) {
                return new RenderHighExplosiveShell(manager);
            }
        });

        RenderingRegistry.registerEntityRenderingHandler(EntityGrapeshot.class, new IRenderFactory<EntityGrapeshot>() {
            @Override
            public Render<? super EntityGrapeshot> createRenderFor(RenderManager manager) {
                return new RenderGrapeshot(manager);
            }
        });

        // Separate from EntityCannon above; a renderer registered for one class does not cover the
        // other.
        RenderingRegistry.registerEntityRenderingHandler(EntityMobileCannon.class, new IRenderFactory<EntityMobileCannon>() {
            @Override
            public Render<? super EntityMobileCannon> createRenderFor(RenderManager manager) {
                return new RenderMobileCannon(manager);
            }
        });

        RenderingRegistry.registerEntityRenderingHandler(EntityBullet.class, new IRenderFactory<EntityBullet>() {
            @Override
            public Render<? super EntityBullet> createRenderFor(RenderManager manager) {
                return new RenderBullet(manager);
            }
        });

        RenderingRegistry.registerEntityRenderingHandler(EntityColossalTitan.class, new IRenderFactory<EntityColossalTitan>() {
            @Override
            public Render<? super EntityColossalTitan> createRenderFor(RenderManager manager) {
                return new RenderColossalTitan(manager);
            }
        });

        RenderingRegistry.registerEntityRenderingHandler(EntityAttackTitan.class, new IRenderFactory<EntityAttackTitan>() {
            @Override
            public Render<? super EntityAttackTitan> createRenderFor(RenderManager manager) {
                return new RenderAttackTitan(manager);
            }
        });

        // Hooks are registered the same way as the titans and projectiles, with a factory that
        // builds their own renderer.
        RenderingRegistry.registerEntityRenderingHandler(EntityHook.class, new IRenderFactory<EntityHook>() {
            @Override
            public Render<? super EntityHook> createRenderFor(RenderManager manager) {
                return new RenderHook(manager);
            }
        });

        RenderingRegistry.registerEntityRenderingHandler(EntitySmilingTitan.class, new IRenderFactory<EntitySmilingTitan>() {
            @Override
            public Render<? super EntitySmilingTitan> createRenderFor(RenderManager manager) {
                return new RenderSmilingTitan(manager);
            }
        });

        RenderingRegistry.registerEntityRenderingHandler(EntityBeastTitan.class, new IRenderFactory<EntityBeastTitan>() {
            @Override
            public Render<? super EntityBeastTitan> createRenderFor(RenderManager manager) {
                return new RenderBeastTitan(manager);
            }
        });

        // The last of the fifteen registrations. A new entity class needs its own call here, or
        // the registry has no renderer for it.
        RenderingRegistry.registerEntityRenderingHandler(EntityFemaleTitan.class, new IRenderFactory<EntityFemaleTitan>() {
            @Override
            public Render<? super EntityFemaleTitan> createRenderFor(RenderManager manager) {
                return new RenderFemaleTitan(manager);
            }
        });
    }
}
