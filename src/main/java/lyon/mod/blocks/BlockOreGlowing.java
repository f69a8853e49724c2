/*
 * Defines an ore block that sets its own strength, sound, light and tool needs in the constructor.
 * The constructor also adds the block and an item form to the shared BlockInit and ItemInit lists,
 * and registerModels later hooks that item's inventory model through the proxy.
 */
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
 * An ore that gives off light.
 */
public class BlockOreGlowing extends Block implements IHasModel
{
	public BlockOreGlowing(String name, Material material)
	{
		super(material);
		this.func_149663_c(name);
		this.setRegistryName("aom", name);
		this.func_149647_a(Main.AOMTAB);
		this.func_149672_a(SoundType.field_185851_d);
		this.func_149711_c(3.0F);
		this.func_149752_b(5.0F);
		this.func_149715_a(0.5F);
		// Needs a pickaxe of harvest level 2 or higher.
		this.setHarvestLevel("pickaxe", 2);
		
		BlockInit.BLOCKS.add(this);
		// The item takes the block's registry name, so setRegistryName above must run before this
		// line.
		ItemInit.ITEMS.add(new ItemBlock(this).setRegistryName(this.getRegistryName()));
	}
	
	@Override
	public void registerModels()
	{
		Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
	}
}
