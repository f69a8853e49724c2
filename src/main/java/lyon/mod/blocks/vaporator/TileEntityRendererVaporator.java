/*
 * Draws the vaporator's stored gas as a translucent textured cuboid above the main block. The fill
 * fraction is the stored gas, interpolated between the previous and current tick, divided by the
 * tank capacity. The cuboid is drawn with front faces culled and alpha blending on, and both
 * settings are reset afterwards.
 */
package lyon.mod.blocks.vaporator;

import lyon.mod.init.BlockInit;
import lyon.mod.utils.Utils;
import lyon.mod.utils.render.UtilsRender;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class TileEntityRendererVaporator extends TileEntitySpecialRenderer<TileEntityVaporator>{

	private static final ResourceLocation GAS_TEXTURE = new ResourceLocation("aom", "textures/blocks/gas.png");
	
	@Override
	public void func_192841_a(TileEntityVaporator te, double x, double y, double z, float partialTicks, int destroyStage, float alpha){
		IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v());
		// Skips drawing if the block at this position is no longer the vaporator, for example
		// right after it is removed.
		if(state.func_177230_c() == BlockInit.VAPORATOR){
			// The tile entity only exposes its fluid tank on the UP face.
			EnumFacing facing = EnumFacing.UP;
			// Uses the world's combined light at the block, so the gas is shaded like its
			// surroundings.
			int light = func_178459_a().func_175626_b(te.func_174877_v(), 0);
			
			float height = 0.0F;
			if(te.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, facing)){
				IFluidHandler fluidTank = te.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, facing);
				if(fluidTank instanceof IFluidTank && ((IFluidTank)fluidTank).getFluid() != null){
					// Interpolating with partialTicks between PREV_STORED_GAS and STORED_GAS
					// smooths the jump of one shard's gas over the frame. A half-full tank yields
					// about 0.5.
					height = Utils.interpolate(te.getField(TileEntityVaporator.VaporatorFields.STORED_GAS.getID()), te.getField(TileEntityVaporator.VaporatorFields.PREV_STORED_GAS.getID()), partialTicks) / ((IFluidTank)fluidTank).getCapacity();
				}
			}
			
			// Nothing is drawn for an empty tank. The cuboid is 0.8 wide and deep and 0.8125 *
			// height tall. Its center is at y + 1.875 - 0.40625 * height, so its top stays at y +
			// 1.875 for any fill. When full it spans y + 1.0625 to y + 1.875.
			if(height > 0.0F){
				this.func_147499_a(GAS_TEXTURE);
				Tessellator tessellator = Tessellator.func_178181_a();
				
				GlStateManager.func_187407_a(GlStateManager.CullFace.FRONT);
				
				GlStateManager.func_179147_l();
				// Standard alpha blending for colour, with the source alpha written unchanged.
				GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
				
				// The cuboid is positioned by its center, so it is lowered by half of its height
				UtilsRender.renderCuboid(tessellator, x + 0.5F, y + 1.0F + (1.0F - 0.125F) - (0.40625F * height), z + 0.5F, 0.8D, 0.8D, height * 0.81250F, 0F, 0.0F, 0.0F, light, GAS_TEXTURE);
				
				GlStateManager.func_187407_a(GlStateManager.CullFace.BACK);
				
				// Turns blending back off so later renders are not drawn translucent.
				GlStateManager.func_179084_k();
			}
		}
	}
}
