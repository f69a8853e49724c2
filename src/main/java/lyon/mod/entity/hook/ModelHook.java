/*
 * Client-side model of the hook, built as two flat 4 by 4 plates on a 64 by 32 texture. The second
 * plate is a child of the first, turned a quarter turn about z, and the whole model is drawn
 * upside down and shifted into place.
 */
package lyon.mod.entity.hook;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

	public class ModelHook extends ModelBase 
	{
		public final ModelRenderer hook;
		public final ModelRenderer plane;

		public ModelHook() 
		{
			field_78090_t = 64;
			field_78089_u = 32;

			this.hook = new ModelRenderer(this);
			this.hook.func_78793_a(0.0F, 22.0F, 0.0F);
			this.hook.field_78804_l.add(new ModelBox(this.hook, 0, 0, -2.0F, 0.0F, -2.0F, 4, 0, 4, 0.0F, false));

			this.plane = new ModelRenderer(this);
			this.plane.func_78793_a(1.4142F, 1.4142F, -1.0F);
			this.hook.func_78792_a(this.plane);
			// 1.5708 radians is a quarter turn, so this plate stands perpendicular to the parent's
			// flat plate; as a child, it follows every rotation set on the hook part.
			this.setRotateAngle(this.plane, 0.0F, 0.0F, 1.5708F);
			this.plane.field_78804_l.add(new ModelBox(this.plane, 0, 0, -3.4142F, 1.4108F, -1.0F, 4, 0, 4, 0.0F, false));
		}

		@Override
		public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) 
		{
			GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
			// After the half turn about z, the model shifts by -24 units times scale; at the
			// 0.0625 scale passed by the renderer, that is -1.5.
			GlStateManager.func_179137_b(0.0D, -24.0D * scale, 0.0D);
			this.hook.func_78785_a(scale);
		}

		public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) 
		{
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
