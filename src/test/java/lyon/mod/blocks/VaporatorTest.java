/*
 * Tests the vaporator, a two-block machine that burns the shards in an iceburst canister into
 * stored gas. The tests build canisters with a chosen number of shards and shift-click one into
 * the machine through its screen. They then tick and read the server and client tile entities
 * through their numbered fields. Slot 1 holds the canister being burned and slot 0 receives it
 * once empty. The cases are placement and facing, burning and its sync, refusing an empty
 * canister, a nearly full store, drops on breaking, and saving to NBT.
 */
package lyon.mod.blocks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import lyon.mod.blocks.vaporator.TileEntityVaporator;
import lyon.mod.gui.vaporator.ContainerVaporator;
import lyon.mod.gui.vaporator.GuiVaporator;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import lyon.mod.items.ItemIceBurstCanister;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;

public class VaporatorTest extends BlockTestBase
{
	private static final BlockPos POS = new BlockPos(0, 4, 3);

	/**
	 * Puts one shard in each of the first shards slots of the handler taken from the stack; a
	 * count of 0 gives an empty canister.
	 */
	static ItemStack canister(int shards)
	{
		ItemStack stack = new ItemStack(ItemInit.ICEBURST_CANISTER);
		ItemStackHandler handler = ItemIceBurstCanister.getHandler(stack);
		for (int i = 0; i < shards; i++)
		{
			handler.setStackInSlot(i, new ItemStack(ItemInit.ICEBURST_SHARD));
		}
		return stack;
	}

	/** Places the vaporator, opens it from its top half and shift-clicks the held canister in. */
	private TileEntityVaporator loaded(int shards)
	{
		place(BlockInit.VAPORATOR, POS);
		hold(EnumHand.MAIN_HAND, canister(shards));
		use(POS.func_177984_a());
		// The vaporator's two slots and the 27 main slots come first, so 29 plus the selected
		// hotbar index is the held stack's container slot. QUICK_MOVE shift-clicks it into the
		// machine.
		mc.field_71442_b.func_187098_a(player.field_71070_bA.field_75152_c, 29 + player.field_71071_by.field_70461_c, 0, ClickType.QUICK_MOVE, player);
		return (TileEntityVaporator) world.func_175625_s(POS);
	}

	@Test
	public void placingBuildsBothHalvesFacingThePlayer()
	{
		// Yaw 90 turns the player to face west, so a block placed facing the player faces east.
		look(90F, 0F);
		place(BlockInit.VAPORATOR, POS);
		assertEquals(EnumFacing.EAST, world.func_180495_p(POS).func_177229_b(BlockHorizontal.field_185512_D));
		assertEquals("aom:block_fake_vaporator", world.func_180495_p(POS.func_177984_a()).func_177230_c().getRegistryName().toString());
		// Both worlds hold the very same state object for the fake half, because block states are
		// shared instances.
		assertSame(world.func_180495_p(POS.func_177984_a()), mc.field_71441_e.func_180495_p(POS.func_177984_a()));
		use(POS);
		assertTrue(mc.field_71462_r instanceof GuiVaporator);
		// Using the lower half opens a server container tied to the tile entity at POS.
		assertSame(world.func_175625_s(POS), ((ContainerVaporator) serverPlayer.field_71070_bA).getTileEntity());
	}

