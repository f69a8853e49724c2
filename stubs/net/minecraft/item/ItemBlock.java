/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The item of a block: using it on a block places the block next to it (or in it, when replaceable), where no living entity stands. */
public class ItemBlock extends Item
{
	protected final Block field_150939_a;

	public ItemBlock(Block block)
	{
		this.field_150939_a = block;
		Item.linkBlock(block, this);
	}

	public Block func_179223_d()
	{
		return field_150939_a;
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		if (!worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos))
		{
			pos = pos.func_177972_a(facing);
		}
		ItemStack stack = player.func_184586_b(hand);
		// Here there is no player-may-edit check and no place sound. Minecraft also checks
		// canPlayerEdit and the world's mayPlace, and plays the block's place sound.
		if (stack.func_190926_b() || !worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos) || !field_150939_a.func_176196_c(worldIn, pos))
		{
			return EnumActionResult.FAIL;
		}
		int meta = field_77787_bX ? stack.func_77960_j() : 0;
		IBlockState state = field_150939_a.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, meta, player, hand);
		AxisAlignedBB box = field_150939_a.func_180646_a(state, worldIn, pos);
		if (box != null && !worldIn.func_72872_a(EntityLivingBase.class, box.func_186670_a(pos)).isEmpty())
		{
			return EnumActionResult.FAIL;
		}
		worldIn.func_175656_a(pos, state);
		if (worldIn.func_180495_p(pos).func_177230_c() == field_150939_a)
		{
			field_150939_a.func_180633_a(worldIn, pos, state, player, stack);
		}
		stack.func_190918_g(1);
		return EnumActionResult.SUCCESS;
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		return field_150939_a.func_149739_a();
	}

	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		field_150939_a.func_190948_a(stack, worldIn, tooltip, flagIn);
	}
}
