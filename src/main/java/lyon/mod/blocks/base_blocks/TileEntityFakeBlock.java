package lyon.mod.blocks.base_blocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;

/**
 * Tile entity of a fake block: capability queries go to the main block's tile entity, so
 * its tank can be reached through every block of the structure.
 */
public class TileEntityFakeBlock extends TileEntity
{
	private TileEntity getMainTileEntity()
	{
		if(field_145850_b == null)
		{
			return null;
		}
		IBlockState state = field_145850_b.func_180495_p(field_174879_c);
		if(!(state.func_177230_c() instanceof BlockFakeBlock))
		{
			return null;
		}
		BlockPos mainPos = ((BlockFakeBlock) state.func_177230_c()).getMainBlockPos(field_145850_b, state, field_174879_c);
		return mainPos == null ? null : field_145850_b.func_175625_s(mainPos);
	}
	
	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		TileEntity main = getMainTileEntity();
		return main != null ? main.hasCapability(capability, facing) : super.hasCapability(capability, facing);
	}
	
	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		TileEntity main = getMainTileEntity();
		return main != null ? main.getCapability(capability, facing) : super.getCapability(capability, facing);
	}
}
