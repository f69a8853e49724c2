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
	private final float startAlpha;
	private final double rise;
	private final double drag;
	
	public ParticleGas(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn)
	{
		// Lifetime is a random whole number from 20 to 39 ticks.
		this(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, 1.5F, 0.5F, 20, 0.0D, 0.96D);
		this.func_70538_b(0.9F, 0.95F, 1.0F);
	}
	
	/**
	 * A puff of the given scale and starting alpha that lives minLifetime to minLifetime + 19
	 * ticks; each tick its upward speed grows by rise and then all its speed is multiplied by drag.
	 */
	protected ParticleGas(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, float scale, float alpha, int minLifetime, double rise, double drag)
	{
		super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
		this.field_187129_i = xSpeedIn;
		this.field_187130_j = ySpeedIn;
		this.field_187131_k = zSpeedIn;
		this.func_70541_f(scale);
		this.func_82338_g(alpha);
		this.func_187114_a((int) ((Math.random() * 20) + minLifetime));
		this.startAlpha = alpha;
		this.rise = rise;
		this.drag = drag;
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
		
		// Smoke texture from 7 down to 0, and the alpha falls to 0 over the lifetime.
		this.func_70536_a(7 - this.field_70546_d * 8 / this.field_70547_e);
		this.func_82338_g(this.startAlpha * (1.0F - (float) this.field_70546_d / (float) this.field_70547_e));
		this.field_187130_j += this.rise;
		this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
		this.field_187129_i *= this.drag;
		this.field_187130_j *= this.drag;
		this.field_187131_k *= this.drag;
	}
}
