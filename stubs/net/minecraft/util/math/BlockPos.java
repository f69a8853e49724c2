/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i
{
	public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z)
	{
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z)
	{
		super(x, y, z);
	}

	public BlockPos(Vec3d vec)
	{
		this(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	public BlockPos(Vec3i vec)
	{
		this(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p());
	}

	/**
	 * Always builds a new BlockPos, unlike Minecraft, which returns this same object when all
	 * three offsets are 0.
	 */
	public BlockPos func_177982_a(int x, int y, int z)
	{
		return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
	}

	public BlockPos func_177971_a(Vec3i vec)
	{
		return func_177982_a(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p());
	}

	public BlockPos func_177973_b(Vec3i vec)
	{
		return func_177982_a(-vec.func_177958_n(), -vec.func_177956_o(), -vec.func_177952_p());
	}

	public BlockPos func_177984_a()
	{
		return func_177967_a(EnumFacing.UP, 1);
	}

	public BlockPos func_177972_a(EnumFacing facing)
	{
		return func_177967_a(facing, 1);
	}

	public BlockPos func_177967_a(EnumFacing facing, int n)
	{
		return func_177982_a(facing.func_82601_c() * n, facing.func_96559_d() * n, facing.func_82599_e() * n);
	}
}
