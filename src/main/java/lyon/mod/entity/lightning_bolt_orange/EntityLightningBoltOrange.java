/*
 * Short-lived orange lightning entity. On its first tick the client plays thunder, and the server
 * damages every other entity within 3 blocks of its box unless effectOnly is set. Every third tick
 * the shape seed is rerolled so the drawn bolt flickers. The entity removes itself after LIFETIME
 * ticks. Only effectOnly is saved to NBT.
 */
package lyon.mod.entity.lightning_bolt_orange;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

/**
 * An orange lightning strike that lasts a few ticks. Unless it is only an effect, it hurts the
 * entities within a few blocks when it strikes.
 */
public class EntityLightningBoltOrange extends Entity
{
	/**
	 * With 10, the bolt is removed once its tick count reaches 11.
	 */
	private static final int LIFETIME = 10;
	private static final double RANGE = 3.0D;
	private static final float DAMAGE = 5.0F;

	private boolean effectOnly;
	/**
	 * Keeps the sound and the damage to a single tick on each side.
	 */
	private boolean struck = false;
	/**
	 * Seed of the bolt's shape; it changes every few ticks so the bolt flickers.
	 */
	public long boltVertex;

	public EntityLightningBoltOrange(World worldIn)
	{
		super(worldIn);
		this.boltVertex = this.field_70146_Z.nextLong();
		// Draws the bolt even when its small box is outside the view, since the drawing reaches
		// far above it.
		this.field_70158_ak = true;
	}

	public EntityLightningBoltOrange(World worldIn, double x, double y, double z, boolean effectOnly)
	{
		this(worldIn);
		this.func_70012_b(x, y, z, 0.0F, 0.0F);
		this.effectOnly = effectOnly;
	}

	@Override
	public void func_70071_h_()
	{
		// New seeds at ticks 0, 3, 6 and 9 give about four shapes over the bolt's life.
		if(this.field_70173_aa % 3 == 0)
		{
			this.boltVertex = this.field_70146_Z.nextLong();
		}

		if(!this.struck)
		{
			this.struck = true;
			// Sound is client-only and damage server-only, so each happens once per side.
			if(this.field_70170_p.field_72995_K)
			{
				this.field_70170_p.func_184134_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187754_de, SoundCategory.WEATHER, 10000.0F, 0.8F + this.field_70146_Z.nextFloat() * 0.2F, false);
			}
			else if(!this.effectOnly)
			{
				// The box is grown by 3 in every direction; the bolt itself is excluded from the
				// list.
				List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_186662_g(RANGE));
				for(Entity e : list)
				{
					e.func_70097_a(DamageSource.field_180137_b, DAMAGE);
				}
			}
		}

		if(this.field_70173_aa > LIFETIME)
		{
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		this.effectOnly = compound.func_74767_n("EffectOnly");
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74757_a("EffectOnly", this.effectOnly);
	}
}
