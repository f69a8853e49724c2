/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.network.datasync;

import net.minecraft.item.ItemStack;

public class DataSerializers
{
	public static final DataSerializer<Byte> field_187191_a = new Plain<Byte>();
	public static final DataSerializer<Float> field_187193_c = new Plain<Float>();
	public static final DataSerializer<Boolean> field_187198_h = new Plain<Boolean>();
	/** Item stacks are copied; an empty one arrives as the EMPTY singleton, as after a network read. */
	public static final DataSerializer<ItemStack> field_187196_f = new DataSerializer<ItemStack>()
	{
		@Override
		public ItemStack func_192717_a(ItemStack value)
		{
			return value.func_190926_b() ? ItemStack.field_190927_a : value.func_77946_l();
		}
	};

	/** Immutable values are handed on as they are. */
	private static class Plain<T> implements DataSerializer<T>
	{
		@Override
		public T func_192717_a(T value)
		{
			return value;
		}
	}
}
