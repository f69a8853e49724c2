/*
 * Tests of the mod's titans, looked up by name under the "aom" namespace of the entity registry.
 * They cover spawning on both sides with a head part that follows the body, head and body turning
 * in the rendered model, falling, loading without client classes, hits on the head part, damage,
 * death, and being drawn from far away. A test subclass records part hits instead of applying
 * them. A static event listener, once registered, adds each living entity whose rendering starts
 * to a shared list. Every spawn places the entity at y 4, z 0.5 with zero angles and ticks once so
 * the client copy exists.
 */
package lyon.mod.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import lyon.mod.GameTestBase;
import lyon.mod.entity.attack_titan.EntityAttackTitan;
import lyon.mod.entity.entity_part.EntityPart;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.Utils;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;

public class TitanTest extends GameTestBase
{
	/**
	 * Registry paths of the six titans; the tests place them at x offsets based on their index.
	 */
	private static final String[] TITANS = {"armored_titan", "attack_titan", "beast_titan", "colossal_titan", "female_titan", "smiling_titan"};
	/**
	 * Static because the listener that fills it is static. It is cleared before each frame that is
	 * measured.
	 */
	private static final List<Entity> drawn = new ArrayList<>();

	/** A titan that records the hits its parts hand on. */
	public static class RecordingTitan extends EntityAttackTitan
	{
		public final List<EntityPart> hits = new ArrayList<>();

		public RecordingTitan(World world)
		{
			super(world);
		}

		@Override
		public void attackEntityFromPart(EntityPart part, DamageSource source, float damage)
		{
			// Records the part and skips the parent's handling, so a titan of this type takes no
			// damage through its parts.
			hits.add(part);
		}
	}

	@SubscribeEvent
	public static void onRenderLiving(RenderLivingEvent.Pre<?> event)
	{
		// Receives events only after the class is registered on the event bus, which only the
		// range test does.
		drawn.add(event.getEntity());
	}

