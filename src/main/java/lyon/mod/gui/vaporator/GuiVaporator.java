/*
 * Draws the vaporator screen with the tile entity's display name as its title. It sizes the
 * progress arrow from two synced fields and prints the stored gas read from a third field.
 */
package lyon.mod.gui.vaporator;

import lyon.mod.blocks.vaporator.TileEntityVaporator;
import lyon.mod.gui.GuiContainerBase;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiVaporator extends GuiContainerBase
{
	private final TileEntityVaporator tileentity;
	
	public GuiVaporator(ContainerVaporator container)
	{
		super(container, "vaporator", container.getTileEntity().func_145748_c_().func_150254_d());
		this.tileentity = container.getTileEntity();
	}
	
	/**
	 * The arrow shows the burn of the current shard, the progress the tile entity sends to clients.
	 */
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		super.func_146976_a(partialTicks, mouseX, mouseY);
		int perShard = tileentity.getField(TileEntityVaporator.VaporatorFields.TOTAL_COOK_TIME_PER_SHARD.getID());
		// This is integer arithmetic, so 100 of 200 ticks gives 12. The guard returns 0 when the
		// per-shard total is 0, which avoids dividing by zero.
		int shardProgress = perShard > 0 ? tileentity.getField(TileEntityVaporator.VaporatorFields.COOK_TIME_PER_SHARD.getID()) * 24 / perShard : 0;
		// The width is progress plus one, so the arrow runs from 1 pixel wide when idle to 25
		// pixels when full.
		this.func_73729_b(this.field_147003_i + 79, this.field_147009_r + 34, 176, 14, shardProgress + 1, 16);
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		super.func_146979_b(mouseX, mouseY);
		this.field_146289_q.func_78276_b(tileentity.getField(TileEntityVaporator.VaporatorFields.STORED_GAS.getID()) + " mB", 116, 60, 4210752);
	}
}
