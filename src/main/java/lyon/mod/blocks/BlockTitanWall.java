package lyon.mod.blocks;

import lyon.mod.Main;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.interfaces.IHasModel;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

/**
 * A wall block that titans and explosions hardly harm. Only the reinforced pickaxe breaks it:
 * SpecialPlayerEventHandler stops the breaking with anything else in the main hand, and the harvest
 * level is that of its material.
 */
public class BlockTitanWall extends Block implements IHasModel
{
	public BlockTitanWall(String name, Material material)
	{
		super(material);
		this.func_149663_c(name);
		this.setRegistryName("aom", name);
		this.func_149647_a(Main.AOMTAB);
		this.func_149672_a(SoundType.field_185851_d);
		this.func_149711_c(50.0F);
		this.func_149752_b(2000.0F);
		this.setHarvestLevel("pickaxe", 5);
		
		BlockInit.BLOCKS.add(this);
		ItemInit.ITEMS.add(new ItemBlock(this).setRegistryName(this.getRegistryName()));
	}
	
	@Override
	public void registerModels()
	{
		Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
	}
}
