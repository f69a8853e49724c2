/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla blocks the mod and the flat terrain name, registered with their items under "minecraft:". */
public class Blocks
{
	public static final Block field_150350_a = register("air", new BlockAir());
	public static final Block field_150348_b = register("stone", new Block(Material.field_151576_e).func_149711_c(1.5F).func_149752_b(10.0F));
	/**
	 * Grass is a plain Block with the same material as stone here; in Minecraft it is a BlockGrass
	 * with a grass material of its own.
	 */
	public static final Block field_150349_c = register("grass", new Block(Material.field_151576_e).func_149711_c(0.6F));
	public static final Block field_150366_p = register("iron_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F));
	public static final Block field_150352_o = register("gold_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F));
	public static final Block field_150343_Z = register("obsidian", new Block(Material.field_151576_e).func_149711_c(50.0F).func_149752_b(2000.0F));
	public static final Block field_150339_S = register("iron_block", new Block(Material.field_151573_f).func_149711_c(5.0F).func_149752_b(10.0F));

	private static Block register(String name, Block block)
	{
		block.setRegistryName("minecraft", name).func_149663_c(name);
		ForgeRegistries.BLOCKS.register(block);
		ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName("minecraft", name));
		return block;
	}
}
