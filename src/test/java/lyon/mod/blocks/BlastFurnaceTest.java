/*
 * Drives the blast furnace through the player's own clicks: placing it, opening its screen, and
 * moving two hotbar stacks into its input slots. The test then ticks and reads the server tile
 * entity's slots and fields. Slots 0 and 1 are the inputs and slot 2 is the result, as load and
 * the assertions use them. The tests cover a recipe finishing on time, a pair with no recipe, a
 * click that swaps stacks, and breaking the furnace right after a sync.
 */
package lyon.mod.blocks;

import static org.junit.jupiter.api.Assertions.*;

import lyon.mod.blocks.blast_furnace.TileEntityBlastFurnace;
import lyon.mod.gui.blast_furnace.GuiBlastFurnace;
import lyon.mod.init.BlockInit;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

public class BlastFurnaceTest extends BlockTestBase
{
	private static final BlockPos POS = new BlockPos(0, 4, 3);

	/** Opens the furnace and puts the two stacks, from the first hotbar slots, into its input slots. */
	private TileEntityBlastFurnace load(ItemStack first, ItemStack second)
	{
		place(BlockInit.BLAST_FURNACE, POS);
		use(POS);
		assertTrue(mc.field_71462_r instanceof GuiBlastFurnace);
		serverPlayer.field_71071_by.field_70462_a.set(0, first);
		serverPlayer.field_71071_by.field_70462_a.set(1, second);
		// One tick sends the new hotbar stacks to the client before it clicks, because the clicks
		// go through the client's container.
		tick(1);
		// The furnace's three slots and the 27 main-inventory slots come first, so hotbar slot i
		// is container slot 30 + i. Each pair of PICKUP clicks lifts that stack onto the cursor
		// and drops it into furnace slot i.
		for (int i = 0; i < 2; i++)
		{
			mc.field_71442_b.func_187098_a(player.field_71070_bA.field_75152_c, 30 + i, 0, ClickType.PICKUP, player);
			mc.field_71442_b.func_187098_a(player.field_71070_bA.field_75152_c, i, 0, ClickType.PICKUP, player);
		}
		return (TileEntityBlastFurnace) world.func_175625_s(POS);
	}

	/**
	 * Adds up the value of each experience orb in the server world's entity list; other entities
	 * add 0, so no orbs gives 0.
	 */
	private int experience()
	{
		int xp = 0;
		for (Entity entity : world.field_72996_f)
		{
			xp += entity instanceof EntityXPOrb ? ((EntityXPOrb) entity).field_70530_e : 0;
		}
		return xp;
	}

	@Test
	public void twoInputsGiveTheRecipesResultAfterItsCookTime()
	{
		Item ore = Item.func_150898_a(Blocks.field_150366_p);
		// Two ores go into slot 0 and one into slot 1; slot 0 reading 2 shows that the clicks
		// moved the whole stack.
		TileEntityBlastFurnace te = load(new ItemStack(ore, 2), new ItemStack(ore));
		assertEquals(2, te.getItemHandler().getStackInSlot(0).func_190916_E());
		// After 399 ticks the result slot is still empty, and the client's copy reports a total of
		// 400. The result must therefore appear on exactly the 400th tick.
		tick(399);
		assertTrue(te.getItemHandler().getStackInSlot(2).func_190926_b());
		assertEquals(400, ((TileEntityBlastFurnace) mc.field_71441_e.func_175625_s(POS)).getField(TileEntityBlastFurnace.TOTAL_COOK_TIME));
		tick(1);
		ItemStack result = te.getItemHandler().getStackInSlot(2);
		assertSame(Items.field_151042_j, result.func_77973_b());
		assertTrue(result.func_190916_E() >= 2 && result.func_190916_E() <= 4, "count " + result.func_190916_E());
		// One smelt takes one item from each input: slot 0 goes from 2 to 1, and slot 1 is
		// emptied.
		assertEquals(1, te.getItemHandler().getStackInSlot(0).func_190916_E());
		assertTrue(te.getItemHandler().getStackInSlot(1).func_190926_b());
		assertEquals(2, experience());
	}

	@Test
	public void aFurnaceBrokenRightAfterItsLastSyncLeavesTheClientTicking()
	{
		// The furnace sends its fields each server tick; the client applies them at its next tick,
		// when the block is already gone.
		place(BlockInit.BLAST_FURNACE, POS);
		mc.field_71442_b.func_187103_a(POS);
		tick(1);
		// The block must be gone in both worlds, and the client tick that applies the late fields
		// must not throw.
		assertTrue(mc.field_71441_e.func_175623_d(POS) && world.func_175623_d(POS));
	}

	@Test
	public void aPairWithoutRecipeGivesNothing()
	{
		// An iron ingot with gold ore has no recipe. Even after 1000 ticks nothing is made, no
		// cook time is set and no orb appears.
		TileEntityBlastFurnace te = load(new ItemStack(Items.field_151042_j), new ItemStack(Item.func_150898_a(Blocks.field_150352_o)));
		tick(1000);
		assertTrue(te.getItemHandler().getStackInSlot(2).func_190926_b());
		assertEquals(1, te.getItemHandler().getStackInSlot(0).func_190916_E());
		assertEquals(0, te.getField(TileEntityBlastFurnace.TOTAL_COOK_TIME));
		assertEquals(0, experience());
	}

	@Test
	public void clickOntoAFullInputSlotSwapsTheStacks()
	{
		Item iron = Item.func_150898_a(Blocks.field_150366_p);
		Item gold = Item.func_150898_a(Blocks.field_150352_o);
		// Gold goes into input slot 0 and slot 1 stays empty; iron is then put in hotbar slot 2,
		// which is container slot 32.
		TileEntityBlastFurnace te = load(new ItemStack(gold), ItemStack.field_190927_a);
		serverPlayer.field_71071_by.field_70462_a.set(2, new ItemStack(iron));
		tick(1);
		// Lifting the iron and clicking it onto the gold in slot 0 leaves the iron in the furnace
		// and the gold carried by the player on the server.
		mc.field_71442_b.func_187098_a(player.field_71070_bA.field_75152_c, 32, 0, ClickType.PICKUP, player);
		mc.field_71442_b.func_187098_a(player.field_71070_bA.field_75152_c, 0, 0, ClickType.PICKUP, player);
		assertSame(iron, te.getItemHandler().getStackInSlot(0).func_77973_b());
		assertSame(gold, serverPlayer.field_71071_by.func_70445_o().func_77973_b());
	}
}
