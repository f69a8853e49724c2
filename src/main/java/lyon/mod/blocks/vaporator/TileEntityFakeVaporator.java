package lyon.mod.blocks.vaporator;

import lyon.mod.blocks.base_blocks.TileEntityFakeBlock;

/**
 * Tile entity of the fake upper block of the vaporator.
 */
public class TileEntityFakeVaporator extends TileEntityFakeBlock
{
}
