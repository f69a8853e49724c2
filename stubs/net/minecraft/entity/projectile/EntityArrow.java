/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Base of arrow-like projectiles; the mod's only subclass (the hook) does its own flight.
 */
package net.minecraft.entity.projectile;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityArrow extends net.minecraft.entity.Entity
{
	public EntityArrow(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.5F, 0.5F);
	}

	@Override
	protected void func_70088_a()
	{
	}

	/** getArrowStack: what picking the arrow up gives */
	protected abstract ItemStack func_184550_j();
}
