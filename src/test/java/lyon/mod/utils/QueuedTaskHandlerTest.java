package lyon.mod.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lyon.mod.GameTestBase;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.enums.EnumEntitys.SpecialEquipmentSlot;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.jupiter.api.Test;

/**
 * Tasks that packet handlers queue run at the next tick START of their side.
 */
public class QueuedTaskHandlerTest extends GameTestBase
{
	/** The belt slot of the client player's copy as each client player tick starts, while a test records. */
	private static List<Item> seen;

	static
	{
		MinecraftForge.EVENT_BUS.register(new Object()
		{
			@SubscribeEvent
			public void onPlayerTick(TickEvent.PlayerTickEvent event)
			{
				if (seen != null && event.phase == TickEvent.Phase.START && event.player.field_70170_p.field_72995_K)
				{
					seen.add(Utils.getSpecialEquipment(event.player).getEquipment(SpecialEquipmentSlot.BELT).func_77973_b());
				}
			}
		});
	}

	@Test
	public void aClientTaskRunsAtTheStartOfTheNextClientTick()
	{
		seen = new ArrayList<Item>();
		try
		{
			Utils.getSpecialEquipment(serverPlayer).setEquipment(SpecialEquipmentSlot.BELT, new ItemStack(ItemInit.BELT));
			tick(2);
			assertEquals(Arrays.asList(Items.field_190931_a, ItemInit.BELT), seen);
		}
		finally
		{
			seen = null;
		}
	}
}
