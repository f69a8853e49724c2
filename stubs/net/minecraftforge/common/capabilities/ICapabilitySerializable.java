/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.common.capabilities;

public interface ICapabilitySerializable<T extends net.minecraft.nbt.NBTBase> extends ICapabilityProvider, net.minecraftforge.common.util.INBTSerializable<T>
{
}
