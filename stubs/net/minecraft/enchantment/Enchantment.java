/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.enchantment;

public abstract class Enchantment extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Enchantment>
{
	private final String name;

	protected Enchantment(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return "Enchantment{" + name + "}";
	}
}
