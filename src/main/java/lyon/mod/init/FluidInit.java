/*
 * Holds the gas fluid and registers every fluid in FLUIDS with FluidRegistry; FLUIDS starts empty
 * and nothing in this class adds GAS to it.
 */
package lyon.mod.init;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.blocks.base_blocks.BlockBaseFluid;
import lyon.mod.fluids.FluidGas;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class FluidInit
{

	public static final List<Fluid> FLUIDS = new ArrayList<Fluid>();
	
	public static final Fluid GAS = new FluidGas("gas");
	
	public static void registerFluids()
	{
		if(FLUIDS != null && !FLUIDS.isEmpty())
		{
			for(Fluid fluid : FLUIDS)
			{
				FluidRegistry.registerFluid(fluid);
			}
		}
	}

	/**
	 * The cast holds because BlockInit.GAS is constructed as BlockBaseFluid.
	 */
	@SideOnly(Side.CLIENT)
	public static void registerFluidsRenderers()
	{
		((BlockBaseFluid) BlockInit.GAS).registerRenderer();
	}

}
