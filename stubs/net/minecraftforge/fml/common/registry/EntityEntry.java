/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;

public class EntityEntry extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<EntityEntry>
{
	private final Class<? extends Entity> cls;

	public EntityEntry(Class<? extends Entity> cls)
	{
		this.cls = cls;
	}

	public Class<? extends Entity> getEntityClass()
	{
		return cls;
	}
}
