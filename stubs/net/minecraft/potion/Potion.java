/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Potion extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Potion>
{
	static
	{
		for (String name : new String[] {"slowness", "mining_fatigue", "blindness", "weakness"})
		{
			ForgeRegistries.POTIONS.register(new Potion().setRegistryName("minecraft", name));
		}
	}

	protected Potion()
	{
	}

	/** The registered potion of that name, null if none. */
	public static Potion func_180142_b(String location)
	{
		return ForgeRegistries.POTIONS.getValue(new ResourceLocation(location));
	}
}
