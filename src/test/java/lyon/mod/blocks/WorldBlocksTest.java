/*
 * Tests blocks and items that act on the world around them. These are the iceburst stone's
 * particles by day and by night and its shard drop, the glowing ore's light, a wall that only the
 * reinforced pickaxe breaks, a held lamp that lights the air it points at, and the gas fluid
 * block's registration. Each test reads the server world, and the client world or its particle
 * count where the client's side matters.
 */
package lyon.mod.blocks;

import static org.junit.jupiter.api.Assertions.*;

import lyon.mod.init.BlockInit;
import lyon.mod.init.FluidInit;
import lyon.mod.init.ItemInit;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;

public class WorldBlocksTest extends BlockTestBase
{
	private static final BlockPos POS = new BlockPos(0, 4, 3);

	/**
	 * The client's particle count comes back as text and is parsed; the tests compare it only with
	 * zero.
	 */
	private int particles()
	{
		return Integer.parseInt(mc.field_71452_i.func_78869_b());
	}

	@Test
	public void iceburstStoneSteamsInLightAndGivesShards()
	{
		place(BlockInit.ICEBURST_STONE, POS);
		tick(3);
		assertTrue(particles() > 0);
		// A night after the first day.
		world.func_72877_b(24000L + 18000L);
		tick(40);
		assertEquals(0, particles());
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.REINFORCED_PICKAXE));
		look(0F, 25F);
		dig(10);
		assertTrue(world.func_175623_d(POS));
		assertSame(ItemInit.ICEBURST_SHARD, drops().get(0).func_77973_b());
		// The shard on the ground gives off no gas at night either.
		tick(40);
		assertSame(ItemInit.ICEBURST_SHARD, drops().get(0).func_77973_b());
		assertEquals(0, particles());
	}

	@Test
	public void glowingOreLightsAndOnlyTheReinforcedPickaxeBreaksTheTitanWall()
	{
		place(BlockInit.ORE_GLOWING, new BlockPos(3, 4, 0));
		// The ore gives block light 6 to the position above it, at y 5.
		assertEquals(6, world.func_175642_b(EnumSkyBlock.BLOCK, new BlockPos(3, 5, 0)));
		place(BlockInit.TITAN_WALL, POS);
		hold(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		look(0F, 25F);
		// Even 300 ticks with an empty hand leave the wall standing, while 110 ticks with the
		// reinforced pickaxe break it and drop the wall's own item.
		dig(300);
		assertSame(BlockInit.TITAN_WALL, world.func_180495_p(POS).func_177230_c());
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.REINFORCED_PICKAXE));
		dig(110);
		assertTrue(world.func_175623_d(POS));
		assertSame(Item.func_150898_a(BlockInit.TITAN_WALL), drops().get(0).func_77973_b());
	}

	@Test
	public void heldLampLightsTheAirItPointsAt()
	{
		hold(EnumHand.OFF_HAND, new ItemStack(ItemInit.Lamp));
		// Looking 45 degrees down lands on (0, 4, 2). On each of four ticks both worlds must hold
		// the light block there and nothing above it.
		look(0F, 45F);
		BlockPos lit = new BlockPos(0, 4, 2);
		for (int i = 0; i < 4; i++)
		{
			tick(1);
			assertSame(BlockInit.AIR_LIGHT, world.func_180495_p(lit).func_177230_c());
			assertSame(BlockInit.AIR_LIGHT, mc.field_71441_e.func_180495_p(lit).func_177230_c());
			assertTrue(world.func_175623_d(lit.func_177984_a()));
		}
		// The light block gives full block light of 15; two ticks after the off hand is emptied it
		// is gone.
		assertEquals(15, world.func_175642_b(EnumSkyBlock.BLOCK, lit));
		hold(EnumHand.OFF_HAND, ItemStack.field_190927_a);
		tick(2);
		assertTrue(world.func_175623_d(lit));
	}

	@Test
	public void gasFluidBlockExists()
	{
		assertSame(BlockInit.GAS, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("aom", "gas")));
		assertSame(FluidInit.GAS, FluidRegistry.getFluid("gas"));
		assertSame(FluidInit.GAS, BlockInit.GAS.getFluid());
	}
}
