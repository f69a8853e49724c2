/*
 * Places an EntityMobileCannon on top of a solid block when the item is right-clicked, and builds
 * a controls tooltip from the client's key bindings. Placement runs only when field_72995_K is
 * false: it traces from playerPos to playerPos plus func_70040_Z() times 5.0. The yaw then picks
 * which corner of the hit block the cannon stands on, and the held stack loses one item unless
 * func_184812_l_() is true.
 */
package lyon.mod.items;

import java.util.List;

import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.mobile_cannon.EntityMobileCannon;
import lyon.mod.items.base_items.ItemBase;
import lyon.mod.utils.Utils;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class ItemMobileCannon extends ItemBase {
	
	public ItemMobileCannon(String name)
	{
		super(name);
		func_77625_d(1);
	}
	
	//right-click
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		if (!worldIn.field_72995_K)
		{
			// The trace starts at the position raised by func_70047_e() on the y axis.
			Vec3d playerPos = playerIn.func_174791_d().func_178787_e(new Vec3d(0, playerIn.func_70047_e(), 0));
			Vec3d playerLook = playerIn.func_70040_Z();
			RayTraceResult rayTrace = worldIn.func_72933_a(playerPos, playerPos.func_178787_e(playerLook.func_186678_a(5.0D)));
			// A miss, an entity hit or a null position leaves the world unchanged and falls
			// through to the super call.
			if (rayTrace != null && rayTrace.func_178782_a() != null && rayTrace.field_72313_a == RayTraceResult.Type.BLOCK)
			{
				BlockPos pos = rayTrace.func_178782_a();
				IBlockState state = worldIn.func_180495_p(pos);
				// Only a state whose block reports isNormalCube can hold the cannon.
				if (state.func_177230_c().isNormalCube(state, worldIn, pos))
				{
					float yaw = (float)Utils.modulo(playerIn.field_70759_as, 360d);
					float off = (new EntityCannon(worldIn)).getWidth() / 2.0f;
					// Traced examples: a yaw of 45 gives xOff 0 and zOff 1, and a yaw of 200 gives
					// xOff 1 and zOff 0.
					float xOff = yaw > 0.0f && yaw < 180.0f ? 0.0f : 1.0f;
					float zOff = yaw > 270.0f || yaw < 90.0f ? 1.0f : 0.0f;
					// Spawns one block above the hit block at its corner shifted by xOff and zOff,
					// passing the raw field_70759_as and field_70125_A rather than the reduced
					// yaw.
					EntityMobileCannon cannon = new EntityMobileCannon(worldIn, pos.func_177958_n() + xOff, pos.func_177956_o() + 1.0f, pos.func_177952_p() + zOff, playerIn.field_70759_as, playerIn.field_70125_A);
					// If func_70601_bi() returns false, nothing is consumed and nothing is
					// spawned.
					if (cannon.func_70601_bi())
					{
						if (!playerIn.func_184812_l_())
						{
							ItemStack heldStack = playerIn.func_184586_b(handIn);
							heldStack.func_190920_e(heldStack.func_190916_E() - 1);
							// The reduced stack is written back to the same hand with
							// func_184611_a.
							playerIn.func_184611_a(handIn, heldStack);
						}
						// Spawning sits in the same branch as the count change, so an item is
						// consumed only when a cannon is added.
						worldIn.func_72838_d(cannon);
					}
				}
			}
		}
		// The result comes from super whether or not a cannon was placed.
		return super.func_77659_a(worldIn, playerIn, handIn);
	}
	
	@SuppressWarnings("all")
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		Style style = new Style().func_150238_a(TextFormatting.YELLOW);
		// Each line joins a formatted key display name with translated text; the second line joins
		// field_74311_E and field_74313_G with " + ".
		if(GuiScreen.func_146272_n())
		{
			tooltip.add(new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74313_G.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentTranslation("tooltip.mobile_cannon_text_1.name").func_150255_a(style).func_150254_d());
			tooltip.add(new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74311_E.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentString(" + ").func_150255_a(style).func_150254_d() + new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74313_G.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentTranslation("tooltip.mobile_cannon_text_2.name").func_150255_a(style).func_150254_d());
		}
		else
		{
			tooltip.add(new TextComponentTranslation("tooltip.extend_controls.name", 0).func_150255_a(style).func_150254_d());
		}
	}
}
