package lyon.mod.blocks.gas_tank;

import lyon.mod.utils.render.UtilsRender;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * Draws the gas inside the two-block tank, as high as the tank is full; also used for the tank's
 * item, whose tile entity has no world.
 */
public class TileEntityRendererGasTank extends TileEntitySpecialRenderer<TileEntityGasTank>
{
	private static final ResourceLocation GAS_TEXTURE = new ResourceLocation("aom", "textures/blocks/gas.png");
	
	@Override
	public void func_192841_a(TileEntityGasTank te, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
		IFluidHandler fluidTank = te.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP);
		if(fluidTank instanceof IFluidTank && ((IFluidTank) fluidTank).getFluid() != null && ((IFluidTank) fluidTank).getCapacity() > 0)
		{
			float height = (float) ((IFluidTank) fluidTank).getFluidAmount() / (float) ((IFluidTank) fluidTank).getCapacity();
			// Full brightness when there is no world to take the light from.
			int light = te.func_145831_w() != null ? te.func_145831_w().func_175626_b(te.func_174877_v(), 0) : 0xF000F0;
			this.func_147499_a(GAS_TEXTURE);
			Tessellator tessellator = Tessellator.func_178181_a();
			
			// Inner faces only, as the vaporator draws its gas.
			GlStateManager.func_187407_a(GlStateManager.CullFace.FRONT);
			GlStateManager.func_179147_l();
			GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			
			// Centred cuboid rising from 0.0625 above the bottom, up to 1.875 high when full.
			UtilsRender.renderCuboid(tessellator, x + 0.5F, y + 0.0625F + 0.9375F * height, z + 0.5F, 0.8D, 0.8D, height * 1.875F, 0.0F, 0.0F, 0.0F, light, GAS_TEXTURE);
			
			GlStateManager.func_187407_a(GlStateManager.CullFace.BACK);
			GlStateManager.func_179084_k();
		}
	}
}
