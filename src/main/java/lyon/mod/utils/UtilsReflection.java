/*
 * Looks up a field or method by reflection, starting at the given class and moving one level up
 * its superclass chain after each failed attempt, until a lookup succeeds.
 */
package lyon.mod.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraftforge.fml.relauncher.ReflectionHelper;

public class UtilsReflection
{
	public static Field getField(Class clazz, String[] fieldNames) throws Exception
	{
		try
		{
			return ReflectionHelper.findField(clazz, fieldNames);
		}
		
		catch (Exception e)
		{
			Class superClass = clazz.getSuperclass();
			if (superClass == null)
			{
				// Once past the top of the hierarchy, the exception from the last class tried is
				// rethrown.
				throw e;
			}
			else
			{
				return getField(superClass, fieldNames);
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public static Method getMethod(Class clazz, String methodName, String obfMethodName, Class[] parameters) throws Exception
	{
		try
		{
			return ReflectionHelper.findMethod(clazz, methodName, obfMethodName, parameters);
		}
		
		catch (Exception e)
		{
			Class superClass = clazz.getSuperclass();
			if (superClass == null)
			{
				throw e;
			}
			else
			{
				return getMethod(superClass, methodName, obfMethodName, parameters);
			}
		}
	}
}
