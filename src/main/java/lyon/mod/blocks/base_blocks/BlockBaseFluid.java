package lyon.mod.blocks.base_blocks;

import lyon.mod.init.BlockInit;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMapperBase;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The block form of a fluid, named after it; it has no item.
 */
public class BlockBaseFluid extends BlockFluidClassic
{
	public BlockBaseFluid(Fluid fluid, Material material)
	{
		super(fluid, material);
		this.func_149663_c(fluid.getName());
		this.setRegistryName("aom", fluid.getName());
		BlockInit.BLOCKS.add(this);
	}
	
	/**
	 * Every state of the block uses the fluid's model, its registry name with variant "fluid".
	 */
	@SideOnly(Side.CLIENT)
	public void registerRenderer()
	{
		final ModelResourceLocation location = new ModelResourceLocation(this.getRegistryName(), "fluid");
		ModelLoader.setCustomStateMapper(this, new StateMapperBase()
		{
			@Override
			protected ModelResourceLocation func_178132_a(IBlockState state)
			{
				return location;
			}
		});
	}
}
