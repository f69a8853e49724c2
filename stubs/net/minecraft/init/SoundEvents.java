/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/** The vanilla sounds the mod names, registered at once as Minecraft does; each is named after its field. */
public class SoundEvents
{
	public static final SoundEvent field_187539_bB = register("field_187539_bB");
	public static final SoundEvent field_187608_cH = register("field_187608_cH");
	public static final SoundEvent field_187631_bo = register("field_187631_bo");
	public static final SoundEvent field_187725_r = register("field_187725_r");
	public static final SoundEvent field_187728_s = register("field_187728_s");
	public static final SoundEvent field_187754_de = register("field_187754_de");
	public static final SoundEvent field_187766_dk = register("field_187766_dk");
	public static final SoundEvent field_187770_dm = register("field_187770_dm");
	public static final SoundEvent field_187909_gi = register("field_187909_gi");

	private static SoundEvent register(String name)
	{
		ResourceLocation key = new ResourceLocation("minecraft", name);
		SoundEvent event = new SoundEvent(key).setRegistryName(key);
		SoundEvent.field_187505_a.func_82595_a(key, event);
		return event;
	}
}
