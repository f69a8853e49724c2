/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.common.registry;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public class GameRegistry
{
	private static int tileEntityCount;

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key)
	{
		TileEntity.func_190560_a(key.toString(), tileEntityClass);
		tileEntityCount++;
	}

	/** Stand-in: how many tile entity classes were registered. */
	public static int tileEntityCount()
	{
		return tileEntityCount;
	}
}
