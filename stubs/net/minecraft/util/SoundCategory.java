/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util;

/**
 * Unlike Minecraft, there are no music, record, hostile or voice categories.
 */
public enum SoundCategory
{
	MASTER("master"),
	WEATHER("weather"),
	BLOCKS("block"),
	NEUTRAL("neutral"),
	PLAYERS("player"),
	AMBIENT("ambient");

	private final String name;

	private SoundCategory(String name)
	{
		this.name = name;
	}

	public String func_187948_a()
	{
		return name;
	}

	public static SoundCategory func_187950_a(String name)
	{
		for (SoundCategory category : values())
		{
			if (category.name.equals(name))
			{
				return category;
			}
		}
		return null;
	}
}
