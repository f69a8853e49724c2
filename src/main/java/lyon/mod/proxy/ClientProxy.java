/*
 * Client side of the proxy: overrides CommonProxy hooks to register item models, a sound, render,
 * input and HUD handlers, tile entity renderers and particles, and answers getWorld from the
 * running client. It also holds a config map delivered over the network, which
 * setSyncedConfigFields accepts once per connection and getSyncedField reads by name and expected
 * class.
 */
package lyon.mod.proxy;

import java.util.Map;

import lyon.mod.init.BlockInit;
import lyon.mod.init.FluidInit;
import lyon.mod.init.TileEntityInit;
import lyon.mod.particles.ParticleBoost;
import lyon.mod.particles.ParticleFlareSmoke;
import lyon.mod.particles.ParticleGas;
import lyon.mod.utils.AOMConfig;
import lyon.mod.utils.enums.EnumParticles;
import lyon.mod.utils.handlers.InventoryHandler;
import lyon.mod.utils.handlers.KeyBindingHandler;
import lyon.mod.utils.render.CustomTileEntityItemStackRenderer;
import lyon.mod.utils.render.EntityRenderRegistryHandler;
import lyon.mod.utils.render.HUDRenderer;
import lyon.mod.utils.render.RenderHandHandler;
import lyon.mod.utils.render.RenderPlayerHandler;
import lyon.mod.utils.render.RenderPlayerSpecialsHandler;
import lyon.mod.utils.render.RenderReflectionHandler;
import lyon.mod.utils.render.RenderUtils;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import scala.Tuple2;

public class ClientProxy extends CommonProxy
{
	/**
	 * Stays null until the first map arrives; getSyncedField throws a NullPointerException if
	 * called before then. The network thread sets it and the client thread reads it.
	 */
	private volatile Map<String, Tuple2<Class, Object>> syncedConfigFields = null;
	
	/**
	 * Only the first map is kept until null clears it on disconnect.
	 */
	public void setSyncedConfigFields(Map<String, Tuple2<Class, Object>> map)
	{
		if(syncedConfigFields == null || map == null)
		{
			syncedConfigFields = map;
		}
	}
	
	/**
	 * Returns the stored value only when its recorded class is exactly c, compared by identity, so
	 * a subclass or a boxed versus primitive class gives null rather than a cast.
	 */
	public <T> T getSyncedField(String name, Class<T> c)
	{
		Tuple2 tuple = syncedConfigFields.get(name);
		
		if(tuple._1 == c)
		{
			return c.cast(tuple._2);
		}
		
		return null;
	}
	
	@Override
	public void registerItemRenderer(Item item, int meta, String id)
	{
		// The model location comes from the item's registry name, with id as the variant.
		ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(item.getRegistryName(), id));
	}
	
	@Override
	public void registerItemMetaRenderer(Item item, int meta, String itemLocation, String id)
	{
		ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(itemLocation, id));
	}
	
	@Override
	public void registerBlockRenderer(Block block, int meta, String id)
	{
		
	}

	@Override
	public void registerSoundEvent(String id, SoundEvent event) 
	{
		// Registers event in SoundEvent.field_187505_a under a key built from id; for example, id
		// "boost" gives aom:sounds/boost.ogg.
		SoundEvent.field_187505_a.func_82595_a(new ResourceLocation("aom", "sounds/" + id + ".ogg"), event);
	}
	
	@Override
	public void registerHandlers()
	{
		// Common handlers are registered first, then the client-only render, input, inventory and
		// HUD handlers.
		super.registerHandlers();
		
		EntityRenderRegistryHandler.registerEntityRenders();
		
		RenderUtils.init();
		
		MinecraftForge.EVENT_BUS.register(new RenderPlayerSpecialsHandler());
		MinecraftForge.EVENT_BUS.register(new RenderPlayerHandler());
		MinecraftForge.EVENT_BUS.register(new InventoryHandler());
		MinecraftForge.EVENT_BUS.register(new KeyBindingHandler());
		MinecraftForge.EVENT_BUS.register(new RenderHandHandler());
		MinecraftForge.EVENT_BUS.register(new HUDRenderer());
	}
	
	@Override
	public void registerKeyBindings()
	{
		KeyBindingHandler.registerKeyBindings();
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void spawnParticle(EnumParticles.EnumAOMParticleTypes type, World world, double posX, double posY, double posZ, float xSpeed, float ySpeed, float zSpeed, int... arg)
	{
		// Nothing is spawned unless world.field_72995_K is true.
		if(world.field_72995_K)
		{
			if(type == EnumParticles.EnumAOMParticleTypes.FLARE_SMOKE)
			{			
				// Only this type reads arg, so FLARE_SMOKE callers must pass at least one int or
				// arg[0] throws. The other types ignore arg, and any type not listed here spawns
				// nothing.
				Minecraft.func_71410_x().field_71452_i.func_78873_a(new ParticleFlareSmoke(world, posX, posY, posZ, xSpeed, ySpeed, zSpeed, arg[0]));
			}
			else if(type == EnumParticles.EnumAOMParticleTypes.GAS)
			{
				Minecraft.func_71410_x().field_71452_i.func_78873_a(new ParticleGas(world, posX, posY, posZ, xSpeed, ySpeed, zSpeed));
			}
			else if(type == EnumParticles.EnumAOMParticleTypes.BOOST)
			{
				Minecraft.func_71410_x().field_71452_i.func_78873_a(new ParticleBoost(world, posX, posY, posZ, xSpeed, ySpeed, zSpeed));
			}
		}
	}
	
	@Override
	public void registerSpecialEntityRenderers()
	{
		
	}
	
	@Override
	public void registerTileEntityRenderers()
	{
		TileEntityInit.registerTileEntityRenderers();
	}

	@Override
	public void setTEISRs()
	{
		// The item form of BlockInit.GAS_TANK is drawn by the shared
		// CustomTileEntityItemStackRenderer instance.
		Item.func_150898_a(BlockInit.GAS_TANK).setTileEntityItemStackRenderer(CustomTileEntityItemStackRenderer.instance);
	}
	
	@Override
	public World getWorld()
	{
		// Gives null before the Minecraft instance exists, which the queued packet task checks
		// for.
		return Minecraft.func_71410_x() != null ? Minecraft.func_71410_x().field_71441_e : null;
	}
	
	@Override
	public void preInit()
	{
		FluidInit.registerFluidsRenderers();
	}
	
	@Override
	public void postInit()
	{
		// When AOMConfig.useSpecialRender is off, neither the reflection override nor the bus
		// registration happens.
		if(AOMConfig.useSpecialRender)
		{
			RenderReflectionHandler.overrideItemRendererInit();
			MinecraftForge.EVENT_BUS.register(Minecraft.func_71410_x().func_175597_ag());
		}
	}
}
