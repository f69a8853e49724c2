/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util;

public class NonNullList<E> extends java.util.AbstractList<E>
{
	private final java.util.List<E> delegate = new java.util.ArrayList<E>();

	@Override
	public E get(int index)
	{
		return delegate.get(index);
	}

	@Override
	public int size()
	{
		return delegate.size();
	}
}
