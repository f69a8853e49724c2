/*
 * Base proxy holding the hooks that run on both sides: it registers the shared event handlers and
 * the capabilities, and leaves render, sound, key, particle and lifecycle hooks empty for
 * ClientProxy to override. getWorld returns null here, so callers that run on this base must
 * handle a missing world.
 */
package lyon.mod.proxy;

import lyon.mod.capabilities.CapabilityHandler;
import lyon.mod.capabilities.accessory.Accessory;
import lyon.mod.capabilities.accessory.AccessoryHandler;
import lyon.mod.capabilities.accessory.AccessoryStorage;
import lyon.mod.capabilities.accessory.IAccessory;
import lyon.mod.capabilities.fluid_tank.FluidTank;
import lyon.mod.capabilities.iceburst_container.IIceburstCanister;
import lyon.mod.capabilities.iceburst_container.IceburstCanister;
import lyon.mod.capabilities.iceburst_container.IceburstCanisterStorage;
import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearHandler;
import lyon.mod.capabilities.odm_gear.ODMGearStorage;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentHandler;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentStorage;
import lyon.mod.odm_gear.handlers.ODMGearMainHandler;
import lyon.mod.odm_gear.handlers.ODMGearMovementHandler;
import lyon.mod.utils.enums.EnumParticles;
import lyon.mod.utils.handlers.AOMConfigHandler;
import lyon.mod.utils.handlers.GrapeshotDamageHandler;
import lyon.mod.utils.handlers.HeldItemHandler;
import lyon.mod.utils.handlers.QueuedTaskHandler;
import lyon.mod.utils.handlers.SpecialPlayerEventHandler;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class CommonProxy 
{
	/**
	 * One instance per proxy. registerHandlers puts this same object on the event bus, and packet
	 * handlers add client tasks to it through Main.proxy.
	 */
	public QueuedTaskHandler QUEUED_TASK_HANDLER = new QueuedTaskHandler();
	
	/**
	 * Used to register special item renders
	 */
	public void registerItemRenderer(Item item, int meta, String id)
	{
		
	}
	
	/**
	 * Used to register special item meta renders
	 */
	public void registerItemMetaRenderer(Item item, int meta, String itemLocation, String id)
	{
		
	}
	
	/**
	 * Left empty both in this class and in ClientProxy.
	 */
	public void registerBlockRenderer(Block block, int meta, String id)
	{
		
	}
	
	public void registerSoundEvent(String id, SoundEvent event)
	{
		
	}
	
	public void registerHandlers()
	{
		MinecraftForge.EVENT_BUS.register(new SpecialEquipmentHandler());
		MinecraftForge.EVENT_BUS.register(new ODMGearHandler());
		MinecraftForge.EVENT_BUS.register(new AccessoryHandler());
		MinecraftForge.EVENT_BUS.register(new SpecialPlayerEventHandler());
		MinecraftForge.EVENT_BUS.register(new GrapeshotDamageHandler());
		MinecraftForge.EVENT_BUS.register(new CapabilityHandler());
		MinecraftForge.EVENT_BUS.register(new ODMGearMainHandler());
		MinecraftForge.EVENT_BUS.register(new AOMConfigHandler());
		MinecraftForge.EVENT_BUS.register(new HeldItemHandler());
		// Registers the field rather than a new instance, so tasks queued on QUEUED_TASK_HANDLER
		// go to the object the bus calls.
		MinecraftForge.EVENT_BUS.register(QUEUED_TASK_HANDLER);
		MinecraftForge.EVENT_BUS.register(new ODMGearMovementHandler());
	}
	
	public void registerCapabilities()
	{
		// Each call pairs an interface with its storage and its default implementation class.
		CapabilityHandler.registerCapability(ISpecialEquipment.class, new SpecialEquipmentStorage(), SpecialEquipment.class);
		CapabilityHandler.registerCapability(IAccessory.class, new AccessoryStorage(), Accessory.class);
		CapabilityHandler.registerCapability(IODMGear.class, new ODMGearStorage(), ODMGear.class);
		CapabilityHandler.registerCapability(IIceburstCanister.class, new IceburstCanisterStorage(), IceburstCanister.class);
		
		// The syncable list is a separate set: FluidTank is added here without a registration
		// above, and IceburstCanister is registered but not added.
		CapabilityHandler.addDefaultImplToSyncable(FluidTank.class);
		CapabilityHandler.addDefaultImplToSyncable(SpecialEquipment.class);
		CapabilityHandler.addDefaultImplToSyncable(ODMGear.class);
		CapabilityHandler.addDefaultImplToSyncable(Accessory.class);
	}
	
	public void registerKeyBindings()
	{
		
	}
	
	/**
	 * A no-op here, so particles only appear where ClientProxy overrides this.
	 */
	public void spawnParticle(EnumParticles.EnumAOMParticleTypes type, World world, double posX, double posY, double posZ, float xSpeed, float ySpeed, float zSpeed, int... arg)
	{
		
	}
	
	public void registerSpecialEntityRenderers()
	{
		
	}
	
	public void setTEISRs()
	{
		
	}
	
	public void registerTileEntityRenderers()
	{
		
	}
	
	/**
	 * No world is available on this base; ClientProxy returns the client's world.
	 */
	public World getWorld()
	{
		return null;
	}
	
	public void preInit() 
	{

	}

	/**
	 * ClientProxy does not override init, so it does nothing there either.
	 */
	public void init() 
	{

	}

	public void postInit() 
	{

	}
}
