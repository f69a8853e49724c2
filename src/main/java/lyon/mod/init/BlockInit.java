/*
 * Builds the mod's blocks once, as static constants, each from a registry name and, for all but
 * AIR_LIGHT, a Material; GAS is made from FluidInit.GAS, so loading this class first runs
 * FluidInit's static setup.
 */
package lyon.mod.init;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.blocks.BlockOreGlowing;
import lyon.mod.blocks.BlockTitanWall;
import lyon.mod.blocks.air_light.BlockAirLight;
import lyon.mod.blocks.base_blocks.BlockBaseFluid;
import lyon.mod.blocks.blast_furnace.BlockBlastFurnace;
import lyon.mod.blocks.gas_tank.BlockGasTank;
import lyon.mod.blocks.iceburst_stone.BlockIceburstStone;
import lyon.mod.blocks.pipe.BlockPipe;
import lyon.mod.blocks.vaporator.BlockVaporator;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.BlockFluidBase;

public class BlockInit
{
	
	/**
	 * Starts empty, and nothing in this class adds to it.
	 */
	public static final List<Block> BLOCKS = new ArrayList<Block>();
	
	public static final Block ORE_GLOWING = new BlockOreGlowing("ore_glowing", Material.field_151573_f);
	public static final Block BLAST_FURNACE = new BlockBlastFurnace("blast_furnace", Material.field_151576_e);
	public static final Block ICEBURST_STONE = new BlockIceburstStone("iceburst_stone", Material.field_151576_e);
	public static final Block TITAN_WALL = new BlockTitanWall("titan_wall", Material.field_151576_e);
	public static final Block VAPORATOR = new BlockVaporator("vaporator", Material.field_151576_e);
	public static final Block PIPE = new BlockPipe("pipe", Material.field_151573_f);
	public static final Block GAS_TANK = new BlockGasTank("gas_tank", Material.field_151576_e);
	public static final Block AIR_LIGHT = new BlockAirLight("air_light");
	
	/**
	 * Typed as BlockFluidBase but built as BlockBaseFluid, which is what lets
	 * FluidInit.registerFluidsRenderers cast it back.
	 */
	public static final BlockFluidBase GAS = new BlockBaseFluid(FluidInit.GAS, Material.field_151586_h);

}
