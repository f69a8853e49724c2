/*
 * Tests the gas tank, whose upper block is a fake tank, and the pipes that move gas between tanks
 * and vaporators. Each tank's contents are read through the tile entity's fluid-handler capability
 * asked from the up face, cast to IFluidTank or IFluidHandler as needed. The tests fill a placed
 * tank directly, then check several cases: refilling a cartridge from either half, the gas kept in
 * the dropped item, pipe lines that even out levels, and a fluid the vaporator refuses.
 */
package lyon.mod.blocks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.init.BlockInit;
import lyon.mod.init.FluidInit;
import lyon.mod.init.ItemInit;

import net.minecraft.block.Block;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

public class GasTankTest extends BlockTestBase
{
	/**
	 * A binding made only for this test, so that pressing left Control through mc.pressKey shows
	 * the tooltip's extra line.
	 */
	private static final KeyBinding CTRL = new KeyBinding("key.test.ctrl", Keyboard.KEY_LCONTROL, "key.categories.misc");
	private static final BlockPos POS = new BlockPos(0, 4, 3);

	private IFluidTank tank(BlockPos pos)
	{
		// Both casts in this class rely on the capability object being an IFluidTank and an
		// IFluidHandler at once.
		return (IFluidTank) world.func_175625_s(pos).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP);
	}

	/**
	 * Fills the new tank straight through its handler, without any item.
	 */
	private void placeFilled(int gas)
	{
		place(BlockInit.GAS_TANK, POS);
		((IFluidHandler) tank(POS)).fill(new FluidStack(FluidInit.GAS, gas), true);
	}

	@Test
	public void cartridgeIsRefilledFromTheTank()
	{
		placeFilled(100);
		assertEquals("aom:block_fake_gas_tank", world.func_180495_p(POS.func_177984_a()).func_177230_c().getRegistryName().toString());
		// A cartridge with damage 10 is refilled through the fake upper half: damage falls to 4
		// and the tank from 100 to 94, one unit of gas per point of damage.
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.GAS_CARTRIDGE, 1, 10));
		use(POS.func_177984_a());
		assertEquals(4, serverPlayer.func_184614_ca().func_77952_i());
		assertEquals(94, tank(POS).getFluidAmount());
		// Using the lower half fills the last 4 points, leaving 90 in the tank.
		use(POS);
		assertEquals(0, serverPlayer.func_184614_ca().func_77952_i());
		assertEquals(90, tank(POS).getFluidAmount());
		// Three ticks bring the held stack and the tank amount to the client before they are
		// checked there; renderFrame then runs the client's drawing with the tank present.
		tick(3);
		assertEquals(0, player.func_184614_ca().func_77952_i());
		assertEquals(90, ((IFluidTank) mc.field_71441_e.func_175625_s(POS).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP)).getFluidAmount());
		mc.renderFrame(0.5F);
	}

	@Test
	public void breakingKeepsTheGasInTheItemAndPlacingRestoresIt()
	{
		placeFilled(250);
		// A second tank, one block south at z 4, is placed now and broken at the end of the test.
		place(BlockInit.GAS_TANK, new BlockPos(0, 4, 4));
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.REINFORCED_PICKAXE));
		// Looking south and 25 degrees down aims at the tank at POS; 20 ticks of digging with the
		// reinforced pickaxe break it.
		look(0F, 25F);
		dig(20);
		// Both halves go, and the tank leaves a single item.
		assertTrue(world.func_175623_d(POS) && world.func_175623_d(POS.func_177984_a()));
		List<ItemStack> drops = drops();
		assertEquals(1, drops.size());
		ItemStack item = drops.get(0);
		List<String> tooltip = new ArrayList<String>();
		// Without Control the tooltip has one line; with it, a second line shows the stored amount
		// against the capacity, 250 of 10000.
		item.func_77973_b().func_77624_a(item, mc.field_71441_e, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
		assertEquals(1, tooltip.size());
		tooltip.clear();
		mc.pressKey(CTRL);
		item.func_77973_b().func_77624_a(item, mc.field_71441_e, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
		mc.releaseKey(CTRL);
		assertEquals(2, tooltip.size());
		assertTrue(tooltip.get(1).contains("250/10000 mB"), tooltip.get(1));
		// A copy is placed because placing uses up the held stack, and the dropped item must stay
		// on the ground; the new tank at x 2 starts with the 250 the item carried.
		place(item.func_77946_l(), new BlockPos(2, 4, 3));
		assertEquals(250, tank(new BlockPos(2, 4, 3)).getFluidAmount());
		// The next tank broken, an empty one, drops its own (empty) tank, not the last one's gas.
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.REINFORCED_PICKAXE));
		look(0F, 20F);
		dig(20);
		// The first drop is still on the ground, so the second tank's drop is read as the second
		// entry, and its block-entity tag must hold no Fluid.
		assertEquals(2, drops().size());
		ItemStack empty = drops().get(1);
		assertFalse(empty.func_77978_p().func_74775_l("BlockEntityTag").func_74764_b("Fluid"));
	}

	/**
	 * The block first at x 0, three pipes on top of it and of the block last at x 2, and the fluid
	 * in the first; gives the fluid in the pipes after the ticks.
	 */
	private int pipeLine(Block first, Block last, FluidStack fluid, int ticks)
	{
		// The machines fill y 4 and y 5, so pipes at y 6 rest on top of them: the pipe at x 0
		// touches the first machine and the one at x 2 touches the last.
		place(first, POS);
		place(last, new BlockPos(2, 4, 3));
		for (int x = 0; x < 3; x++)
		{
			place(BlockInit.PIPE, new BlockPos(x, 6, 3));
		}
		((IFluidHandler) tank(POS)).fill(fluid, true);
		tick(ticks);
		int inPipes = 0;
		for (int x = 0; x < 3; x++)
		{
			// Pipes are asked with a null side, while tanks are asked from up.
			inPipes += ((IFluidTank) world.func_175625_s(new BlockPos(x, 6, 3)).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null)).getFluidAmount();
		}
		return inPipes;
	}

	@Test
	public void pipesCarryTheGasFromAVaporatorIntoTheTankUntilTheirLevelsAreEven()
	{
		// A vaporator with 90 feeds an empty tank. After 200 ticks their fill fractions must match
		// within 0.001, on capacities of 1000 and 10000. For example, 8 left in the vaporator
		// (0.008) matches 80 in the tank, and the total of 90 must be kept.
		int inPipes = pipeLine(BlockInit.VAPORATOR, BlockInit.GAS_TANK, new FluidStack(FluidInit.GAS, 90), 200);
		IFluidTank tank = tank(new BlockPos(2, 4, 3));
		assertEquals(tank(POS).getFluidAmount() / 1000.0D, tank.getFluidAmount() / 10000.0D, 0.001D);
		assertEquals(90, tank(POS).getFluidAmount() + inPipes + tank.getFluidAmount());
	}

	@Test
	public void pipesLevelTwoTanksEvenAtLowLevelsAndThenStayStill()
	{
		// 34 between two equal tanks leaves 17 in the far one within 20 ticks, and 40 more ticks
		// do not move it from 17.
		int inPipes = pipeLine(BlockInit.GAS_TANK, BlockInit.GAS_TANK, new FluidStack(FluidInit.GAS, 34), 20);
		IFluidTank other = tank(new BlockPos(2, 4, 3));
		assertEquals(17, other.getFluidAmount());
		assertEquals(34, tank(POS).getFluidAmount() + inPipes + other.getFluidAmount());
		tick(40);
		assertEquals(17, other.getFluidAmount());
	}

	@Test
	public void pipesCarryNoOtherFluidIntoTheVaporator()
	{
		// A fluid made here and not registered; the vaporator takes none of it, so all 300 stays
		// in the first tank and the pipes.
		Fluid water = new Fluid("water", null, null);
		int inPipes = pipeLine(BlockInit.GAS_TANK, BlockInit.VAPORATOR, new FluidStack(water, 300), 20);
		assertEquals(0, tank(new BlockPos(2, 4, 3)).getFluidAmount());
		assertEquals(300, tank(POS).getFluidAmount() + inPipes);
	}
}
