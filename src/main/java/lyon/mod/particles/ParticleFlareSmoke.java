package lyon.mod.particles;

import lyon.mod.utils.enums.EnumMeta;

import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The smoke trail of a flare, coloured by the flare's type (its item meta, see
 * EnumMeta.FlareTypes); it rises slowly, spreads and fades out.
 */
@SideOnly(Side.CLIENT)
public class ParticleFlareSmoke extends ParticleGas
{
	public ParticleFlareSmoke(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int meta)
	{
		// Lifetime is a random whole number from 40 to 59 ticks; it rises a little faster each tick,
		// while the given speed dies down.
		super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, 2.5F, 0.9F, 40, 0.002D, 0.95D);
		if(meta == EnumMeta.FlareTypes.RED.getID())
		{
			this.func_70538_b(0.9F, 0.1F, 0.1F);
		}
		else if(meta == EnumMeta.FlareTypes.GREEN.getID())
		{
			this.func_70538_b(0.1F, 0.8F, 0.1F);
		}
		else if(meta == EnumMeta.FlareTypes.BLACK.getID())
		{
			this.func_70538_b(0.1F, 0.1F, 0.1F);
		}
		else
		{
			this.func_70538_b(0.8F, 0.8F, 0.8F);
		}
	}
}
