/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class AxisAlignedBB
{
	public final double field_72340_a;
	public final double field_72338_b;
	public final double field_72339_c;
	public final double field_72336_d;
	public final double field_72337_e;
	public final double field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		this.field_72340_a = Math.min(x1, x2);
		this.field_72338_b = Math.min(y1, y2);
		this.field_72339_c = Math.min(z1, z2);
		this.field_72336_d = Math.max(x1, x2);
		this.field_72337_e = Math.max(y1, y2);
		this.field_72334_f = Math.max(z1, z2);
	}

	/** Stretches the box in the direction of each signed amount (the other side stays). */
	public AxisAlignedBB func_72321_a(double x, double y, double z)
	{
		return new AxisAlignedBB(field_72340_a + Math.min(x, 0), field_72338_b + Math.min(y, 0), field_72339_c + Math.min(z, 0),
				field_72336_d + Math.max(x, 0), field_72337_e + Math.max(y, 0), field_72334_f + Math.max(z, 0));
	}

	/** Shrinks the box from the side each signed amount points to. */
	public AxisAlignedBB func_191195_a(double x, double y, double z)
	{
		return new AxisAlignedBB(field_72340_a - Math.min(x, 0), field_72338_b - Math.min(y, 0), field_72339_c - Math.min(z, 0),
				field_72336_d - Math.max(x, 0), field_72337_e - Math.max(y, 0), field_72334_f - Math.max(z, 0));
	}

	public AxisAlignedBB func_72314_b(double x, double y, double z)
	{
		return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	public AxisAlignedBB func_186662_g(double value)
	{
		return func_72314_b(value, value, value);
	}

	public AxisAlignedBB func_72317_d(double x, double y, double z)
	{
		return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	public AxisAlignedBB func_186670_a(BlockPos pos)
	{
		return func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public boolean func_72326_a(AxisAlignedBB other)
	{
		return field_72340_a < other.field_72336_d && field_72336_d > other.field_72340_a && field_72338_b < other.field_72337_e
				&& field_72337_e > other.field_72338_b && field_72339_c < other.field_72334_f && field_72334_f > other.field_72339_c;
	}

	/** The nearest point where the segment from start to end enters the box, with the face it crosses; null if it misses. */
	public RayTraceResult func_72327_a(Vec3d start, Vec3d end)
	{
		double[] min = {field_72340_a, field_72338_b, field_72339_c};
		double[] max = {field_72336_d, field_72337_e, field_72334_f};
		double[] s = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
		double[] d = {end.field_72450_a - s[0], end.field_72448_b - s[1], end.field_72449_c - s[2]};
		EnumFacing[][] faces = {{EnumFacing.WEST, EnumFacing.EAST}, {EnumFacing.DOWN, EnumFacing.UP}, {EnumFacing.NORTH, EnumFacing.SOUTH}};
		Vec3d best = null;
		EnumFacing side = null;
		for (int axis = 0; axis < 3; axis++)
		{
			if (d[axis] * d[axis] < 1.0E-7D)
			{
				continue;
			}
			for (int end2 = 0; end2 < 2; end2++)
			{
				double t = ((end2 == 0 ? min[axis] : max[axis]) - s[axis]) / d[axis];
				if (t < 0.0D || t > 1.0D)
				{
					continue;
				}
				Vec3d hit = new Vec3d(s[0] + d[0] * t, s[1] + d[1] * t, s[2] + d[2] * t);
				double[] h = {hit.field_72450_a, hit.field_72448_b, hit.field_72449_c};
				int a = (axis + 1) % 3;
				int b = (axis + 2) % 3;
				if (h[a] >= min[a] && h[a] <= max[a] && h[b] >= min[b] && h[b] <= max[b] && (best == null || start.func_72436_e(hit) < start.func_72436_e(best)))
				{
					best = hit;
					side = faces[axis][end2];
				}
			}
		}
		// Minecraft gives this hit the position BlockPos.ORIGIN; this stub leaves it null.
		return best == null ? null : new RayTraceResult(best, side, null);
	}

	@Override
	public String toString()
	{
		return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
	}
}