	private EntityLiving spawn(String name, double x) throws Exception
	{
		Class<? extends Entity> cls = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("aom", name)).getEntityClass();
		return spawn((EntityLiving) cls.getConstructor(World.class).newInstance(world), x);
	}

	private <T extends Entity> T spawn(T entity, double x)
	{
		entity.func_70012_b(x, 4.0D, 0.5D, 0.0F, 0.0F);
		world.func_72838_d(entity);
		tick(1);
		return entity;
	}

	private Entity client(Entity serverEntity)
	{
		return mc.field_71441_e.func_73045_a(serverEntity.func_145782_y());
	}

	@Test
	public void everyTitanSpawnsOnBothSidesWithAHeadThatFollowsIt() throws Exception
	{
		for (int i = 0; i < TITANS.length; i++)
		{
			// Titans stand one block apart, starting at x 10.5.
			EntityLiving titan = spawn(TITANS[i], 10.5D + i);
			EntityLiving copy = (EntityLiving) client(titan);
			assertSame(titan.getClass(), copy.getClass(), TITANS[i]);
			EntityPart head = (EntityPart) titan.func_70021_al()[0];
			EntityPart clientHead = (EntityPart) copy.func_70021_al()[0];
			assertTrue(world.field_72996_f.contains(head) && mc.field_71441_e.field_72996_f.contains(clientHead));
			assertEquals(head.func_145782_y(), clientHead.func_145782_y());

			// Moving the body to x 30.5 + i, y 6, z 3.5 and ticking twice checks that the head
			// part follows it exactly in x and z on both sides.
			titan.func_70107_b(30.5D + i, 6.0D, 3.5D);
			tick(2);
			for (EntityPart part : new EntityPart[] {head, clientHead})
			{
				assertEquals(30.5D + i, part.field_70165_t, 1e-6);
				// The titan falls from 6, so the head is checked against where its body is now.
				assertEquals((part == head ? titan : copy).field_70163_u + part.yOff, part.field_70163_u, 1e-6);
				assertEquals(3.5D, part.field_70161_v, 1e-6);
			}
			// The client head part's yaw must equal the client titan's head yaw.
			assertEquals(copy.field_70759_as, clientHead.field_70177_z, 1e-4, TITANS[i]);
		}
	}

	@Test
	public void titanTurnsItsHeadToTheClosestPlayerAndItsModelShowsIt() throws Exception
	{
		// Four of the six titans are checked. Their model's head and body fields are named in
		// lower case, except the female titan's capitalised ones.
		for (String name : new String[] {"armored_titan", "beast_titan", "female_titan", "smiling_titan"})
		{
			EntityLiving copy = (EntityLiving) client(spawn(name, 10.5D));
			// After three more ticks the titan's head yaw must no longer be 0, having turned
			// toward the player.
			tick(3);
			assertNotEquals(0.0F, copy.field_70759_as, name);
			mc.renderFrame(0.5F);
			ModelBase model = ((RenderLivingBase<?>) mc.func_175598_ae().func_78713_a(copy)).func_177087_b();
			Field field = model.getClass().getDeclaredField(name.equals("female_titan") ? "Head" : "head");
			field.setAccessible(true);
			ModelRenderer head = (ModelRenderer) field.get(model);
			// The model's head y rotation must equal the interpolated head yaw (factor 0) in
			// radians. Its x rotation is the negated interpolated pitch, the same sign flip as the
			// hook model.
			assertEquals((float) Math.toRadians(Utils.interpolateAngle(copy.field_70759_as, copy.field_70758_at, 0.0F)), head.field_78796_g, 1e-5, name);
			assertEquals((float) -Math.toRadians(Utils.interpolateAngle(copy.field_70125_A, copy.field_70127_C, 0.0F)), head.field_78795_f, 1e-5, name);
			assertNotEquals(0.0F, head.field_78796_g, name);
			// The renderer turns the model by the body's render yaw; the root turns it the rest of
			// the way, so the body faces its own yaw.
			mc.renderFrame(0.0F);
			field = model.getClass().getDeclaredField(name.equals("female_titan") ? "Body" : "body");
			field.setAccessible(true);
			// Facing is the body's render yaw plus the model body's y rotation in degrees. For
			// example, a render yaw of 20 and a body rotation of −10° give 10, which must equal
			// the interpolated yaw.
			float facing = copy.field_70760_ar + (float) Math.toDegrees(((ModelRenderer) field.get(model)).field_78796_g);
			assertEquals(Utils.interpolateAngle(copy.field_70177_z, copy.field_70126_B, 0.0F), facing, 1e-3, name);
			assertNotEquals(0.0F, facing, name);
		}
	}

	@Test
	public void titanInTheAirFallsToTheGround() throws Exception
	{
		for (int i = 0; i < TITANS.length; i++)
		{
			// The titans stand 30 blocks apart. Each is lifted to y 10 and given 30 ticks to land
			// at y 4 on the server and on the client.
			EntityLiving titan = spawn(TITANS[i], 10.5D + 30.0D * i);
			titan.func_70107_b(titan.field_70165_t, 10.0D, 0.5D);
			tick(30);
			assertEquals(4.0D, titan.field_70163_u, 1e-6, TITANS[i]);
			assertEquals(4.0D, client(titan).field_70163_u, 1e-6, TITANS[i]);
		}
	}

	@Test
	public void everyTitanClassLoadsOnAServerWithoutTheClientClasses() throws Exception
	{
		// A dedicated server's class path: the mod and the host without the client's classes.
		URL classes = EntityAttackTitan.class.getProtectionDomain().getCodeSource().getLocation();
		// A child-first loader over the mod's class location. Any class in the client packages is
		// refused, classes found at the mod's location are defined here, and everything else falls
		// back to the parent.
		ClassLoader dedicated = new URLClassLoader(new URL[] {classes}, getClass().getClassLoader())
		{
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
			{
				if (name.startsWith("net.minecraft.client.") || name.startsWith("net.minecraftforge.client."))
				{
					throw new ClassNotFoundException(name);
				}
				// Holding the per-name lock keeps concurrent loads from defining the same class
				// twice.
				synchronized (getClassLoadingLock(name))
				{
					Class<?> loaded = findLoadedClass(name);
					try
					{
						// A class already defined here is reused. findClass only searches the
						// mod's location, and a miss there goes to the parent.
						return loaded != null ? loaded : findClass(name);
					}
					catch (ClassNotFoundException e)
					{
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		for (String name : TITANS)
		{
			String cls = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("aom", name)).getEntityClass().getName();
			// The titan class must be initialised by the restricted loader and defined in it, not
			// in the parent, so any client class it needs while loading makes this fail.
			assertSame(dedicated, Class.forName(cls, true, dedicated).getClassLoader(), name);
		}
	}

	@Test
	public void hitOnTheHeadReachesTheTitan()
	{
		RecordingTitan titan = spawn(new RecordingTitan(world), 6.5D);
		Entity clientHead = ((RecordingTitan) client(titan)).func_70021_al()[0];
		// The attack targets the client head part. The server titan must record exactly one hit,
		// on its own first part.
		mc.field_71442_b.func_78764_a(player, clientHead);
		assertEquals(1, titan.hits.size());
		assertSame(titan.func_70021_al()[0], titan.hits.get(0));
	}

	@Test
	public void titanTakesTheNextHitOnceItsHurtTimeHasRunOut() throws Exception
	{
		EntityLiving titan = spawn("attack_titan", 2.5D);
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.HANDLE));
		// Twenty ticks pass before the first hit and thirty between hits. Health reads 11 after
		// the first hit and 2 after the second, 9 less, and neither hit moves the titan from x
		// 2.5, y 4.
		tick(20);
		mc.field_71442_b.func_78764_a(player, client(titan));
		assertEquals(11.0F, titan.func_110143_aJ());
		tick(30);
		mc.field_71442_b.func_78764_a(player, client(titan));
		assertEquals(2.0F, titan.func_110143_aJ());
		assertEquals(2.5D, titan.field_70165_t);
		assertEquals(4.0D, titan.field_70163_u);
	}

	@Test
	public void titanDiesAtZeroHealthAndItsHeadGoesWithIt() throws Exception
	{
		EntityLiving titan = spawn("armored_titan", 10.5D);
		Entity copy = client(titan);
		Entity head = titan.func_70021_al()[0];
		Entity clientHead = copy.func_70021_al()[0];
		// The maximal hit must be accepted. Three ticks later the titan and its head are dead and
		// out of the server list, and both client copies are gone from the client list.
		assertTrue(titan.func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE));
		tick(3);
		for (Entity e : new Entity[] {titan, head})
		{
			assertTrue(e.field_70128_L);
			assertFalse(world.field_72996_f.contains(e));
		}
		for (Entity e : new Entity[] {copy, clientHead})
		{
			assertFalse(mc.field_71441_e.field_72996_f.contains(e));
		}
	}

	@Test
	public void farTitanIsDrawnThroughItsHeadWithinTheHeadsRange() throws Exception
	{
		MinecraftForge.EVENT_BUS.register(TitanTest.class);
		// Colossal titans at 10, 150 and 300 blocks must be drawn once, once and not at all in a
		// frame.
		double[] distances = {10.0D, 150.0D, 300.0D};
		int[] times = {1, 1, 0};
		for (int i = 0; i < distances.length; i++)
		{
			// Earlier titans stay spawned, so the count filters for the newest client copy only.
			Entity copy = client(spawn("colossal_titan", 0.5D + distances[i]));
			tick(1);
			drawn.clear();
			mc.renderFrame(0.0F);
			assertEquals(times[i], drawn.stream().filter(e -> e == copy).count(), "at " + distances[i]);
		}
	}
}
