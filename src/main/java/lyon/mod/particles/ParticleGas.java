package lyon.mod.particles;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A whitish puff of gas that drifts along the given speed and fades out.
 */
@SideOnly(Side.CLIENT)
public class ParticleGas extends Particle
{
	public ParticleGas(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn)
	{
		super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
		this.field_187129_i = xSpeedIn;
		this.field_187130_j = ySpeedIn;
		this.field_187131_k = zSpeedIn;
		this.func_70538_b(0.9F, 0.95F, 1.0F);
		this.func_70541_f(1.5F);
		this.func_82338_g(0.5F);
		// Lifetime is a random whole number from 20 to 39 ticks.
		this.func_187114_a((int) ((Math.random() * 20) + 20));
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
		
		// Smoke texture from 7 down to 0, and the alpha falls from 0.5 to 0 over the lifetime.
		this.func_70536_a(7 - this.field_70546_d * 8 / this.field_70547_e);
		this.func_82338_g(0.5F * (1.0F - (float) this.field_70546_d / (float) this.field_70547_e));
		this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
		this.field_187129_i *= 0.96D;
		this.field_187130_j *= 0.96D;
		this.field_187131_k *= 0.96D;
	}
}
