package lyon.mod.fluids;

import lyon.mod.init.FluidInit;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;

/**
 * A gaseous fluid with the textures aom:blocks/<name>_still and _flow; building it adds it to
 * FluidInit.FLUIDS for registration.
 */
public class FluidGas extends Fluid
{
	public FluidGas(String name)
	{
		super(name, new ResourceLocation("aom", "blocks/" + name + "_still"), new ResourceLocation("aom", "blocks/" + name + "_flow"));
		this.setGaseous(true);
		FluidInit.FLUIDS.add(this);
	}
}
