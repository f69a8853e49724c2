/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * A model part: holds its boxes, pose and children; rendering walks the children and draws nothing.
 */
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Minecraft's part, this stub has no mirror flag, so every box is added unmirrored, and
 * func_78791_b does nothing where Minecraft draws the part with its rotation applied.
 */
public class ModelRenderer
{
	private int field_78803_o;
	private int field_78813_p;
	public float field_78800_c;
	public float field_78797_d;
	public float field_78798_e;
	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;
	public boolean field_78806_j = true;
	public boolean field_78807_k;
	public List<ModelBox> field_78804_l = new ArrayList<>();
	public List<ModelRenderer> field_78805_m;

	public ModelRenderer(ModelBase model)
	{
		model.field_78092_r.add(this);
	}

	public ModelRenderer(ModelBase model, int texOffX, int texOffY)
	{
		this(model);
		this.func_78784_a(texOffX, texOffY);
	}

	public void func_78792_a(ModelRenderer renderer)
	{
		if (this.field_78805_m == null)
		{
			this.field_78805_m = new ArrayList<>();
		}
		this.field_78805_m.add(renderer);
	}

	public ModelRenderer func_78784_a(int x, int y)
	{
		this.field_78803_o = x;
		this.field_78813_p = y;
		return this;
	}

	public void func_78790_a(float offX, float offY, float offZ, int width, int height, int depth, float scaleFactor)
	{
		this.field_78804_l.add(new ModelBox(this, field_78803_o, field_78813_p, offX, offY, offZ, width, height, depth, scaleFactor, false));
	}

	public void func_78793_a(float x, float y, float z)
	{
		this.field_78800_c = x;
		this.field_78797_d = y;
		this.field_78798_e = z;
	}

	public void func_78785_a(float scale)
	{
		if (!this.field_78807_k && this.field_78806_j && this.field_78805_m != null)
		{
			for (ModelRenderer child : this.field_78805_m)
			{
				child.func_78785_a(scale);
			}
		}
	}

	public void func_78791_b(float scale)
	{
	}
}
