package lyon.mod.blocks.blast_furnace;

import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.client.sync_tileentity_int_field_req.PacketSyncTileEntityIntFieldReq;
import lyon.mod.recipes.BlastFurnaceRecipes;
import lyon.mod.utils.interfaces.ITileEntityIntFields;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Slots 0 and 1 hold the two inputs of a BlastFurnaceRecipes recipe (an empty slot counts as air),
 * slot 2 the output. A recipe cooks for its cook time, then takes one of each input, adds its
 * rolled count to the output and gives its experience as an orb.
 */
public class TileEntityBlastFurnace extends TileEntity implements ITickable, ITileEntityIntFields
{
	public static final int COOK_TIME = 0;
	public static final int TOTAL_COOK_TIME = 1;
	
	private ItemStackHandler itemHandler = new ItemStackHandler(3);
	private int cookTime = 0;
	private int totalCookTime = 0;
	
	@Override
	public void func_73660_a()
	{
		if(field_145850_b.field_72995_K)
		{
			return;
		}
		ItemStack input1 = itemHandler.getStackInSlot(0);
		ItemStack input2 = itemHandler.getStackInSlot(1);
		int recipeCookTime = BlastFurnaceRecipes.INSTANCE.getCookTime(input1, input2);
		if(recipeCookTime >= 0 && getSpaceLeft(input1, input2) > 0)
		{
			totalCookTime = recipeCookTime;
			cookTime++;
			if(cookTime >= totalCookTime)
			{
				cookTime = 0;
				cook(input1, input2);
			}
			this.func_70296_d();
		}
		else
		{
			// Taking an input out loses the progress.
			cookTime = 0;
			totalCookTime = 0;
		}
		PacketHandler.INSTANCE.sendToAll(new PacketSyncTileEntityIntFieldReq(this, COOK_TIME));
		PacketHandler.INSTANCE.sendToAll(new PacketSyncTileEntityIntFieldReq(this, TOTAL_COOK_TIME));
	}
	
	/**
	 * Room the output slot has for the recipe's result; 0 when it holds another item or the
	 * recipe's smallest count does not fit.
	 */
	private int getSpaceLeft(ItemStack input1, ItemStack input2)
	{
		ItemStack result = BlastFurnaceRecipes.INSTANCE.getResult(input1, input2, Integer.MAX_VALUE);
		ItemStack output = itemHandler.getStackInSlot(2);
		int space = output.func_190926_b() ? result.func_77976_d() : output.func_77973_b() == result.func_77973_b() ? output.func_77976_d() - output.func_190916_E() : 0;
		return BlastFurnaceRecipes.INSTANCE.getResult(input1, input2, space).func_190926_b() ? 0 : space;
	}
	
	private void cook(ItemStack input1, ItemStack input2)
	{
		ItemStack result = BlastFurnaceRecipes.INSTANCE.getResult(input1, input2, getSpaceLeft(input1, input2));
		float experience = BlastFurnaceRecipes.INSTANCE.getExperience(input1, input2);
		ItemStack output = itemHandler.getStackInSlot(2);
		if(output.func_190926_b())
		{
			itemHandler.setStackInSlot(2, result);
		}
		else
		{
			output.func_190917_f(result.func_190916_E());
		}
		// An empty slot stands for air and has nothing to take.
		if(!input1.func_190926_b())
		{
			input1.func_190918_g(1);
		}
		if(!input2.func_190926_b())
		{
			input2.func_190918_g(1);
		}
		// The fraction of the experience is given by chance, e.g. 1.25 gives 2 a quarter of the
		// time and 1 otherwise.
		int xp = (int) Math.floor(experience);
		if(Math.random() < experience - xp)
		{
			xp++;
		}
		if(xp > 0)
		{
			field_145850_b.func_72838_d(new EntityXPOrb(field_145850_b, field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 1.0D, field_174879_c.func_177952_p() + 0.5D, xp));
		}
	}
	
	public void dropAll()
	{
		for(int i = 0; i < itemHandler.getSlots(); i++)
		{
			if(!itemHandler.getStackInSlot(i).func_190926_b())
			{
				field_145850_b.func_72838_d(new EntityItem(field_145850_b, field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p(), itemHandler.getStackInSlot(i)));
			}
		}
	}
	
	public ItemStackHandler getItemHandler()
	{
		return itemHandler;
	}
	
	public ITextComponent func_145748_c_()
	{
		return new TextComponentTranslation("container.blast_furnace.name");
	}
	
	@Override
	public int getField(int index)
	{
		return index == COOK_TIME ? cookTime : index == TOTAL_COOK_TIME ? totalCookTime : 0;
	}
	
	@Override
	public void setField(int index, int value)
	{
		if(index == COOK_TIME)
		{
			cookTime = value;
		}
		else if(index == TOTAL_COOK_TIME)
		{
			totalCookTime = value;
		}
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		itemHandler.deserializeNBT(compound.func_74775_l("Inventory"));
		cookTime = compound.func_74762_e("CookTime");
		totalCookTime = compound.func_74762_e("TotalCookTime");
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		compound.func_74782_a("Inventory", itemHandler.serializeNBT());
		compound.func_74768_a("CookTime", cookTime);
		compound.func_74768_a("TotalCookTime", totalCookTime);
		return compound;
	}
}
