/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.client.settings;

public interface IKeyConflictContext
{
	boolean isActive();

	boolean conflicts(IKeyConflictContext other);
}
