/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.block;

public abstract class BlockContainer extends Block implements net.minecraft.block.ITileEntityProvider
{
}
