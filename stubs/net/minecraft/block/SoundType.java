/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.block;

/** A block's sound set; the stand-in plays no block sounds, so only volume and pitch are kept. */
public class SoundType
{
	public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F);
	public static final SoundType field_185852_e = new SoundType(1.0F, 1.5F);
	public SoundType(float volume, float pitch)
	{
	}
}
