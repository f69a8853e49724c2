/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util.math;

public class Vec3d
{
	public final double field_72450_a;
	public final double field_72448_b;
	public final double field_72449_c;

	public Vec3d(double x, double y, double z)
	{
		this.field_72450_a = x == -0.0D ? 0.0D : x;
		this.field_72448_b = y == -0.0D ? 0.0D : y;
		this.field_72449_c = z == -0.0D ? 0.0D : z;
	}

	public Vec3d(Vec3i vec)
	{
		this(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p());
	}

	public Vec3d func_72441_c(double x, double y, double z)
	{
		return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
	}

	public Vec3d func_178787_e(Vec3d vec)
	{
		return func_72441_c(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	public Vec3d func_178786_a(double x, double y, double z)
	{
		return func_72441_c(-x, -y, -z);
	}

	public Vec3d func_178788_d(Vec3d vec)
	{
		return func_178786_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	public Vec3d func_186678_a(double factor)
	{
		return new Vec3d(field_72450_a * factor, field_72448_b * factor, field_72449_c * factor);
	}

	public double func_72430_b(Vec3d vec)
	{
		return field_72450_a * vec.field_72450_a + field_72448_b * vec.field_72448_b + field_72449_c * vec.field_72449_c;
	}

	public double func_72433_c()
	{
		return Math.sqrt(func_72430_b(this));
	}

	public Vec3d func_72432_b()
	{
		double length = func_72433_c();
		// Minecraft divides each part by the length; multiplying by its reciprocal here can differ
		// in the last bit.
		return length < 1.0E-4D ? new Vec3d(0, 0, 0) : func_186678_a(1.0D / length);
	}

	public double func_72436_e(Vec3d vec)
	{
		return vec.func_178788_d(this).func_72430_b(vec.func_178788_d(this));
	}

	public double func_72438_d(Vec3d vec)
	{
		return Math.sqrt(func_72436_e(vec));
	}

	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof Vec3d))
		{
			return false;
		}
		Vec3d v = (Vec3d) other;
		return Double.compare(v.field_72450_a, field_72450_a) == 0 && Double.compare(v.field_72448_b, field_72448_b) == 0 && Double.compare(v.field_72449_c, field_72449_c) == 0;
	}

	@Override
	public int hashCode()
	{
		// Arrays.hashCode starts from 1, so these hashes differ from Minecraft's, which start from
		// the x bits.
		return java.util.Arrays.hashCode(new double[] {field_72450_a, field_72448_b, field_72449_c});
	}

	@Override
	public String toString()
	{
		return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
	}
}
