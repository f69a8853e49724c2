package lyon.mod.odm_gear.model;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.utils.Utils;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHandSide;

/**
 * The ODM gear worn on a player: the gas unit with its two cartridges on the back, and a blade
 * case on the outside of each thigh holding up to four blades and a stowed handle. Only the
 * cartridges, blades and handles present in the gear are shown.
 */
public class ODMGearModel extends ModelBiped
{
	private final ModelRenderer[] cartridges = new ModelRenderer[2];
	private final ModelRenderer[] bladesRight = new ModelRenderer[4];
	private final ModelRenderer[] bladesLeft = new ModelRenderer[4];
	private final ModelRenderer handleRight;
	private final ModelRenderer handleLeft;

	public ODMGearModel()
	{
		super(0.0F);
		this.field_78090_t = 64;
		this.field_78089_u = 32;

		// Head and arms carry nothing; the body and legs are rebuilt with the gear's boxes.
		this.field_78116_c = new ModelRenderer(this);
		this.field_178723_h = new ModelRenderer(this);
		this.field_178723_h.func_78793_a(-5.0F, 2.0F, 0.0F);
		this.field_178724_i = new ModelRenderer(this);
		this.field_178724_i.func_78793_a(5.0F, 2.0F, 0.0F);

		this.field_78115_e = new ModelRenderer(this);
		this.field_78115_e.field_78804_l.add(new ModelBox(this.field_78115_e, 0, 0, -4.0F, 7.0F, 2.0F, 8, 4, 2, 0.0F, false));
		for(int i = 0; i < 2; i++)
		{
			this.cartridges[i] = this.child(this.field_78115_e, 20, 0, i == 0 ? 1.0F : -4.0F, 8.0F, 4.0F, 3, 5, 3);
		}

		this.field_178721_j = new ModelRenderer(this);
		this.field_178721_j.func_78793_a(-1.9F, 12.0F, 0.0F);
		this.field_178722_k = new ModelRenderer(this);
		this.field_178722_k.func_78793_a(1.9F, 12.0F, 0.0F);
		this.handleRight = this.buildCase(this.field_178721_j, this.bladesRight, -1.0F);
		this.handleLeft = this.buildCase(this.field_178722_k, this.bladesLeft, 1.0F);
	}

	/**
	 * Adds a case on the outer side of the leg (side -1 right, 1 left) with its blades and handle;
	 * returns the handle.
	 */
	private ModelRenderer buildCase(ModelRenderer leg, ModelRenderer[] blades, float side)
	{
		float x = side < 0.0F ? -4.0F : 2.0F;
		leg.field_78804_l.add(new ModelBox(leg, 0, 8, x, 0.0F, -3.0F, 2, 6, 6, 0.0F, side > 0.0F));
		for(int i = 0; i < blades.length; i++)
		{
			blades[i] = this.child(leg, 0, 20, x + 0.5F, -1.0F, -2.5F + i * 1.3F, 1, 2, 1);
		}
		return this.child(leg, 4, 20, x + 0.5F, -4.0F, 2.0F, 1, 4, 1);
	}

	private ModelRenderer child(ModelRenderer parent, int u, int v, float x, float y, float z, int width, int height, int depth)
	{
		ModelRenderer part = new ModelRenderer(this);
		part.field_78804_l.add(new ModelBox(part, u, v, x, y, z, width, height, depth, 0.0F, false));
		parent.func_78792_a(part);
		return part;
	}

	/**
	 * Shows what the player's gear holds: blades of the main hand (slots 0-3) on the main hand's
	 * side, of the off hand (4-7) on the other, cartridges in 8 and 9, stowed handles in 10 and 11.
	 */
	public void setPartVisibilities(EntityPlayer player)
	{
		IODMGear gear = Utils.getODMGear(player);
		boolean rightIsMain = player.func_184591_cq() == EnumHandSide.RIGHT;

		for(int i = 0; i < 4; i++)
		{
			this.bladesRight[i].field_78806_j = holds(gear, (rightIsMain ? 0 : 4) + i);
			this.bladesLeft[i].field_78806_j = holds(gear, (rightIsMain ? 4 : 0) + i);
		}
		this.cartridges[0].field_78806_j = holds(gear, 8);
		this.cartridges[1].field_78806_j = holds(gear, 9);
		this.handleRight.field_78806_j = holds(gear, rightIsMain ? 10 : 11);
		this.handleLeft.field_78806_j = holds(gear, rightIsMain ? 11 : 10);
	}

	private static boolean holds(IODMGear gear, int slot)
	{
		return gear != null && !gear.getStackInSlot(slot).func_190926_b();
	}
}
