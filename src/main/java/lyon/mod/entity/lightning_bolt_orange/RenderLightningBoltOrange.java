package lyon.mod.entity.lightning_bolt_orange;

import java.util.Random;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

/**
 * Draws the bolt as a glowing orange zigzag of thin square columns from high above down to the
 * strike point. The zigzag is taken from the bolt's seed, so it stays the same until the seed
 * changes.
 */
public class RenderLightningBoltOrange extends Render<EntityLightningBoltOrange>
{
	private static final int SEGMENTS = 8;
	private static final double SEGMENT_HEIGHT = 16.0D;
	private static final double HALF_THICKNESS = 0.15D;

	public RenderLightningBoltOrange(RenderManager renderManagerIn)
	{
		super(renderManagerIn);
	}

	@Override
	public void func_76986_a(EntityLightningBoltOrange entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		Random random = new Random(entity.boltVertex);

		GlStateManager.func_179090_x();
		GlStateManager.func_179140_f();
		GlStateManager.func_179147_l();
		GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);

		buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f);
		double topX = 0.0D;
		double topZ = 0.0D;
		for(int i = 0; i < SEGMENTS; i++)
		{
			double topY = (SEGMENTS - i) * SEGMENT_HEIGHT;
			// The last segment ends exactly at the strike point.
			double bottomX = i == SEGMENTS - 1 ? 0.0D : topX + (random.nextDouble() - 0.5D) * 3.0D;
			double bottomZ = i == SEGMENTS - 1 ? 0.0D : topZ + (random.nextDouble() - 0.5D) * 3.0D;
			this.renderColumn(buffer, x + topX, y + topY, z + topZ, x + bottomX, y + topY - SEGMENT_HEIGHT, z + bottomZ);
			topX = bottomX;
			topZ = bottomZ;
		}
		tessellator.func_78381_a();

		GlStateManager.func_179084_k();
		GlStateManager.func_179145_e();
		GlStateManager.func_179098_w();
	}

	/**
	 * The four sides of a column whose top and bottom squares are centred on the two points.
	 */
	private void renderColumn(BufferBuilder buffer, double x0, double y0, double z0, double x1, double y1, double z1)
	{
		double[][] corners = {{-1, -1}, {1, -1}, {1, 1}, {-1, 1}};
		for(int i = 0; i < 4; i++)
		{
			double[] a = corners[i];
			double[] b = corners[(i + 1) % 4];
			this.vertex(buffer, x1 + a[0] * HALF_THICKNESS, y1, z1 + a[1] * HALF_THICKNESS);
			this.vertex(buffer, x1 + b[0] * HALF_THICKNESS, y1, z1 + b[1] * HALF_THICKNESS);
			this.vertex(buffer, x0 + b[0] * HALF_THICKNESS, y0, z0 + b[1] * HALF_THICKNESS);
			this.vertex(buffer, x0 + a[0] * HALF_THICKNESS, y0, z0 + a[1] * HALF_THICKNESS);
		}
	}

	private void vertex(BufferBuilder buffer, double x, double y, double z)
	{
		buffer.func_181662_b(x, y, z).func_181666_a(1.0F, 0.55F, 0.1F, 0.5F).func_181675_d();
	}

	@Override
	protected ResourceLocation func_110775_a(EntityLightningBoltOrange entity)
	{
		return null;
	}
}
