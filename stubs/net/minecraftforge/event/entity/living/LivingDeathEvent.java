/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.event.entity.living;

public class LivingDeathEvent extends LivingEvent
{
}
