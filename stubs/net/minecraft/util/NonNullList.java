/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A list that refuses null; a list made with a size keeps that size and its fill value. */
public class NonNullList<E> extends java.util.AbstractList<E>
{
	private final List<E> delegate;
	private final E defaultElement;

	protected NonNullList(List<E> delegate, E defaultElement)
	{
		this.delegate = delegate;
		this.defaultElement = defaultElement;
	}

	public static <E> NonNullList<E> func_191196_a()
	{
		return new NonNullList<E>(new ArrayList<E>(), null);
	}

	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> func_191197_a(int size, E fill)
	{
		// Minecraft rejects a null fill with NullPointerException; this stub accepts it.
		Object[] elements = new Object[size];
		Arrays.fill(elements, fill);
		return new NonNullList<E>((List<E>) Arrays.asList(elements), fill);
	}

	@Override
	public E get(int index)
	{
		return delegate.get(index);
	}

	@Override
	public E set(int index, E element)
	{
		if (element == null)
		{
			throw new NullPointerException();
		}
		return delegate.set(index, element);
	}

	@Override
	public void add(int index, E element)
	{
		if (element == null)
		{
			throw new NullPointerException();
		}
		delegate.add(index, element);
	}

	@Override
	public E remove(int index)
	{
		return delegate.remove(index);
	}

	@Override
	public int size()
	{
		return delegate.size();
	}

	@Override
	public void clear()
	{
		if (defaultElement == null)
		{
			super.clear();
			return;
		}
		for (int i = 0; i < size(); i++)
		{
			set(i, defaultElement);
		}
	}
}
