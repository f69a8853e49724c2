/*
 * Registers a pipe block and its item form, and gives every pipe a TileEntityPipe that does the
 * gas moving; the block itself only sets its look, sound, hardness and digging rules.
 */
package lyon.mod.blocks.pipe;

import lyon.mod.Main;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.interfaces.IHasModel;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Carries gas between the fluid tanks around it; see TileEntityPipe.
 */
public class BlockPipe extends Block implements IHasModel
{
	public BlockPipe(String name, Material material)
	{
		super(material);
		this.func_149663_c(name);
		this.setRegistryName("aom", name);
		this.func_149647_a(Main.AOMTAB);
		this.func_149672_a(SoundType.field_185852_e);
		this.func_149711_c(2.0F);
		this.func_149752_b(10.0F);
		this.setHarvestLevel("pickaxe", 1);
		
		// Adding to the shared lists here means the block and its item are listed as soon as the
		// constructor runs.
		BlockInit.BLOCKS.add(this);
		ItemInit.ITEMS.add(new ItemBlock(this).setRegistryName(this.getRegistryName()));
	}
	
	@Override
	public boolean hasTileEntity(IBlockState state)
	{
		// Every pipe state has a tile entity, built by createTileEntity below.
		return true;
	}
	
	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return new TileEntityPipe();
	}
	
	/**
	 * This and the next override report the pipe as not a full opaque cube, so neighbouring faces
	 * stay drawn around the thinner model.
	 */
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public void registerModels()
	{
		Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
	}
}
