package lyon.mod.utils.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerHeldItem;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Takes the place of a player renderer's held-item layer. Each hand's item can be held back from
 * the layer's pass and drawn later with renderHeldItem, after the arm has been posed.
 */
@SideOnly(Side.CLIENT)
public class SpecialLayerHeldItem extends LayerHeldItem
{
	private final RenderLivingBase<?> renderer;
	private boolean renderRightItem = true;
	private boolean renderLeftItem = true;

	public SpecialLayerHeldItem(RenderLivingBase<?> renderer)
	{
		super(renderer);
		this.renderer = renderer;
	}

	@Override
	public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		boolean rightIsMain = entity.func_184591_cq() == EnumHandSide.RIGHT;

		if(this.renderRightItem)
		{
			this.renderHeldItem(entity, rightIsMain ? entity.func_184614_ca() : entity.func_184592_cb(), ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, EnumHandSide.RIGHT);
		}
		if(this.renderLeftItem)
		{
			this.renderHeldItem(entity, rightIsMain ? entity.func_184592_cb() : entity.func_184614_ca(), ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, EnumHandSide.LEFT);
		}
	}

	/**
	 * Draws the stack in the hand of the given side, following that arm's current pose.
	 */
	public void renderHeldItem(EntityLivingBase entity, ItemStack stack, ItemCameraTransforms.TransformType transform, EnumHandSide side)
	{
		if(stack.func_190926_b() || !(this.renderer.func_177087_b() instanceof ModelBiped))
		{
			return;
		}

		GlStateManager.func_179094_E();
		if(entity.func_70093_af())
		{
			GlStateManager.func_179109_b(0.0F, 0.2F, 0.0F);
		}
		((ModelBiped) this.renderer.func_177087_b()).func_187073_a(0.0625F, side);
		// From the shoulder pivot to the palm: 10 pixels down the arm, 2 forward and 1 outward;
		// then the item is turned to point forward.
		GlStateManager.func_179109_b((side == EnumHandSide.LEFT ? 1.0F : -1.0F) / 16.0F, 0.625F, -0.125F);
		GlStateManager.func_179114_b(-90.0F, 1.0F, 0.0F, 0.0F);
		GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
		Minecraft.func_71410_x().func_175597_ag().func_187462_a(entity, stack, transform, side == EnumHandSide.LEFT);
		GlStateManager.func_179121_F();
	}

	public void shouldRenderRightItem(boolean render)
	{
		this.renderRightItem = render;
	}

	public void shouldRenderLeftItem(boolean render)
	{
		this.renderLeftItem = render;
	}

	public boolean getRenderRightItem()
	{
		return this.renderRightItem;
	}

	public boolean getRenderLeftItem()
	{
		return this.renderLeftItem;
	}
}
