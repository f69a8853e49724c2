/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * A mob without AI: it updates like a living entity and hands a player's interaction to processInteract.
 */
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase
{
	public EntityLiving(World worldIn)
	{
		super(worldIn);
	}

	@Override
	public final boolean func_184230_a(EntityPlayer player, EnumHand hand)
	{
		return this.func_184645_a(player, hand);
	}

	/** processInteract */
	protected boolean func_184645_a(EntityPlayer player, EnumHand hand)
	{
		return false;
	}

	/** canDespawn */
	protected boolean func_70692_ba()
	{
		return true;
	}

	/** getCanSpawnHere */
	public boolean func_70601_bi()
	{
		return true;
	}
}
