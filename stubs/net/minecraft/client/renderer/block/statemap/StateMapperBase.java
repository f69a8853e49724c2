/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Maps a block state to the model location it is drawn with.
 */
package net.minecraft.client.renderer.block.statemap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

public abstract class StateMapperBase implements IStateMapper
{
	protected abstract ModelResourceLocation func_178132_a(IBlockState state);
}
