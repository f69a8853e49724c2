/*
 * Makes a held ItemInit.Lamp light its surroundings. At the start of each player tick, if
 * AOMConfig.shouldLampsEmitLight is set and either hand holds the lamp, a block ray trace from the
 * eyes picks a target position. An AIR_LIGHT block is placed there, or a TileEntityAirLight
 * already at that spot gets setFirstTick(true). When the ray hits a block, getNeighborAirBlock
 * picks the free spot next to it.
 */
package lyon.mod.utils.handlers;

import lyon.mod.blocks.air_light.TileEntityAirLight;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.AOMConfig;
import lyon.mod.utils.Utils;

import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Forge Event Handler to make the Lamp emit light
 */
public class HeldItemHandler 
{
	@SubscribeEvent
	public void onPlayerUpdate(TickEvent.PlayerTickEvent event)
	{
		// Only Phase.START passes, so the body runs once per tick, not once per phase, and the
		// config flag switches the feature off completely.
		if(event.phase == TickEvent.Phase.START && event.player != null && event.player.field_70170_p != null && !event.player.field_70170_p.field_72995_K && AOMConfig.shouldLampsEmitLight)
		{
			if(event.player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b() == ItemInit.Lamp || event.player.func_184586_b(EnumHand.OFF_HAND).func_77973_b() == ItemInit.Lamp) 
			{
				Vec3d eyePos = event.player.func_174791_d().func_72441_c(0, event.player.func_70047_e(), 0);
		        // Scaling by 7.0D sets the reach: lookEnd lies 7.0 look-vector lengths beyond
		        // eyePos.
		        Vec3d lookVec = event.player.func_70040_Z().func_186678_a(7.0D);
		        Vec3d lookEnd = eyePos.func_178787_e(lookVec);      
		        RayTraceResult ray = Utils.rayTraceBlocks(event.player.field_70170_p, eyePos, lookEnd, true, false, false);

		        BlockPos pos;
		        
		        // A block hit puts the light next to the hit block. A miss or a non-block result
		        // uses the block containing lookEnd, so the light follows the gaze into open
		        // space.
		        if(ray != null && ray.field_72313_a == RayTraceResult.Type.BLOCK && ray.field_178784_b != null && ray.func_178782_a() != null)
		        {
		        	pos = getNeighborAirBlock(event.player.field_70170_p, ray.func_178782_a(), ray.field_178784_b);
		        }
		        else
		        {
		        	pos = new BlockPos(lookEnd);
		        }
		        
		        // pos is null only when getNeighborAirBlock found no free spot, and then nothing
		        // changes this tick.
		        if(pos != null)
		        {
			        // An existing light tile is refreshed in place, not placed a second time.
			        if(event.player.field_70170_p.func_175625_s(pos) != null && event.player.field_70170_p.func_175625_s(pos) instanceof TileEntityAirLight)
			        {
						TileEntityAirLight tile = ((TileEntityAirLight)event.player.field_70170_p.func_175625_s(pos));
			        	tile.setFirstTick(true);
			        }
			        else if(event.player.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150350_a)
			        {
			        	// Only a Blocks.field_150350_a position is overwritten, so a solid block
			        	// at lookEnd is never replaced.
			        	event.player.field_70170_p.func_175656_a(pos, BlockInit.AIR_LIGHT.func_176223_P());
			        }
		        }
			}
		}
	}

	/**
	 * Returns the first air block next to the hit block, checked in this order: the hit face (also
	 * when its light is already there, so that light is refreshed), then
	 * UP, DOWN, NORTH, EAST, SOUTH, WEST, and finally two blocks up. Returns null when none of
	 * them is air.
	 */
	private BlockPos getNeighborAirBlock(World world, BlockPos block, EnumFacing hit)
	{
		if(world != null && block != null)
		{
			if(world.func_180495_p(block.func_177972_a(hit)).func_177230_c() == Blocks.field_150350_a || world.func_180495_p(block.func_177972_a(hit)).func_177230_c() == BlockInit.AIR_LIGHT)
			{
				return block.func_177972_a(hit);
			}
			
			// Each fallback skips the face already tested above and accepts only
			// Blocks.field_150350_a, not AIR_LIGHT. For example, hitting the top of a block whose
			// upper neighbour is filled but whose lower one is free returns the position below.
			if(hit != EnumFacing.UP && world.func_180495_p(block.func_177972_a(EnumFacing.UP)).func_177230_c() == Blocks.field_150350_a)
			{
				return block.func_177972_a(EnumFacing.UP);
			}

			if(hit != EnumFacing.DOWN && world.func_180495_p(block.func_177972_a(EnumFacing.DOWN)).func_177230_c() == Blocks.field_150350_a)
			{
				return block.func_177972_a(EnumFacing.DOWN);
			}

			if(hit != EnumFacing.NORTH && world.func_180495_p(block.func_177972_a(EnumFacing.NORTH)).func_177230_c() == Blocks.field_150350_a)
			{
				return block.func_177972_a(EnumFacing.NORTH);
			}

			if(hit != EnumFacing.EAST && world.func_180495_p(block.func_177972_a(EnumFacing.EAST)).func_177230_c() == Blocks.field_150350_a)
			{
				return block.func_177972_a(EnumFacing.EAST);
			}

			if(hit != EnumFacing.SOUTH && world.func_180495_p(block.func_177972_a(EnumFacing.SOUTH)).func_177230_c() == Blocks.field_150350_a)
			{
				return block.func_177972_a(EnumFacing.SOUTH);
			}

			if(hit != EnumFacing.WEST && world.func_180495_p(block.func_177972_a(EnumFacing.WEST)).func_177230_c() == Blocks.field_150350_a)
			{
				return block.func_177972_a(EnumFacing.WEST);
			}
			
			// This is the last resort, reached when all six direct neighbours are filled.
			if(world.func_180495_p(block.func_177967_a(EnumFacing.UP, 2)).func_177230_c() == Blocks.field_150350_a)
			{
				return block.func_177967_a(EnumFacing.UP, 2);
			}
		}
		
		// Also reached when world or block is null.
		return null;
	}
}
