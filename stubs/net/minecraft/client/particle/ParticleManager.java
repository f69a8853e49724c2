/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Keeps the particles added to it and ticks them, dropping the dead ones.
 */
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ParticleManager
{
	protected World field_78878_a;
	private final List<Particle> particles = new ArrayList<>();

	public ParticleManager(World worldIn, TextureManager renderer)
	{
		this.field_78878_a = worldIn;
	}

	public void func_78873_a(Particle effect)
	{
		if (effect != null)
		{
			this.particles.add(effect);
		}
	}

	/** The break particles of a block: a 4x4x4 spread flying out of it, unless the block adds its own. */
	public void func_180533_a(BlockPos pos, IBlockState state)
	{
		if (state.func_177230_c() != Blocks.field_150350_a && !state.func_177230_c().addDestroyEffects(this.field_78878_a, pos, this))
		{
			for (int i = 0; i < 64; i++)
			{
				double x = (i % 4 + 0.5D) / 4.0D;
				double y = (i / 4 % 4 + 0.5D) / 4.0D;
				double z = (i / 16 + 0.5D) / 4.0D;
				this.func_78873_a(new Particle(this.field_78878_a, pos.func_177958_n() + x, pos.func_177956_o() + y, pos.func_177952_p() + z, x - 0.5D, y - 0.5D, z - 0.5D));
			}
		}
	}

	public void func_78868_a()
	{
		for (Particle particle : new ArrayList<>(this.particles))
		{
			particle.func_189213_a();
			if (!particle.func_187113_k())
			{
				this.particles.remove(particle);
			}
		}
	}

	/** The number of live particles, as text. */
	public String func_78869_b()
	{
		return String.valueOf(this.particles.size());
	}
}
