/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.Explosion;

/** A kind of damage, with the entity that dealt it directly and the one behind it. */
public class DamageSource
{
	/**
	 * Minecraft's fall and outOfWorld sources bypass armour; these carry no such flag.
	 */
	public static final DamageSource field_180137_b = new DamageSource("lightningBolt");
	public static final DamageSource field_76379_h = new DamageSource("fall");
	public static final DamageSource field_76380_i = new DamageSource("outOfWorld");
	public static final DamageSource field_76377_j = new DamageSource("generic");

	public String field_76373_n;
	private Entity immediateSource;
	private Entity trueSource;

	public DamageSource(String damageType)
	{
		this.field_76373_n = damageType;
	}

	private static DamageSource withEntities(String type, Entity immediate, Entity indirect)
	{
		DamageSource s = new DamageSource(type);
		s.immediateSource = immediate;
		s.trueSource = indirect;
		return s;
	}

	/** causeIndirectDamage */
	public static DamageSource func_188403_a(Entity source, @Nullable EntityLivingBase indirect)
	{
		return withEntities("mob", source, indirect);
	}

	/** causePlayerDamage */
	public static DamageSource func_76365_a(EntityPlayer player)
	{
		return withEntities("player", player, player);
	}

	/** causeExplosionDamage */
	public static DamageSource func_94539_a(@Nullable Explosion explosion)
	{
		EntityLivingBase placer = explosion != null ? explosion.func_94613_c() : null;
		// Unlike Minecraft, neither result is marked as explosion damage or scaled by difficulty.
		return placer != null ? withEntities("explosion.player", placer, placer) : new DamageSource("explosion");
	}

	/** getImmediateSource */
	@Nullable
	public Entity func_76364_f()
	{
		return this.immediateSource;
	}

	/** getTrueSource */
	@Nullable
	public Entity func_76346_g()
	{
		return this.trueSource;
	}

}
