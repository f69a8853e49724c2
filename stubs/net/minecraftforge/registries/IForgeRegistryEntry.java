/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

/**
 * Only the name getter is declared here, while Forge's interface also declares setRegistryName and
 * getRegistryType.
 */
public interface IForgeRegistryEntry<V>
{
	ResourceLocation getRegistryName();

	public static abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T>
	{
		private ResourceLocation registryName;

		@SuppressWarnings("unchecked")
		public final T setRegistryName(ResourceLocation name)
		{
			if (registryName != null)
			{
				throw new IllegalStateException("Registry name already set: " + registryName + ", new: " + name);
			}
			this.registryName = name;
			return (T) this;
		}

		public final T setRegistryName(String domain, String path)
		{
			return setRegistryName(new ResourceLocation(domain, path));
		}

		@Override
		public final ResourceLocation getRegistryName()
		{
			return registryName;
		}
	}
}
