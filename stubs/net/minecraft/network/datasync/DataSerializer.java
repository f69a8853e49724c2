/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.network.datasync;

public interface DataSerializer<T>
{
	/** The copy a client receives (copyValue). */
	T func_192717_a(T value);
}
