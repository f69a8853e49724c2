/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * An experience orb: falls, and the first player it touches gains its value.
 */
package net.minecraft.entity.item;

import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Unlike the game, the orb never drifts toward players, and pickup skips PlayerPickupXpEvent,
 * mending and the pickup cooldown.
 */
public class EntityXPOrb extends net.minecraft.entity.Entity
{
	public int field_70530_e;
	private int age;

	public EntityXPOrb(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.5F, 0.5F);
	}

	public EntityXPOrb(World worldIn, double x, double y, double z, int expValue)
	{
		this(worldIn);
		this.func_70107_b(x, y, z);
		this.field_70530_e = expValue;
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		this.field_70181_x -= 0.03D;
		this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		this.field_70159_w *= 0.98D;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= 0.98D;
		if (++this.age >= 6000)
		{
			this.func_70106_y();
		}
	}

	@Override
	public void func_70100_b_(EntityPlayer player)
	{
		if (!this.field_70170_p.field_72995_K && !this.field_70128_L)
		{
			player.func_71023_q(this.field_70530_e);
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74768_a("Value", this.field_70530_e);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		this.field_70530_e = compound.func_74762_e("Value");
	}
}
