/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.client.model;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.item.Item;

/**
 * Both methods do nothing here; Forge stores each mapping for model loading.
 */
public class ModelLoader
{
	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model)
	{
	}

	public static void setCustomStateMapper(Block block, IStateMapper mapper)
	{
	}
}
