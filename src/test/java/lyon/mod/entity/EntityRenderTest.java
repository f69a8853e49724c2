/*
 * Spawns one instance of every registered entity type through its world-only constructor and lets
 * the client receive them. It then checks that the render manager gives each client copy a
 * renderer whose simple name is the entity's name with a leading "Entity" replaced by "Render". It
 * also checks that the first sub-part of any entity that has parts uses the part renderer. A
 * second test reads a hook's model through reflection after a frame and compares the model's
 * rotations with the hook's spawn angles.
 */
package lyon.mod.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import lyon.mod.GameTestBase;
import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.entity_part.RenderEntityPart;
import lyon.mod.entity.hook.EntityHook;
import lyon.mod.entity.hook.ModelHook;
import lyon.mod.entity.hook.RenderHook;
import lyon.mod.utils.interfaces.IEntityMultiPart;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;

public class EntityRenderTest extends GameTestBase
{
	@Test
	public void everyRegisteredEntityRendersThroughItsOwnRenderer() throws Exception
	{
		List<Entity> spawned = new ArrayList<>();
		double x = 3.5D;
		double titanX = 3.5D;
		for (EntityEntry entry : ForgeRegistries.ENTITIES.getValues())
		{
			// Every registered type must have a public constructor that takes only the world, or
			// this call throws and the test fails.
			Entity entity = entry.getEntityClass().getConstructor(World.class).newInstance(world);
			// Titans stand in a row of their own, cannons on the ground, the rest in the air.
			if (entity instanceof IEntityMultiPart)
			{
				// The positions are pre-incremented: multi-part entities go at x 23.5, 43.5, … and
				// the others at 6.5, 9.5, …, so the two rows never share a spot.
				entity.func_70012_b(titanX += 20.0D, 4.0D, 40.5D, 30.0F, 0.0F);
			}
			else
			{
				entity.func_70012_b(x += 3.0D, entity instanceof EntityCannon ? 4.0D : 10.0D, 6.5D, 30.0F, 20.0F);
			}
			world.func_72838_d(entity);
			spawned.add(entity);
		}
		tick(1);
		RenderManager manager = mc.func_175598_ae();
		for (Entity entity : spawned)
		{
			Entity copy = mc.field_71441_e.func_73045_a(entity.func_145782_y());
			assertNotNull(copy, entity.getClass().getSimpleName());
			Render<Entity> render = manager.func_78713_a(copy);
			// For example, EntityCannon must map to RenderCannon. A class name that does not start
			// with "Entity" is compared unchanged.
			assertEquals(entity.getClass().getSimpleName().replaceFirst("^Entity", "Render"), render.getClass().getSimpleName());
			if (copy.func_70021_al() != null)
			{
				assertEquals(RenderEntityPart.class, manager.func_78713_a(copy.func_70021_al()[0]).getClass());
			}
		}
		// A full frame is drawn last, so a renderer that throws while drawing also fails the test.
		mc.renderFrame(0.5F);
	}

	@Test
	public void hookModelTakesTheHooksAngles() throws Exception
	{
		EntityHook hook = new EntityHook(world, 2.5D, 10.0D, 2.5D, 40.0F, -15.0F);
		world.func_72838_d(hook);
		tick(1);
		Entity copy = mc.field_71441_e.func_73045_a(hook.func_145782_y());
		mc.renderFrame(0.5F);
		Field field = RenderHook.class.getDeclaredField("model");
		field.setAccessible(true);
		ModelHook model = (ModelHook) field.get(mc.func_175598_ae().func_78713_a(copy));
		// Yaw 40 appears in the model as 40° in radians, while pitch −15 appears as +15°, so the
		// model's x rotation is the negated pitch.
		assertEquals((float) Math.toRadians(40.0D), model.hook.field_78796_g, 1e-5);
		assertEquals((float) Math.toRadians(15.0D), model.hook.field_78795_f, 1e-5);
	}
}
