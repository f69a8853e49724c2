/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * A dropped item stack: falls, slides, is picked up by players and despawns after its lifespan.
 */
package net.minecraft.entity.item;

import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

/**
 * Unlike the game, nearby item stacks never merge and no Forge pickup or expire events are posted.
 */
public class EntityItem extends net.minecraft.entity.Entity
{
	private static final DataParameter<ItemStack> ITEM = EntityDataManager.func_187226_a(EntityItem.class, DataSerializers.field_187196_f);
	private int age;
	private int pickupDelay;
	public int lifespan = 6000;

	public EntityItem(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityItem(World worldIn, double x, double y, double z)
	{
		this(worldIn);
		this.func_70107_b(x, y, z);
		this.field_70177_z = (float) (Math.random() * 360.0D);
		this.field_70159_w = Math.random() * 0.2D - 0.1D;
		this.field_70181_x = 0.2D;
		this.field_70179_y = Math.random() * 0.2D - 0.1D;
	}

	public EntityItem(World worldIn, double x, double y, double z, ItemStack stack)
	{
		this(worldIn, x, y, z);
		this.func_92058_a(stack);
	}

	@Override
	protected void func_70088_a()
	{
		this.field_70180_af.func_187214_a(ITEM, ItemStack.field_190927_a);
	}

	@Override
	public void func_70071_h_()
	{
		if (this.func_92059_d().func_77973_b().onEntityItemUpdate(this))
		{
			return;
		}
		if (this.func_92059_d().func_190926_b())
		{
			this.func_70106_y();
			return;
		}
		super.func_70071_h_();
		if (this.pickupDelay > 0 && this.pickupDelay != 32767)
		{
			--this.pickupDelay;
		}
		this.field_70181_x -= 0.04D;
		this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		double friction = this.field_70122_E ? 0.6D * 0.98D : 0.98D;
		this.field_70159_w *= friction;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= friction;
		// The game posts ItemExpireEvent at this point, which can extend the lifespan instead of
		// removing the item.
		if (!this.field_70170_p.field_72995_K && ++this.age >= this.lifespan)
		{
			this.func_70106_y();
		}
	}

	/** onCollideWithPlayer: the server moves what fits into the player's inventory */
	@Override
	public void func_70100_b_(EntityPlayer player)
	{
		if (!this.field_70170_p.field_72995_K && this.pickupDelay == 0 && !this.field_70128_L)
		{
			ItemStack stack = this.func_92059_d();
			player.field_71071_by.func_70441_a(stack);
			if (stack.func_190926_b())
			{
				this.func_70106_y();
			}
		}
	}

	@Override
	public boolean func_70075_an()
	{
		return false;
	}

	/** getItem */
	public ItemStack func_92059_d()
	{
		return this.field_70180_af.func_187225_a(ITEM);
	}

	/** setItem */
	public void func_92058_a(ItemStack stack)
	{
		this.field_70180_af.func_187227_b(ITEM, stack);
	}

	public void func_174867_a(int ticks)
	{
		this.pickupDelay = ticks;
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		// The game also saves Health, Lifespan and any owner or thrower; only these three are kept
		// here.
		compound.func_74768_a("Age", this.age);
		compound.func_74768_a("PickupDelay", this.pickupDelay);
		compound.func_74782_a("Item", this.func_92059_d().func_77955_b(new NBTTagCompound()));
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		this.age = compound.func_74762_e("Age");
		this.pickupDelay = compound.func_74762_e("PickupDelay");
		this.func_92058_a(new ItemStack(compound.func_74775_l("Item")));
	}
}
