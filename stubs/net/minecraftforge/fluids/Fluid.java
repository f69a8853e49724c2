/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fluids;

import net.minecraft.util.ResourceLocation;

public class Fluid
{
	protected final String fluidName;
	protected final ResourceLocation still;
	protected final ResourceLocation flowing;
	protected boolean isGaseous;

	public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing)
	{
		// Uses the default locale, where Forge lowercases with Locale.ENGLISH.
		this.fluidName = fluidName.toLowerCase();
		this.still = still;
		this.flowing = flowing;
	}

	public final String getName()
	{
		return fluidName;
	}

	public Fluid setGaseous(boolean isGaseous)
	{
		this.isGaseous = isGaseous;
		return this;
	}

	@Override
	public String toString()
	{
		return "Fluid{" + fluidName + "}";
	}
}
