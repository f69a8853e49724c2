/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util;

import net.minecraft.util.math.Vec3i;

public enum EnumFacing
{
	DOWN(0, 1, "down", 0, -1, 0),
	UP(1, 0, "up", 0, 1, 0),
	NORTH(2, 3, "north", 0, 0, -1),
	SOUTH(3, 2, "south", 0, 0, 1),
	WEST(4, 5, "west", -1, 0, 0),
	EAST(5, 4, "east", 1, 0, 0);

	public static final EnumFacing[] field_176754_o = {SOUTH, WEST, NORTH, EAST};
	private final int index;
	private final int opposite;
	private final String name;
	private final Vec3i directionVec;

	private EnumFacing(int index, int opposite, String name, int x, int y, int z)
	{
		this.index = index;
		this.opposite = opposite;
		this.name = name;
		this.directionVec = new Vec3i(x, y, z);
	}

	public int func_176745_a()
	{
		return index;
	}

	public EnumFacing func_176734_d()
	{
		return values()[opposite];
	}

	public int func_82601_c()
	{
		return directionVec.func_177958_n();
	}

	public int func_96559_d()
	{
		return directionVec.func_177956_o();
	}

	public int func_82599_e()
	{
		return directionVec.func_177952_p();
	}

	public String func_176742_j()
	{
		return name;
	}

	/** By name; null for an unknown or null name. */
	public static EnumFacing func_176739_a(String name)
	{
		// Case-sensitive, unlike Minecraft, which lowercases the name first.
		for (EnumFacing facing : values())
		{
			if (facing.name.equals(name))
			{
				return facing;
			}
		}
		return null;
	}

	public static EnumFacing func_82600_a(int index)
	{
		return values()[Math.abs(index % values().length)];
	}

	public static EnumFacing func_176731_b(int horizontalIndex)
	{
		return field_176754_o[Math.abs(horizontalIndex % field_176754_o.length)];
	}

	/** The horizontal facing a yaw in degrees looks to. */
	public static EnumFacing func_176733_a(double angle)
	{
		return func_176731_b((int) Math.floor(angle / 90.0D + 0.5D) & 3);
	}

	@Override
	public String toString()
	{
		return name;
	}
}