	@Test
	public void canisterBurnsShardByShardIntoGasOnBothSides()
	{
		// Each shard takes 200 ticks and gives 30 gas: after 200 ticks, 30 is stored and one shard
		// is left. After 400 ticks, 60 is stored and the empty canister has moved from slot 1 to
		// slot 0.
		TileEntityVaporator te = loaded(2);
		assertEquals(ItemInit.ICEBURST_CANISTER, te.getItemHandler().getStackInSlot(1).func_77973_b());
		assertTrue(serverPlayer.func_184614_ca().func_190926_b());
		tick(200);
		assertEquals(30, te.getField(TileEntityVaporator.VaporatorFields.STORED_GAS.getID()));
		assertEquals(1, ItemIceBurstCanister.getShardCount(te.getItemHandler().getStackInSlot(1)));
		tick(200);
		assertEquals(60, te.getField(TileEntityVaporator.VaporatorFields.STORED_GAS.getID()));
		assertTrue(te.getItemHandler().getStackInSlot(1).func_190926_b());
		assertEquals(1, te.getItemHandler().getStackInSlot(0).func_190916_E());
		// Two more ticks bring the final fields to the client, where the per-shard cook time is
		// back at 0.
		tick(2);
		TileEntityVaporator client = (TileEntityVaporator) mc.field_71441_e.func_175625_s(POS);
		assertEquals(60, client.getField(TileEntityVaporator.VaporatorFields.STORED_GAS.getID()));
		assertEquals(0, client.getField(TileEntityVaporator.VaporatorFields.COOK_TIME_PER_SHARD.getID()));
		mc.renderFrame(0.5F);
	}

	@Test
	public void progressReachesTheClient()
	{
		loaded(3);
		tick(50);
		TileEntityVaporator client = (TileEntityVaporator) mc.field_71441_e.func_175625_s(POS);
		// The client's tile entity, the same one the open screen's container uses, shows the
		// progress (48 after 50 ticks) and asks for particles while burning.
		assertEquals(48, client.getField(TileEntityVaporator.VaporatorFields.COOK_TIME_PER_SHARD.getID()));
		assertSame(client, ((ContainerVaporator) ((GuiVaporator) mc.field_71462_r).field_147002_h).getTileEntity());
		assertTrue(client.shouldSpawnParticles());
	}

	@Test
	public void emptyCanisterIsRefusedAndANearlyFullTankStopsTheBurning()
	{
		// An empty canister is refused: slot 1 stays empty, and the canister stays in the hand.
		TileEntityVaporator te = loaded(0);
		assertTrue(te.getItemHandler().getStackInSlot(1).func_190926_b());
		assertEquals(ItemInit.ICEBURST_CANISTER, serverPlayer.func_184614_ca().func_77973_b());
		// With 980 stored, one more shard's 30 would reach 1010, past the 1000 capacity. The
		// one-shard canister is taken in but is not burned in 300 ticks.
		te.setFluidAmount(980);
		hold(EnumHand.MAIN_HAND, canister(1));
		mc.field_71442_b.func_187098_a(player.field_71070_bA.field_75152_c, 29 + player.field_71071_by.field_70461_c, 0, ClickType.QUICK_MOVE, player);
		tick(300);
		assertEquals(980, te.getField(TileEntityVaporator.VaporatorFields.STORED_GAS.getID()));
		assertEquals(1, ItemIceBurstCanister.getShardCount(te.getItemHandler().getStackInSlot(1)));
	}

	@Test
	public void breakingDropsItsContents()
	{
		TileEntityVaporator te = loaded(3);
		tick(200);
		mc.func_147108_a(null);
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.REINFORCED_PICKAXE));
		look(0F, 25F);
		dig(20);
		assertTrue(world.func_175623_d(POS));
		assertTrue(world.func_175623_d(POS.func_177984_a()));
		// After 200 ticks one of the three shards has burned, so the two drops hold 2 shards
		// between them.
		List<ItemStack> drops = drops();
		assertEquals(2, drops.size());
		int shards = 0;
		for (ItemStack drop : drops)
		{
			shards += ItemIceBurstCanister.getShardCount(drop);
		}
		assertEquals(2, shards);
	}

	@Test
	public void stateIsSavedAndReadBack()
	{
		// After 250 ticks one shard is burned and the next is under way. Writing the tile entity
		// to NBT and reading it into a new one must give the same six fields and the canister with
		// its 2 shards.
		TileEntityVaporator te = loaded(3);
		tick(250);
		TileEntityVaporator read = new TileEntityVaporator();
		read.func_145839_a(te.func_189515_b(new NBTTagCompound()));
		for (int i = 0; i < 6; i++)
		{
			assertEquals(te.getField(i), read.getField(i), "field " + i);
		}
		assertEquals(2, ItemIceBurstCanister.getShardCount(read.getItemHandler().getStackInSlot(1)));
	}
}
