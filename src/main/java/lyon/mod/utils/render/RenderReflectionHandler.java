package lyon.mod.utils.render;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.client.renderer.entity.layers.LayerHeldItem;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Reaches into Minecraft's private renderer fields: swaps in the mod's item renderer and the
 * special held-item and armor layers of the player renderers.
 */
@SideOnly(Side.CLIENT)
public class RenderReflectionHandler
{
	private static final String[] LAYER_RENDERERS = {"layerRenderers", "field_177097_h"};

	/**
	 * Puts a CustomItemRenderer in the places Minecraft keeps its item renderer.
	 */
	public static void overrideItemRendererInit()
	{
		Minecraft mc = Minecraft.func_71410_x();
		CustomItemRenderer itemRenderer = new CustomItemRenderer(mc);

		try
		{
			setField(mc, getField(Minecraft.class, new String[] {"itemRenderer", "field_175620_Y"}), itemRenderer);
			setField(mc.field_71460_t, getField(EntityRenderer.class, new String[] {"itemRenderer", "field_78516_c"}), itemRenderer);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the held-item and armor layers of the player's renderer by the special ones, once.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static void replaceLayers(EntityPlayer player)
	{
		List<LayerRenderer> layers = getLayers(player);
		if(layers == null)
		{
			return;
		}

		RenderLivingBase renderer = (RenderLivingBase) Minecraft.func_71410_x().func_175598_ae().func_78713_a(player);
		for(int i = 0; i < layers.size(); i++)
		{
			LayerRenderer layer = layers.get(i);
			if(layer instanceof LayerHeldItem && !(layer instanceof SpecialLayerHeldItem))
			{
				layers.set(i, new SpecialLayerHeldItem(renderer));
			}
			else if(layer instanceof LayerBipedArmor && !(layer instanceof SpecialLayerBipedArmor))
			{
				layers.set(i, new SpecialLayerBipedArmor(renderer));
			}
		}
	}

	public static SpecialLayerHeldItem getSpecialLayerHeldItem(EntityPlayer player)
	{
		return findLayer(player, SpecialLayerHeldItem.class);
	}

	public static SpecialLayerBipedArmor getSpecialLayerBipedArmor(EntityPlayer player)
	{
		return findLayer(player, SpecialLayerBipedArmor.class);
	}

	/**
	 * The first field of the class or its superclasses whose name is one of the names, made
	 * accessible; null when there is none.
	 */
	public static Field getField(Class<?> clazz, String[] names)
	{
		for(Class<?> c = clazz; c != null; c = c.getSuperclass())
		{
			for(String name : names)
			{
				try
				{
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					return f;
				}
				catch(NoSuchFieldException e)
				{
				}
			}
		}
		return null;
	}

	private static void setField(Object owner, Field field, Object value) throws IllegalAccessException
	{
		if(owner != null && field != null)
		{
			field.set(owner, value);
		}
	}

	private static <T> T findLayer(EntityPlayer player, Class<T> type)
	{
		List<?> layers = getLayers(player);
		if(layers != null)
		{
			for(Object layer : layers)
			{
				if(type.isInstance(layer))
				{
					return type.cast(layer);
				}
			}
		}
		return null;
	}

	/**
	 * The layer list of the renderer that draws the player, or null.
	 */
	@SuppressWarnings("unchecked")
	private static List<LayerRenderer> getLayers(EntityPlayer player)
	{
		if(player == null || Minecraft.func_71410_x().func_175598_ae() == null)
		{
			return null;
		}

		Render<?> renderer = Minecraft.func_71410_x().func_175598_ae().func_78713_a(player);
		Field field = getField(RenderLivingBase.class, LAYER_RENDERERS);
		if(!(renderer instanceof RenderLivingBase) || field == null)
		{
			return null;
		}

		try
		{
			return (List<LayerRenderer>) field.get(renderer);
		}
		catch(IllegalAccessException e)
		{
			return null;
		}
	}
}
