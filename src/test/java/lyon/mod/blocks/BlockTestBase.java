package lyon.mod.blocks;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.GameTestBase;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/**
 * Places, aims at and digs blocks through the player's input, as the block tests need it.
 */
public abstract class BlockTestBase extends GameTestBase
{
	/** Places the block's item from the main hand at pos (air), as a click into that spot does. */
	protected void place(Block block, BlockPos pos)
	{
		place(new ItemStack(Item.func_150898_a(block)), pos);
	}

	protected void place(ItemStack stack, BlockPos pos)
	{
		hold(EnumHand.MAIN_HAND, stack);
		mc.field_71442_b.func_187099_a(player, mc.field_71441_e, pos, EnumFacing.UP, new Vec3d(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D), EnumHand.MAIN_HAND);
		tick(1);
	}

	/** Right-clicks the block at pos through its north face. */
	protected void use(BlockPos pos)
	{
		mc.field_71442_b.func_187099_a(player, mc.field_71441_e, pos, EnumFacing.NORTH, new Vec3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p()), EnumHand.MAIN_HAND);
	}

	/** Turns the player (both sides) and lets the client find what it looks at. */
	protected void look(float yaw, float pitch)
	{
		player.field_70177_z = yaw;
		player.field_70125_A = pitch;
		tick(1);
	}

	/** Holds the attack key on what the player looks at for the given ticks, then lets go. */
	protected void dig(int ticks)
	{
		mc.pressKey(mc.field_71474_y.field_74312_F);
		tick(ticks);
		mc.releaseKey(mc.field_71474_y.field_74312_F);
		tick(1);
	}

	protected List<ItemStack> drops()
	{
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (Entity entity : world.field_72996_f)
		{
			if (entity instanceof EntityItem && !entity.field_70128_L)
			{
				drops.add(((EntityItem) entity).func_92059_d());
			}
		}
		return drops;
	}
}
