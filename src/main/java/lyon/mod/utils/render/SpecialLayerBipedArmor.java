package lyon.mod.utils.render;

import lyon.mod.utils.Utils;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Takes the place of a player renderer's armor layer. The layer's own pass can be switched off so
 * the armor is drawn afterwards with renderPosed, in the pose the player's model was given after
 * its pass.
 */
@SideOnly(Side.CLIENT)
public class SpecialLayerBipedArmor extends LayerBipedArmor
{
	private static final EntityEquipmentSlot[] SLOTS = {EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET, EntityEquipmentSlot.HEAD};

	private final RenderLivingBase<?> renderer;
	private boolean shouldRender = true;

	public SpecialLayerBipedArmor(RenderLivingBase<?> renderer)
	{
		super(renderer);
		this.renderer = renderer;
	}

	@Override
	public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		if(this.shouldRender)
		{
			super.func_177141_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
		}
	}

	/**
	 * Gives each worn armor piece's model the angles and pivots the renderer's model has now.
	 */
	public void applyPose(EntityLivingBase entity)
	{
		ModelBase main = this.renderer.func_177087_b();

		for(EntityEquipmentSlot slot : SLOTS)
		{
			ModelBiped model = this.getWornModel(entity, slot);
			if(model != null)
			{
				model.func_178686_a(main);
				if(main instanceof ModelBiped)
				{
					Utils.copyRotationAnglesAndPoints((ModelBiped) main, model);
				}
				this.func_188359_a(model, slot);
			}
		}
	}

	/**
	 * Draws each worn armor piece in the pose applyPose gave it.
	 */
	public void renderPosed(EntityLivingBase entity, float scale)
	{
		for(EntityEquipmentSlot slot : SLOTS)
		{
			ModelBiped model = this.getWornModel(entity, slot);
			if(model != null)
			{
				this.renderer.func_110776_a(this.getArmorResource(entity, entity.func_184582_a(slot), slot, null));
				model.field_78116_c.func_78785_a(scale);
				model.field_178720_f.func_78785_a(scale);
				model.field_78115_e.func_78785_a(scale);
				model.field_178723_h.func_78785_a(scale);
				model.field_178724_i.func_78785_a(scale);
				model.field_178721_j.func_78785_a(scale);
				model.field_178722_k.func_78785_a(scale);
			}
		}
	}

	/**
	 * The model of the armor worn in the slot, or null when the slot holds no armor for it.
	 */
	private ModelBiped getWornModel(EntityLivingBase entity, EntityEquipmentSlot slot)
	{
		ItemStack stack = entity.func_184582_a(slot);
		if(!(stack.func_77973_b() instanceof ItemArmor) || ((ItemArmor) stack.func_77973_b()).func_185083_B_() != slot)
		{
			return null;
		}
		return this.getArmorModelHook(entity, stack, slot, this.func_188360_a(slot));
	}

	public void shouldRender(boolean render)
	{
		this.shouldRender = render;
	}

	public boolean getShouldRender()
	{
		return this.shouldRender;
	}
}
