/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util;

import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class SoundEvent extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<SoundEvent>
{
	/** The vanilla view of the Forge sound registry: numbers in registration order. */
	public static final RegistryNamespaced<ResourceLocation, SoundEvent> field_187505_a = (ForgeRegistry<SoundEvent>) ForgeRegistries.SOUND_EVENTS;
	private final ResourceLocation soundName;

	public SoundEvent(ResourceLocation soundName)
	{
		this.soundName = soundName;
	}

	@Override
	public String toString()
	{
		return "SoundEvent[" + soundName + "]";
	}
}
