package lyon.mod.blocks.gas_tank;

import lyon.mod.blocks.base_blocks.TileEntityFakeBlock;

/**
 * Tile entity of the fake upper block of the gas tank.
 */
public class TileEntityFakeGasTank extends TileEntityFakeBlock
{
}
