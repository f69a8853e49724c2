/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.common.util;

public interface INBTSerializable<T extends net.minecraft.nbt.NBTBase>
{
	T serializeNBT();

	void deserializeNBT(T nbt);
}
