/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.entity.projectile;

public abstract class EntityArrow extends net.minecraft.entity.Entity
{
}
