/*
 * Client-only particle that keeps its start speed in three fields. Each tick it moves by that
 * speed, slows it down, and picks a value from how far it is through a lifetime fixed at creation.
 */
package lyon.mod.particles;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ParticleBoost extends Particle 
{
    public ParticleBoost(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn) 
    {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        this.field_187129_i = xSpeedIn;
        this.field_187130_j = ySpeedIn;
        this.field_187131_k = zSpeedIn;
        this.func_70538_b(1.0F, 1.0F, 1.0F);
        this.func_70541_f(0.75F);
        this.func_82338_g(0.74509805F);
        // Math.random() is in [0, 1), so the cast gives a lifetime of 10 to 19.
        this.func_187114_a((int) ((Math.random()*10)+10));
    }

    @Override
    public void func_189213_a()
    {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;

        // Compares the age before the increment. Once func_187112_i is called, the rest of this
        // tick still runs.
        if (this.field_70546_d++ >= this.field_70547_e)
        {
            this.func_187112_i();
        }

        // Example with integer division: lifetime 10 and age 5 after the increment give 7 - 40 /
        // 10 = 3.
        this.func_70536_a(7 - this.field_70546_d * 8 / this.field_70547_e);
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        // Each speed field keeps 98% per tick, and x and z keep a further 70% while field_187132_l
        // is set.
        this.field_187129_i *= 0.9800000190734863D;
        this.field_187130_j *= 0.9800000190734863D;
        this.field_187131_k *= 0.9800000190734863D;

        if (this.field_187132_l)
        {
            this.field_187129_i *= 0.699999988079071D;
            this.field_187131_k *= 0.699999988079071D;
        }
    }
}
