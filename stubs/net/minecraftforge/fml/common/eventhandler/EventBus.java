/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Finds @SubscribeEvent methods by reflection and calls them in priority order.
 */
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class EventBus
{
	private static class Listener
	{
		final Object target;
		final Method method;
		final Class<?> eventType;
		final Type genericFilter;
		final SubscribeEvent info;

		Listener(Object target, Method method, Type genericFilter)
		{
			this.target = target;
			this.method = method;
			this.eventType = method.getParameterTypes()[0];
			this.genericFilter = genericFilter;
			this.info = method.getAnnotation(SubscribeEvent.class);
		}
	}

	private final Map<Object, Boolean> registered = new IdentityHashMap<Object, Boolean>();
	private List<Listener> listeners = new ArrayList<Listener>();

	/** An object registers its instance methods, a Class its static ones; a second registration is ignored. */
	public void register(Object target)
	{
		if (registered.put(target, Boolean.TRUE) != null)
		{
			return;
		}
		boolean isClass = target instanceof Class;
		Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
		List<Listener> list = new ArrayList<Listener>(listeners);
		for (Method method : clazz.getMethods())
		{
			if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass)
			{
				continue;
			}
			Class<?>[] params = method.getParameterTypes();
			if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
			{
				throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
			}
			Type filter = null;
			Type param = method.getGenericParameterTypes()[0];
			if (GenericEvent.class.isAssignableFrom(params[0]) && param instanceof ParameterizedType)
			{
				Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
				filter = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg instanceof Class ? arg : null;
			}
			method.setAccessible(true);
			list.add(new Listener(isClass ? null : target, method, filter));
		}
		// stable sort: registration order within one priority
		Collections.sort(list, (a, b) -> a.info.priority().compareTo(b.info.priority()));
		listeners = list;
	}

	/** Calls every listener of the event's class or a superclass; returns true if the event was canceled. */
	public boolean post(Event event)
	{
		for (Listener l : listeners)
		{
			if (!l.eventType.isInstance(event) || (event.isCanceled() && !l.info.receiveCanceled()))
			{
				continue;
			}
			if (l.genericFilter != null && !l.genericFilter.equals(((GenericEvent<?>) event).getGenericType()))
			{
				continue;
			}
			try
			{
				l.method.invoke(l.target, event);
			}
			catch (InvocationTargetException e)
			{
				// A listener's exception is rethrown unwrapped, as in Forge, but this stub logs
				// nothing first, unlike Forge's bus, which logs the event, the failing listener's
				// index and the listener list before rethrowing.
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException)
				{
					throw (RuntimeException) cause;
				}
				if (cause instanceof Error)
				{
					throw (Error) cause;
				}
				throw new RuntimeException(cause);
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
		return event.isCancelable() && event.isCanceled();
	}
}
