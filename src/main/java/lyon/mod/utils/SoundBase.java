package lyon.mod.utils;

import lyon.mod.init.SoundInit;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/**
 * A sound "aom:<name>"; building it is enough to have it registered.
 */
public class SoundBase extends SoundEvent
{
	public SoundBase(String name)
	{
		super(new ResourceLocation("aom", name));
		this.setRegistryName("aom", name);
		SoundInit.SOUNDS.add(this);
	}
}
