/*
 * Defines a stone block that drops ItemInit.ICEBURST_SHARD instead of itself and gives every state
 * a TileEntityIceburstStone. Construction adds the block and its item form to the shared init
 * lists. registerModels then hooks the item's inventory model through the proxy.
 */
package lyon.mod.blocks.iceburst_stone;

import java.util.Random;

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
 * The stone the iceburst shards are mined from; its tile entity makes it steam in light.
 */
public class BlockIceburstStone extends Block implements IHasModel
{
	public BlockIceburstStone(String name, Material material)
	{
		super(material);
		this.func_149663_c(name);
		this.setRegistryName("aom", name);
		this.func_149647_a(Main.AOMTAB);
		this.func_149672_a(SoundType.field_185851_d);
		this.func_149711_c(3.0F);
		this.func_149752_b(5.0F);
		this.setHarvestLevel("pickaxe", 2);
		
		BlockInit.BLOCKS.add(this);
		ItemInit.ITEMS.add(new ItemBlock(this).setRegistryName(this.getRegistryName()));
	}
	
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		// State and fortune are ignored here, so the item dropped is always the shard.
		return ItemInit.ICEBURST_SHARD;
	}
	
	@Override
	public boolean hasTileEntity(IBlockState state)
	{
		// True for every state, so each placed stone gets its own tile entity from
		// createTileEntity.
		return true;
	}
	
	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return new TileEntityIceburstStone();
	}
	
	@Override
	public void registerModels()
	{
		// Registers one inventory model at meta 0 for the stone's item.
		Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
	}
}
