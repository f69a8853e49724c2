/*
 * Tests for the iceburst shard and canister, run through GameTestBase's hold and tick helpers
 * against a client and a server player. Each test sets up held stacks, advances the game, and then
 * checks a reported number, health, stack counts or the open screen.
 */
package lyon.mod.items;

import static org.junit.jupiter.api.Assertions.*;

import lyon.mod.GameTestBase;
import lyon.mod.gui.iceburst_canister.GuiIceburstCanister;
import lyon.mod.init.ItemInit;

import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

import org.junit.jupiter.api.Test;

public class IceburstTest extends GameTestBase
{
	private int particles()
	{
		// The value comes back as text, so a non-numeric string throws NumberFormatException and
		// fails the calling test.
		return Integer.parseInt(mc.field_71452_i.func_78869_b());
	}

	@Test
	public void shardSteamsInDaylightOnly()
	{
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.ICEBURST_SHARD));
		tick(3);
		assertTrue(particles() > 0);
		// A night after the first day.
		world.func_72877_b(24000L + 18000L);
		tick(40);
		assertEquals(0, particles());
	}

	@Test
	public void shardsMayExplodeInStrongBlockLight()
	{
		hold(EnumHand.OFF_HAND, new ItemStack(ItemInit.Lamp));
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.ICEBURST_SHARD, 64));
		player.field_70125_A = 90F;
		float health = serverPlayer.func_110143_aJ();
		// The loop ends as soon as the value read into health changes. The 600-tick cap makes a
		// shard that never explodes fail the assert below instead of looping forever.
		for (int i = 0; i < 600 && serverPlayer.func_110143_aJ() == health; i++)
		{
			tick(1);
		}
		assertTrue(serverPlayer.func_110143_aJ() < health);
		int left = serverPlayer.func_184614_ca().func_190916_E();
		// Up to three shards may be used up: 61 to 64 pass, while 60 fails and the message shows
		// the count.
		assertTrue(left >= 61 && left <= 64, "left " + left);
	}

	@Test
	public void sneakUseOpensTheCanistersShardSlots()
	{
		ItemStack canister = new ItemStack(ItemInit.ICEBURST_CANISTER);
		// A fresh canister reads 64 here, and the same call gives 1 once it holds shards, as
		// checked below.
		assertEquals(64, canister.func_77976_d());
		serverPlayer.field_71071_by.field_70462_a.set(1, new ItemStack(ItemInit.ICEBURST_SHARD, 3));
		hold(EnumHand.MAIN_HAND, canister);
		mc.field_71442_b.func_187101_a(player, mc.field_71441_e, EnumHand.MAIN_HAND);
		assertNull(mc.field_71462_r);
		mc.pressKey(mc.field_71474_y.field_74311_E);
		// The sneak key stays pressed, and this tick lets the game read it before the second use.
		tick(1);
		mc.field_71442_b.func_187101_a(player, mc.field_71441_e, EnumHand.MAIN_HAND);
		assertTrue(mc.field_71462_r instanceof GuiIceburstCanister);
		assertEquals(10 + 36, player.field_71070_bA.field_75151_b.size());
		// Index 38 is the 10 canister slots, then 27, then one more: the slot for inventory index
		// 1 that holds the three shards, which a quick-move sends into the canister.
		mc.field_71442_b.func_187098_a(player.field_71070_bA.field_75152_c, 10 + 27 + 1, 0, ClickType.QUICK_MOVE, player);
		ItemStack held = serverPlayer.func_184614_ca();
		assertEquals(3, ItemIceBurstCanister.getShardCount(held));
		assertEquals(1, held.func_77976_d());
		tick(1);
		// One tick later the client's copy of the held stack must show the same three shards.
		assertEquals(3, ItemIceBurstCanister.getShardCount(player.func_184614_ca()));
	}
}
