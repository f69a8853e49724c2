/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.common.event;

/** The lifecycle events handed to the mod's @Mod.EventHandler methods. */
public abstract class FMLEvent
{
}
