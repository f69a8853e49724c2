/*
 * Defines a machine block whose single state property, a horizontal FACING, is stored as metadata,
 * and which always carries a TileEntityBlastFurnace. A click on the server opens the blast furnace
 * GUI at the block's coordinates. Removing the block makes the tile entity spill its slots before
 * super removes it.
 */
package lyon.mod.blocks.blast_furnace;

import lyon.mod.Main;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.Reference;
import lyon.mod.utils.interfaces.IHasModel;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Turns two inputs into a result by BlastFurnaceRecipes; a click opens its GUI, breaking it drops
 * its contents.
 */
public class BlockBlastFurnace extends Block implements IHasModel
{
	private static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
	
	public BlockBlastFurnace(String name, Material material)
	{
		super(material);
		this.func_149663_c(name);
		this.setRegistryName("aom", name);
		this.func_149647_a(Main.AOMTAB);
		this.func_149672_a(SoundType.field_185851_d);
		this.func_149711_c(3.5F);
		this.func_149752_b(17.5F);
		this.setHarvestLevel("pickaxe", 1);
		// The default state faces north; the item and the state-from-meta conversion start from
		// it.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
		
		BlockInit.BLOCKS.add(this);
		ItemInit.ITEMS.add(new ItemBlock(this).setRegistryName(this.getRegistryName()));
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Only the server opens the GUI, yet true is returned on both sides so the click counts as
		// handled.
		if(!worldIn.field_72995_K)
		{
			playerIn.openGui(Main.instance, Reference.GUI_BLAST_FURNACE, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		return true;
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		// The tile entity is fetched before super runs, because super removes it and dropAll needs
		// its inventory.
		TileEntity tile = worldIn.func_175625_s(pos);
		if(!worldIn.field_72995_K && tile instanceof TileEntityBlastFurnace)
		{
			((TileEntityBlastFurnace) tile).dropAll();
		}
		super.func_180663_b(worldIn, pos, state);
	}
	
	@Override
	public boolean hasTileEntity(IBlockState state)
	{
		return true;
	}
	
	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return new TileEntityBlastFurnace();
	}
	
	/**
	 * E.g. a placer looking north gets a block whose front faces south.
	 */
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		// The front looks back at the placer.
		return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, FACING);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Meta is the facing's index, e.g. NORTH 2, EAST 5; func_176203_a turns the index back
		// into a facing.
		return state.func_177229_b(FACING).func_176745_a();
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
	}
	
	@Override
	public void registerModels()
	{
		// Only meta 0 gets an inventory model, since the item has no other variants.
		Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
	}
}
