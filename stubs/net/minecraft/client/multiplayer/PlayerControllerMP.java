/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * The player-input path: each action runs on the client, then on the server with the server player
 * and the server's copy of the entity (same id), as the packets make the server do it.
 */
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class PlayerControllerMP
{
	private final Minecraft field_78776_a;
	private BlockPos field_178895_c;
	private float field_78770_f;

	public PlayerControllerMP(Minecraft mcIn)
	{
		this.field_78776_a = mcIn;
	}

	/** The server player of the given client player, with the client's selected hotbar slot. */
	private EntityPlayerMP serverPlayer(EntityPlayer player)
	{
		EntityPlayerMP server = this.field_78776_a.func_71401_C().func_184103_al().func_177451_a(player.func_110124_au());
		server.field_71071_by.field_70461_c = player.field_71071_by.field_70461_c;
		return server;
	}

	private static Entity serverEntity(EntityPlayerMP server, Entity target)
	{
		return server.field_70170_p.func_73045_a(target.func_145782_y());
	}

	/** Uses the held item on each side; a changed result stack replaces the stack in that hand. */
	public EnumActionResult func_187101_a(EntityPlayer player, World worldIn, EnumHand hand)
	{
		EnumActionResult result = useItem(player, worldIn, hand);
		EntityPlayerMP server = this.serverPlayer(player);
		useItem(server, server.field_70170_p, hand);
		return result;
	}

	private static EnumActionResult useItem(EntityPlayer player, World world, EnumHand hand)
	{
		ItemStack stack = player.func_184586_b(hand);
		if (stack.func_190926_b())
		{
			return EnumActionResult.PASS;
		}
		int count = stack.func_190916_E();
		ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(world, player, hand);
		ItemStack resultStack = result.func_188398_b();
		if (resultStack != stack || resultStack.func_190916_E() != count)
		{
			player.func_184611_a(hand, resultStack);
		}
		return result.func_188397_a();
	}

	/** Activates the block (unless sneaking with an item), else uses the held item on it, on each side. */
	public EnumActionResult func_187099_a(EntityPlayerSP player, WorldClient worldIn, BlockPos pos, EnumFacing direction, Vec3d vec, EnumHand hand)
	{
		EnumActionResult result = useOnBlock(player, worldIn, pos, direction, vec, hand);
		EntityPlayerMP server = this.serverPlayer(player);
		useOnBlock(server, server.field_70170_p, pos, direction, vec, hand);
		return result;
	}

	private static EnumActionResult useOnBlock(EntityPlayer player, World world, BlockPos pos, EnumFacing facing, Vec3d vec, EnumHand hand)
	{
		float hitX = (float) (vec.field_72450_a - pos.func_177958_n());
		float hitY = (float) (vec.field_72448_b - pos.func_177956_o());
		float hitZ = (float) (vec.field_72449_c - pos.func_177952_p());
		ItemStack stack = player.func_184586_b(hand);
		if (!player.func_70093_af() || stack.func_190926_b())
		{
			IBlockState state = world.func_180495_p(pos);
			if (state.func_177230_c().func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ))
			{
				return EnumActionResult.SUCCESS;
			}
		}
		if (stack.func_190926_b())
		{
			return EnumActionResult.PASS;
		}
		return stack.func_77973_b().func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
	}

	/** clickBlock: starts digging the block; one that a single tick breaks goes at once. */
	public boolean func_180511_b(BlockPos loc, EnumFacing face)
	{
		IBlockState state = this.field_78776_a.field_71441_e.func_180495_p(loc);
		this.func_78767_c();
		if (state.func_177230_c() != Blocks.field_150350_a && state.func_177230_c().func_180647_a(state, this.field_78776_a.field_71439_g, this.field_78776_a.field_71441_e, loc) >= 1.0F)
		{
			this.func_187103_a(loc);
		}
		else
		{
			this.field_178895_c = loc;
		}
		return true;
	}

	/** resetBlockRemoving: digging stops and its progress is lost. */
	public void func_78767_c()
	{
		this.field_178895_c = null;
		this.field_78770_f = 0.0F;
	}

	/** onPlayerDamageBlock: each tick of digging adds the block's relative hardness; at 1 the block is destroyed. */
	public boolean func_180512_c(BlockPos posBlock, EnumFacing directionFacing)
	{
		if (!posBlock.equals(this.field_178895_c))
		{
			return this.func_180511_b(posBlock, directionFacing);
		}
		WorldClient world = this.field_78776_a.field_71441_e;
		IBlockState state = world.func_180495_p(posBlock);
		if (state.func_177230_c() == Blocks.field_150350_a)
		{
			return false;
		}
		this.field_78770_f += state.func_177230_c().func_180647_a(state, this.field_78776_a.field_71439_g, world, posBlock);
		if (this.field_78770_f >= 1.0F)
		{
			this.func_78767_c();
			this.func_187103_a(posBlock);
		}
		return true;
	}

	/** onPlayerDestroyBlock: the block goes on the client, then the server player harvests it. */
	public boolean func_187103_a(BlockPos pos)
	{
		EntityPlayerSP player = this.field_78776_a.field_71439_g;
		boolean removed = harvest(player, this.field_78776_a.field_71441_e, pos);
		EntityPlayerMP server = this.serverPlayer(player);
		harvest(server, server.field_70170_p, pos);
		return removed;
	}

	/** The block's harvest hook, its removal, then (on the server, when the player can harvest it) its drops. */
	private static boolean harvest(EntityPlayer player, World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		if (state.func_177230_c() == Blocks.field_150350_a)
		{
			return false;
		}
		TileEntity te = world.func_175625_s(pos);
		boolean canHarvest = state.func_177230_c().canHarvestBlock(world, pos, player);
		state.func_177230_c().func_176208_a(world, pos, state, player);
		world.func_175698_g(pos);
		if (!world.field_72995_K && canHarvest && !player.func_184812_l_())
		{
			state.func_177230_c().func_180657_a(world, player, pos, state, te, player.func_184614_ca());
		}
		return true;
	}

	/** Attacks with the held item on the client, then the server player attacks the server's entity. */
	public void func_78764_a(EntityPlayer playerIn, Entity targetEntity)
	{
		playerIn.func_71059_n(targetEntity);
		playerIn.func_184821_cY();
		EntityPlayerMP server = this.serverPlayer(playerIn);
		Entity target = serverEntity(server, targetEntity);
		if (target != null)
		{
			server.func_71059_n(target);
		}
	}

	public EnumActionResult func_187097_a(EntityPlayer player, Entity target, EnumHand hand)
	{
		boolean used = target.func_184230_a(player, hand);
		EntityPlayerMP server = this.serverPlayer(player);
		Entity serverTarget = serverEntity(server, target);
		if (serverTarget != null)
		{
			serverTarget.func_184230_a(server, hand);
		}
		return used ? EnumActionResult.SUCCESS : EnumActionResult.PASS;
	}

	/** Clicks the slot in the client's open container, then in the server's one with the same window id. */
	public ItemStack func_187098_a(int windowId, int slotId, int mouseButton, ClickType type, EntityPlayer player)
	{
		ItemStack result = player.field_71070_bA.func_184996_a(slotId, mouseButton, type, player);
		EntityPlayerMP server = this.serverPlayer(player);
		if (server.field_71070_bA.field_75152_c == windowId)
		{
			server.field_71070_bA.func_184996_a(slotId, mouseButton, type, server);
			server.field_71070_bA.func_75142_b();
		}
		return result;
	}
}
