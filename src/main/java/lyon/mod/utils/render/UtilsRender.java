package lyon.mod.utils.render;

import lyon.mod.utils.Utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Draws textured quads and cuboids around a centre point, turned by pitch, yaw and roll in
 * radians. Unturned, length runs along z, width along x and height along y; pitch and yaw turn z
 * onto the look direction of an entity with that pitch and yaw, roll turns about the length.
 */
@SideOnly(Side.CLIENT)
public class UtilsRender
{
	/**
	 * A quad whose normal is the given facing before turning. The texture spans the width once and
	 * the length once, or length / width times when tileTexture is set, shifted by
	 * textureOffset along the length.
	 */
	public static void renderQuad(Tessellator tessellator, EnumFacing facing, double x, double y, double z, double width, double length, double pitch, double yaw, double roll, int light, double textureOffset, boolean tileTexture, ResourceLocation texture)
	{
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		double w = width / 2.0D;
		double l = length / 2.0D;
		double v0 = textureOffset;
		double v1 = textureOffset + (tileTexture && width > 0.0D ? length / width : 1.0D);
		Vec3d[] corners = new Vec3d[4];
		double[][] uv = {{0.0D, v0}, {0.0D, v1}, {1.0D, v1}, {1.0D, v0}};
		double[][] flat = {{-w, -l}, {-w, l}, {w, l}, {w, -l}};

		// The quad spans the two axes across the facing's normal, wound to face along it.
		for(int i = 0; i < 4; i++)
		{
			double a = flat[i][0];
			double b = flat[i][1];
			if(facing.func_96559_d() != 0)
			{
				corners[i] = new Vec3d(a * facing.func_96559_d(), 0.0D, b);
			}
			else if(facing.func_82601_c() != 0)
			{
				corners[i] = new Vec3d(0.0D, b, a * facing.func_82601_c());
			}
			else
			{
				corners[i] = new Vec3d(b, a * facing.func_82599_e(), 0.0D);
			}
		}

		BufferBuilder buffer = tessellator.func_178180_c();
		buffer.func_181668_a(7, DefaultVertexFormats.field_181711_k);
		for(int i = 0; i < 4; i++)
		{
			vertex(buffer, corners[i], x, y, z, pitch, yaw, roll, uv[i][0], uv[i][1], light);
		}
		tessellator.func_78381_a();
	}

	/**
	 * A box of the given width (x), length (z) and height (y), each face carrying the whole
	 * texture.
	 */
	public static void renderCuboid(Tessellator tessellator, double x, double y, double z, double width, double length, double height, double pitch, double yaw, double roll, int light, ResourceLocation texture)
	{
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		double w = width / 2.0D;
		double h = height / 2.0D;
		double l = length / 2.0D;
		// Corner i has x, y and z negative or positive by its bits 0, 1 and 2.
		Vec3d[] c = new Vec3d[8];
		for(int i = 0; i < 8; i++)
		{
			c[i] = new Vec3d((i & 1) == 0 ? -w : w, (i & 2) == 0 ? -h : h, (i & 4) == 0 ? -l : l);
		}
		// Each face listed counterclockwise as seen from outside.
		int[][] faces = {{0, 1, 5, 4}, {2, 6, 7, 3}, {0, 4, 6, 2}, {1, 3, 7, 5}, {0, 2, 3, 1}, {4, 5, 7, 6}};
		double[][] uv = {{0.0D, 1.0D}, {1.0D, 1.0D}, {1.0D, 0.0D}, {0.0D, 0.0D}};

		BufferBuilder buffer = tessellator.func_178180_c();
		buffer.func_181668_a(7, DefaultVertexFormats.field_181711_k);
		for(int[] face : faces)
		{
			for(int i = 0; i < 4; i++)
			{
				vertex(buffer, c[face[i]], x, y, z, pitch, yaw, roll, uv[i][0], uv[i][1], light);
			}
		}
		tessellator.func_78381_a();
	}

	private static void vertex(BufferBuilder buffer, Vec3d local, double x, double y, double z, double pitch, double yaw, double roll, double u, double v, int light)
	{
		Vec3d p = Utils.rotateVector(local, (float) pitch, (float) yaw, (float) roll);
		buffer.func_181662_b(x + p.field_72450_a, y + p.field_72448_b, z + p.field_72449_c).func_187315_a(u, v).func_187314_a(light >> 16 & 65535, light & 65535).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
	}
}
