/*
 * Draws the gas tank item by loading the stack's saved block data into one reused tile entity and
 * passing it to that tile entity's special renderer at the origin; every other item goes to the
 * default item renderer.
 */
package lyon.mod.utils.render;

import lyon.mod.blocks.gas_tank.TileEntityGasTank;
import lyon.mod.init.BlockInit;

import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renders the gas tank item through the gas tank's tile entity renderer, with the contents kept
 * in the stack's "BlockEntityTag".
 */
@SideOnly(Side.CLIENT)
public class CustomTileEntityItemStackRenderer extends TileEntityItemStackRenderer
{
	public static final CustomTileEntityItemStackRenderer instance = new CustomTileEntityItemStackRenderer();
	
	/**
	 * A single tile entity is shared by all gas tank stacks and is overwritten before each draw.
	 */
	private final TileEntityGasTank gasTank = new TileEntityGasTank();
	
	@Override
	public void func_192838_a(ItemStack stack, float partialTicks)
	{
		if(stack.func_77973_b() == Item.func_150898_a(BlockInit.GAS_TANK))
		{
			// When the tag has no "BlockEntityTag", getCompoundTag returns an empty compound, so
			// the read still happens.
			gasTank.readFromStackNBT(stack.func_77942_o() ? stack.func_77978_p().func_74775_l("BlockEntityTag") : new NBTTagCompound());
			TileEntitySpecialRenderer<TileEntityGasTank> renderer = TileEntityRendererDispatcher.field_147556_a.func_147547_b(gasTank);
			if(renderer != null)
			{
				// A destroy stage of -1 draws no breaking overlay, and an alpha of 1 keeps the
				// tank fully opaque.
				renderer.func_192841_a(gasTank, 0.0D, 0.0D, 0.0D, partialTicks, -1, 1.0F);
			}
		}
		else
		{
			super.func_192838_a(stack, partialTicks);
		}
	}
}
