/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util;

/**
 * Only two of Minecraft's particle types exist here.
 */
public enum EnumParticleTypes
{
	EXPLOSION_NORMAL("explode"),
	SMOKE_NORMAL("smoke");

	private final String name;

	private EnumParticleTypes(String name)
	{
		this.name = name;
	}

	public String func_179346_b()
	{
		return name;
	}

	public static EnumParticleTypes func_186831_a(String name)
	{
		for (EnumParticleTypes type : values())
		{
			if (type.name.equals(name))
			{
				return type;
			}
		}
		return null;
	}
}
