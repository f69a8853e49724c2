package lyon.mod.utils;

import lyon.mod.Main;
import lyon.mod.blocks.base_blocks.BlockMultiBlockStructure;
import lyon.mod.init.BlockInit;
import lyon.mod.init.EntityInit;
import lyon.mod.init.FluidInit;
import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.init.TileEntityInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.utils.handlers.GuiHandler;
import lyon.mod.utils.interfaces.IHasModel;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Does the mod's registration for the three lifecycle hooks in Main and for Forge's registry
 * events, which come between preInit and init in the order blocks, items, sounds, entities.
 */
@Mod.EventBusSubscriber
public class RegistryHandler
{
	/**
	 * The fluids go first because the gas block is built from the registered gas, and the
	 * capabilities before anything builds their providers.
	 */
	public static void preInitRegistries()
	{
		FluidInit.registerFluids();
		Main.proxy.registerCapabilities();
		PacketHandler.init();
		Main.proxy.registerHandlers();
		Main.proxy.preInit();
		TileEntityInit.registerTileEntities();
	}
	
	public static void InitRegistries()
	{
		Main.proxy.registerKeyBindings();
		NetworkRegistry.INSTANCE.registerGuiHandler(Main.instance, new GuiHandler());
		Main.proxy.setTEISRs();
		Main.proxy.init();
	}
	
	public static void postInitRegistries()
	{
		Main.proxy.postInit();
	}
	
	/**
	 * The fake blocks of multi-block structures are registered with the blocks.
	 */
	@SubscribeEvent
	public static void onBlockRegister(RegistryEvent.Register<Block> event)
	{
		event.getRegistry().registerAll(BlockInit.BLOCKS.toArray(new Block[0]));
		event.getRegistry().registerAll(BlockMultiBlockStructure.FAKE_BLOCKS.toArray(new Block[0]));
	}
	
	/**
	 * Runs after the blocks, which have added their item blocks to ItemInit.ITEMS by then.
	 */
	@SubscribeEvent
	public static void onItemRegister(RegistryEvent.Register<Item> event)
	{
		event.getRegistry().registerAll(ItemInit.ITEMS.toArray(new Item[0]));
	}
	
	@SubscribeEvent
	public static void onSoundRegister(RegistryEvent.Register<SoundEvent> event)
	{
		event.getRegistry().registerAll(SoundInit.SOUNDS.toArray(new SoundEvent[0]));
	}
	
	@SubscribeEvent
	public static void onEntityRegister(RegistryEvent.Register<EntityEntry> event)
	{
		event.getRegistry().registerAll(EntityInit.ENTITY_ENTRYS.toArray(new EntityEntry[0]));
	}
	
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public static void onModelRegister(ModelRegistryEvent event)
	{
		for(Item item : ItemInit.ITEMS)
		{
			if(item instanceof IHasModel)
			{
				((IHasModel) item).registerModels();
			}
		}
		
		for(Block block : BlockInit.BLOCKS)
		{
			if(block instanceof IHasModel)
			{
				((IHasModel) block).registerModels();
			}
		}
	}
}
