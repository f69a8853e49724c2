package lyon.mod.utils.render;

import net.minecraft.client.model.ModelPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Armor follows the special poses: while a limb of the player's model is hidden from the normal
 * pass to be posed and drawn after it, the armor layer is held back too and its armor is drawn
 * afterwards in the same pose.
 */
@SideOnly(Side.CLIENT)
public class RenderArmorHandler
{
	public static void cancelRender(RenderPlayerEvent.Pre event)
	{
		if(event.getEntity() instanceof EntityPlayer)
		{
			SpecialLayerBipedArmor armorLayer = RenderReflectionHandler.getSpecialLayerBipedArmor((EntityPlayer) event.getEntity());
			ModelPlayer model = event.getRenderer().func_177087_b();

			if(armorLayer != null && (model.field_78115_e.field_78807_k || model.field_178723_h.field_78807_k || model.field_178724_i.field_78807_k || model.field_178721_j.field_78807_k || model.field_178722_k.field_78807_k))
			{
				armorLayer.shouldRender(false);
			}
		}
	}

	public static void applyValues(RenderPlayerEvent.Post event)
	{
		if(event.getEntity() instanceof EntityPlayer)
		{
			SpecialLayerBipedArmor armorLayer = RenderReflectionHandler.getSpecialLayerBipedArmor((EntityPlayer) event.getEntity());

			if(armorLayer != null && !armorLayer.getShouldRender())
			{
				armorLayer.applyPose((EntityPlayer) event.getEntity());
			}
		}
	}

	/**
	 * Draws the held-back armor and lets the layer draw again from the next pass on.
	 */
	public static void render(RenderPlayerEvent.Post event)
	{
		if(event.getEntity() instanceof EntityPlayer)
		{
			SpecialLayerBipedArmor armorLayer = RenderReflectionHandler.getSpecialLayerBipedArmor((EntityPlayer) event.getEntity());

			if(armorLayer != null && !armorLayer.getShouldRender())
			{
				armorLayer.renderPosed((EntityPlayer) event.getEntity(), 0.0625F);
				armorLayer.shouldRender(true);
			}
		}
	}
}
