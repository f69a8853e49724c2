/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * A particle: moves with its motion (stopping on solid ground when it collides), ages and expires;
 * rendering is a no-op.
 */
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Unlike Minecraft, the colour and alpha setters store nothing, and the constructor keeps the
 * given speeds without adding a random spread. Movement checks only the block at the new position
 * on downward moves instead of colliding bounding boxes on every axis.
 */
public class Particle
{
	protected World field_187122_b;
	protected double field_187123_c;
	protected double field_187124_d;
	protected double field_187125_e;
	protected double field_187126_f;
	protected double field_187127_g;
	protected double field_187128_h;
	protected double field_187129_i;
	protected double field_187130_j;
	protected double field_187131_k;
	protected boolean field_187132_l;
	protected boolean field_187133_m;
	protected boolean field_190017_n = true;
	protected int field_94054_b;
	protected int field_94055_c;
	protected int field_70546_d;
	protected int field_70547_e;
	protected float field_70544_f;
	protected float field_70545_g;
	protected Random field_187136_p = new Random();

	public Particle(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn)
	{
		this.field_187122_b = worldIn;
		this.field_187123_c = this.field_187126_f = xCoordIn;
		this.field_187124_d = this.field_187127_g = yCoordIn;
		this.field_187125_e = this.field_187128_h = zCoordIn;
		this.field_187129_i = xSpeedIn;
		this.field_187130_j = ySpeedIn;
		this.field_187131_k = zSpeedIn;
		this.field_70544_f = (field_187136_p.nextFloat() * 0.5F + 0.5F) * 2.0F;
		this.field_70547_e = (int) (4.0F / (field_187136_p.nextFloat() * 0.9F + 0.1F));
	}

	public Particle func_70541_f(float scale)
	{
		this.field_70544_f *= scale;
		return this;
	}

	public void func_70538_b(float particleRedIn, float particleGreenIn, float particleBlueIn)
	{
	}

	public void func_82338_g(float alpha)
	{
	}

	public void func_187114_a(int particleLifeTime)
	{
		this.field_70547_e = particleLifeTime;
	}

	public void func_70536_a(int particleTextureIndex)
	{
		this.field_94054_b = particleTextureIndex % 16;
		this.field_94055_c = particleTextureIndex / 16;
	}

	/** One tick: ages, falls with its gravity, moves and slows down. */
	public void func_189213_a()
	{
		this.field_187123_c = this.field_187126_f;
		this.field_187124_d = this.field_187127_g;
		this.field_187125_e = this.field_187128_h;
		if (this.field_70546_d++ >= this.field_70547_e)
		{
			this.func_187112_i();
		}
		this.field_187130_j -= 0.04D * this.field_70545_g;
		this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
		this.field_187129_i *= 0.98D;
		this.field_187130_j *= 0.98D;
		this.field_187131_k *= 0.98D;
		if (this.field_187132_l)
		{
			this.field_187129_i *= 0.7D;
			this.field_187131_k *= 0.7D;
		}
	}

	/** Moves by the given amount; falling into a non-air block stops it on top of that block. */
	public void func_187110_a(double x, double y, double z)
	{
		double newY = this.field_187127_g + y;
		this.field_187132_l = false;
		if (this.field_190017_n && y < 0.0D && !this.field_187122_b.func_175623_d(new BlockPos(this.field_187126_f + x, newY, this.field_187128_h + z)))
		{
			newY = Math.floor(newY) + 1.0D;
			this.field_187130_j = 0.0D;
			this.field_187132_l = true;
		}
		this.field_187126_f += x;
		this.field_187127_g = newY;
		this.field_187128_h += z;
	}

	public void func_187112_i()
	{
		this.field_187133_m = true;
	}

	public boolean func_187113_k()
	{
		return !this.field_187133_m;
	}
}
