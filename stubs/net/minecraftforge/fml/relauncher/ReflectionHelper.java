/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionHelper
{
	public static class UnableToFindFieldException extends RuntimeException
	{
		public UnableToFindFieldException(String message)
		{
			super(message);
		}
	}

	public static class UnableToFindMethodException extends RuntimeException
	{
		public UnableToFindMethodException(String message)
		{
			super(message);
		}
	}

	/** The first of the names that the class declares, made accessible. */
	public static Field findField(Class<?> clazz, String... fieldNames)
	{
		for (String name : fieldNames)
		{
			try
			{
				Field field = clazz.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			}
			catch (NoSuchFieldException e)
			{
				// try the next name
			}
		}
		throw new UnableToFindFieldException(clazz.getName() + " declares none of " + String.join(", ", fieldNames));
	}

	/** The stand-in uses the SRG names, so the obfuscated name is tried first, then the plain one. */
	public static Method findMethod(Class<?> clazz, String methodName, String methodObfName, Class<?>... parameterTypes)
	{
		for (String name : new String[] { methodObfName, methodName })
		{
			try
			{
				if (name != null)
				{
					Method method = clazz.getDeclaredMethod(name, parameterTypes);
					method.setAccessible(true);
					return method;
				}
			}
			catch (NoSuchMethodException e)
			{
				// try the next name
			}
		}
		throw new UnableToFindMethodException(clazz.getName() + " declares neither " + methodObfName + " nor " + methodName);
	}
}
