/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Finds the @Mod classes in the class path's directories and runs them through Forge's loading order.
 */
package net.minecraftforge.fml.common;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

public class Loader
{
	public static final String MC_VERSION = "1.12.2";
	private static final Loader INSTANCE = new Loader();
	private List<Class<?>> classes;
	private final List<Object> mods = new ArrayList<Object>();
	private boolean loaded;

	public static Loader instance()
	{
		return INSTANCE;
	}

	/** Stand-in: the loaded mod objects. */
	public List<Object> getMods()
	{
		return Collections.unmodifiableList(mods);
	}

	/** Once per JVM: construct each mod, then preInit, the registry events, init and postInit. */
	public void loadMods()
	{
		if (loaded)
		{
			return;
		}
		loaded = true;
		for (Class<?> clazz : findAnnotated(Mod.class))
		{
			Mod mod = clazz.getAnnotation(Mod.class);
			// Forge reports a WrongMinecraftVersionException here rather than an
			// IllegalStateException.
			if (!acceptsVersion(mod.acceptedMinecraftVersions(), MC_VERSION))
			{
				throw new IllegalStateException("Mod " + mod.modid() + " accepts Minecraft " + mod.acceptedMinecraftVersions() + ", not " + MC_VERSION);
			}
			Object instance = newInstance(clazz);
			mods.add(instance);
			ConfigManager.sync(mod.modid(), Config.Type.INSTANCE);
			// Only the mod class's own fields are searched, where Forge fills @Mod.Instance fields
			// in any class of the mod.
			for (Field field : clazz.getDeclaredFields())
			{
				Mod.Instance target = field.getAnnotation(Mod.Instance.class);
				if (target != null && (target.value().isEmpty() || target.value().equals(mod.modid())))
				{
					setStatic(field, instance);
				}
			}
			for (Class<?> other : classes())
			{
				for (Field field : declaredFields(other))
				{
					SidedProxy proxy = field.getAnnotation(SidedProxy.class);
					if (proxy != null && (proxy.modId().isEmpty() || proxy.modId().equals(mod.modid())))
					{
						// the stand-in is the client
						setStatic(field, newInstance(forName(proxy.clientSide())));
					}
				}
			}
			for (Class<?> subscriber : findAnnotated(Mod.EventBusSubscriber.class))
			{
				Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
				if (Arrays.asList(info.value()).contains(Side.CLIENT) && (info.modid().isEmpty() || info.modid().equals(mod.modid())))
				{
					MinecraftForge.EVENT_BUS.register(subscriber);
				}
			}
		}
		sendToMods(new FMLPreInitializationEvent());
		// Only these five registries get a Register event here; Forge fires one for each of its
		// registries, biomes, enchantments and recipes among them.
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Block>(Block.class, ForgeRegistries.BLOCKS));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(Item.class, ForgeRegistries.ITEMS));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Potion>(Potion.class, ForgeRegistries.POTIONS));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<SoundEvent>(SoundEvent.class, ForgeRegistries.SOUND_EVENTS));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<EntityEntry>(EntityEntry.class, ForgeRegistries.ENTITIES));
		MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		// Nothing fills @GameRegistry.ObjectHolder fields here, which Forge does after the
		// registry events.
		sendToMods(new FMLInitializationEvent());
		sendToMods(new FMLPostInitializationEvent());
	}

	/** Called by CapabilityManager.register: fills the static @CapabilityInject fields for that interface. */
	public void injectCapability(String interfaceName, Capability<?> cap)
	{
		// Only fields are filled; Forge also calls methods marked @CapabilityInject with the
		// capability.
		for (Class<?> clazz : classes())
		{
			for (Field field : declaredFields(clazz))
			{
				try
				{
					CapabilityInject inject = field.getAnnotation(CapabilityInject.class);
					if (inject != null && inject.value().getName().equals(interfaceName) && Modifier.isStatic(field.getModifiers()))
					{
						setStatic(field, cap);
					}
				}
				catch (TypeNotPresentException e)
				{
					// annotation names a class that is not there: not this capability
				}
			}
		}
	}

	/** Stand-in: the classes in the class path's directories that carry the annotation. */
	public List<Class<?>> findAnnotated(Class<? extends Annotation> annotation)
	{
		List<Class<?>> found = new ArrayList<Class<?>>();
		for (Class<?> clazz : classes())
		{
			try
			{
				if (clazz.isAnnotationPresent(annotation))
				{
					found.add(clazz);
				}
			}
			catch (Throwable e)
			{
				// annotations that cannot be resolved
			}
		}
		return found;
	}

	/** "[1.12.2]", "[1.12,1.13)" or a plain version; empty accepts any. */
	static boolean acceptsVersion(String range, String version)
	{
		range = range.trim();
		if (range.isEmpty())
		{
			return true;
		}
		if (!range.startsWith("[") && !range.startsWith("("))
		{
			return compareVersions(range, version) == 0;
		}
		// Only one range is read; Forge's Maven-style parser also takes unions such as
		// "[1.10,1.11),[1.12,)", which this stub does not split.
		String inner = range.substring(1, range.length() - 1);
		int comma = inner.indexOf(',');
		if (comma < 0)
		{
			return compareVersions(inner.trim(), version) == 0;
		}
		String low = inner.substring(0, comma).trim();
		String high = inner.substring(comma + 1).trim();
		boolean lowInclusive = range.startsWith("[");
		boolean highInclusive = range.endsWith("]");
		if (!low.isEmpty() && (lowInclusive ? compareVersions(version, low) < 0 : compareVersions(version, low) <= 0))
		{
			return false;
		}
		return high.isEmpty() || (highInclusive ? compareVersions(version, high) <= 0 : compareVersions(version, high) < 0);
	}

	private static int compareVersions(String a, String b)
	{
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++)
		{
			// Each part goes through Integer.parseInt, so a qualifier such as 1.12.2-pre throws
			// NumberFormatException, where Forge's Maven-style comparison accepts it.
			int diff = Integer.compare(i < pa.length ? Integer.parseInt(pa[i]) : 0, i < pb.length ? Integer.parseInt(pb[i]) : 0);
			if (diff != 0)
			{
				return diff;
			}
		}
		return 0;
	}

	private void sendToMods(FMLEvent event)
	{
		for (Object mod : mods)
		{
			for (Method method : mod.getClass().getDeclaredMethods())
			{
				Class<?>[] params = method.getParameterTypes();
				if (method.isAnnotationPresent(Mod.EventHandler.class) && params.length == 1 && params[0].isInstance(event))
				{
					method.setAccessible(true);
					try
					{
						method.invoke(Modifier.isStatic(method.getModifiers()) ? null : mod, event);
					}
					catch (InvocationTargetException e)
					{
						throw rethrow(e.getCause());
					}
					catch (IllegalAccessException e)
					{
						throw new RuntimeException(e);
					}
				}
			}
		}
	}

	private List<Class<?>> classes()
	{
		if (classes == null)
		{
			ClassLoader loader = Loader.class.getClassLoader();
			Set<String> names = new LinkedHashSet<String>();
			try
			{
				Enumeration<URL> roots = loader.getResources("");
				while (roots.hasMoreElements())
				{
					URL url = roots.nextElement();
					if (!"file".equals(url.getProtocol()))
					{
						continue;
					}
					Path root = Paths.get(url.toURI());
					try (Stream<Path> files = Files.walk(root))
					{
						files.filter(p -> p.toString().endsWith(".class") && !p.toString().contains("-info")).forEach(p ->
						{
							String name = root.relativize(p).toString();
							names.add(name.substring(0, name.length() - 6).replace(p.getFileSystem().getSeparator(), "."));
						});
					}
				}
			}
			catch (IOException | URISyntaxException e)
			{
				throw new RuntimeException("Could not scan the class path", e);
			}
			List<Class<?>> list = new ArrayList<Class<?>>();
			for (String name : names)
			{
				try
				{
					list.add(Class.forName(name, false, loader));
				}
				catch (Throwable e)
				{
					// a class whose dependencies are missing cannot hold a mod
				}
			}
			classes = list;
		}
		return classes;
	}

	private static Field[] declaredFields(Class<?> clazz)
	{
		try
		{
			return clazz.getDeclaredFields();
		}
		catch (Throwable e)
		{
			return new Field[0];
		}
	}

	private static Class<?> forName(String name)
	{
		try
		{
			return Class.forName(name, true, Loader.class.getClassLoader());
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException("Missing class " + name, e);
		}
	}

	private static Object newInstance(Class<?> clazz)
	{
		try
		{
			return clazz.getDeclaredConstructor().newInstance();
		}
		catch (InvocationTargetException e)
		{
			throw rethrow(e.getCause());
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Cannot create " + clazz.getName(), e);
		}
	}

	/** Sets a static field, final ones too (as Forge does for `static final ... = null` capability fields). */
	private static void setStatic(Field field, Object value)
	{
		// initialize first, or the class initializer would overwrite the value later
		forName(field.getDeclaringClass().getName());
		try
		{
			if (!Modifier.isFinal(field.getModifiers()))
			{
				field.setAccessible(true);
				field.set(null, value);
				return;
			}
			Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
			Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
			theUnsafe.setAccessible(true);
			Object unsafe = theUnsafe.get(null);
			Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
			long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
			unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Cannot set " + field, e);
		}
	}

	private static RuntimeException rethrow(Throwable cause)
	{
		if (cause instanceof Error)
		{
			throw (Error) cause;
		}
		return cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
	}
}
