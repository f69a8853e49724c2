/*
 * Blast furnace screen: the shared background and title, plus a progress arrow read from the tile
 * entity's cook-time fields.
 */
package lyon.mod.gui.blast_furnace;

import lyon.mod.blocks.blast_furnace.TileEntityBlastFurnace;
import lyon.mod.gui.GuiContainerBase;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiBlastFurnace extends GuiContainerBase
{
	private final TileEntityBlastFurnace tileentity;
	
	public GuiBlastFurnace(ContainerBlastFurnace container)
	{
		super(container, "blast_furnace", container.getTileEntity().func_145748_c_().func_150254_d());
		this.tileentity = container.getTileEntity();
	}
	
	/**
	 * The arrow grows with the cook time against the recipe's total.
	 */
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		super.func_146976_a(partialTicks, mouseX, mouseY);
		int total = tileentity.getField(TileEntityBlastFurnace.TOTAL_COOK_TIME);
		// Scaled to 24 pixels: 100 of 200 ticks gives 12. A total of 0 gives 0 and avoids dividing
		// by zero.
		int progress = total > 0 ? tileentity.getField(TileEntityBlastFurnace.COOK_TIME) * 24 / total : 0;
		// The arrow comes from texture position (176, 14) and is drawn progress + 1 pixels wide,
		// so from 1 to 25.
		this.func_73729_b(this.field_147003_i + 79, this.field_147009_r + 34, 176, 14, progress + 1, 16);
	}
}
