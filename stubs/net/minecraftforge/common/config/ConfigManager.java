/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.Loader;

public class ConfigManager
{
	/**
	 * Reads config/<name>.cfg under the run directory, if it exists, into the static fields of the mod's
	 * @Config classes. The file holds plain "key=value" lines; the key is the field's @Config.Name or its
	 * name. Fields without a line keep their values.
	 */
	public static void sync(String modid, Config.Type type)
	{
		for (Class<?> clazz : Loader.instance().findAnnotated(Config.class))
		{
			Config config = clazz.getAnnotation(Config.class);
			if (!config.modid().equals(modid) || config.type() != type)
			{
				continue;
			}
			File file = new File("config", (config.name().isEmpty() ? modid : config.name()) + ".cfg");
			if (!file.isFile())
			{
				continue;
			}
			Map<String, String> values = new HashMap<String, String>();
			try
			{
				for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
				{
					int split = line.lastIndexOf('=');
					if (split > 0 && !line.trim().startsWith("#"))
					{
						values.put(line.substring(0, split).trim(), line.substring(split + 1).trim());
					}
				}
				for (Field field : clazz.getDeclaredFields())
				{
					Config.Name name = field.getAnnotation(Config.Name.class);
					String value = values.get(name != null ? name.value() : field.getName());
					if (value != null && Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()))
					{
						field.setAccessible(true);
						field.set(null, parse(field.getType(), value));
					}
				}
			}
			catch (IOException | IllegalAccessException e)
			{
				throw new RuntimeException("Could not read " + file, e);
			}
		}
	}

	private static Object parse(Class<?> type, String value)
	{
		if (type == boolean.class || type == Boolean.class)
		{
			return Boolean.parseBoolean(value);
		}
		if (type == int.class || type == Integer.class)
		{
			return Integer.parseInt(value);
		}
		if (type == double.class || type == Double.class)
		{
			return Double.parseDouble(value);
		}
		if (type == float.class || type == Float.class)
		{
			return Float.parseFloat(value);
		}
		return value;
	}
}
