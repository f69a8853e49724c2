/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public final class EntityEntryBuilder<E extends Entity>
{
	private Class<? extends E> entity;
	private ResourceLocation id;

	private EntityEntryBuilder()
	{
	}

	public static <E extends Entity> EntityEntryBuilder<E> create()
	{
		return new EntityEntryBuilder<E>();
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityEntryBuilder<T> entity(Class<? extends T> entity)
	{
		EntityEntryBuilder<T> builder = (EntityEntryBuilder<T>) this;
		builder.entity = entity;
		return builder;
	}

	/** The network id is not needed: the stand-in's client copies entities in the same JVM. */
	public EntityEntryBuilder<E> id(ResourceLocation id, int network)
	{
		this.id = id;
		return this;
	}

	public EntityEntryBuilder<E> name(String name)
	{
		return this;
	}

	/** The stand-in mirrors every entity to the client each tick, so range and frequency are not used. */
	public EntityEntryBuilder<E> tracker(int range, int updateFrequency, boolean sendVelocityUpdates)
	{
		return this;
	}

	public EntityEntry build()
	{
		EntityEntry entry = new EntityEntry(entity);
		entry.setRegistryName(id);
		return entry;
	}
}
