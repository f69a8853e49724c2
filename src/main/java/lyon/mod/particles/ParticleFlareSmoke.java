package lyon.mod.particles;

import lyon.mod.utils.enums.EnumMeta;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The smoke trail of a flare, coloured by the flare's type (its item meta, see
 * EnumMeta.FlareTypes); it rises slowly, spreads and fades out.
 */
@SideOnly(Side.CLIENT)
public class ParticleFlareSmoke extends Particle
{
	public ParticleFlareSmoke(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int meta)
	{
		super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
		this.field_187129_i = xSpeedIn;
		this.field_187130_j = ySpeedIn;
		this.field_187131_k = zSpeedIn;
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
		this.func_70541_f(2.5F);
		this.func_82338_g(0.9F);
		// Lifetime is a random whole number from 40 to 59 ticks.
		this.func_187114_a((int) ((Math.random() * 20) + 40));
	}
	
	@Override
	public void func_189213_a()
	{
		this.field_187123_c = this.field_187126_f;
		this.field_187124_d = this.field_187127_g;
		this.field_187125_e = this.field_187128_h;
		
		if (this.field_70546_d++ >= this.field_70547_e)
		{
			this.func_187112_i();
		}
		
		this.func_70536_a(7 - this.field_70546_d * 8 / this.field_70547_e);
		this.func_82338_g(0.9F * (1.0F - (float) this.field_70546_d / (float) this.field_70547_e));
		// Rises a little faster each tick, while the given speed dies down.
		this.field_187130_j += 0.002D;
		this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
		this.field_187129_i *= 0.95D;
		this.field_187130_j *= 0.95D;
		this.field_187131_k *= 0.95D;
	}
}
