package lyon.mod.entity.mobile_cannon;

import java.util.List;

import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.init.ItemInit;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * A cannon on wheels: ridden, loaded and fired like the fixed cannon, and pushed by its rider, who
 * stands behind it, along the direction it faces.
 */
public class EntityMobileCannon extends EntityCannon
{
	private static DataParameter<Boolean> MOVING = EntityDataManager.func_187226_a(EntityMobileCannon.class, DataSerializers.field_187198_h);

	/**
	 * Push speeds in blocks a tick, forward and backward.
	 */
	private static final double FORWARD_SPEED = 0.1D;
	private static final double BACKWARD_SPEED = 0.05D;

	/**
	 * Whether the cannon moved on its last tick; synced from the server.
	 */
	public boolean isMoving = false;

	public EntityMobileCannon(World worldIn)
	{
		super(worldIn);
	}

	public EntityMobileCannon(World worldIn, double x, double y, double z, float rotationYaw, float rotationPitch)
	{
		super(worldIn, x, y, z, rotationYaw, rotationPitch);
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		this.field_70180_af.func_187214_a(MOVING, false);
	}

	@Override
	public void func_70636_d()
	{
		super.func_70636_d();

		if(!this.field_70170_p.field_72995_K && !this.field_70128_L)
		{
			List<Entity> passengers = this.func_184188_bt();
			float forward = !passengers.isEmpty() && passengers.get(0) instanceof EntityLivingBase ? ((EntityLivingBase) passengers.get(0)).field_191988_bg : 0.0F;
			boolean moving = false;

			if(forward != 0.0F)
			{
				double speed = forward > 0.0F ? FORWARD_SPEED : -BACKWARD_SPEED;
				double x0 = this.field_70165_t;
				double y0 = this.field_70163_u;
				double z0 = this.field_70161_v;

				this.func_70091_d(MoverType.SELF, -Math.sin(Math.toRadians(this.field_70177_z)) * speed, 0.0D, Math.cos(Math.toRadians(this.field_70177_z)) * speed);

				// The cannon never rolls over an edge: a move that leaves it without support is
				// taken back.
				if(this.isInAir())
				{
					this.func_70107_b(x0, y0, z0);
				}
				else
				{
					moving = this.field_70165_t != x0 || this.field_70161_v != z0;
				}
			}

			this.field_70180_af.func_187227_b(MOVING, moving);
		}

		this.isMoving = this.field_70180_af.func_187225_a(MOVING);
	}

	@Override
	public void updateEntityRotation(Entity passenger)
	{
		super.updateEntityRotation(passenger);

		// While moving, the rider's legs swing at full strength, eased in like the turning factor.
		if(this.isMoving && passenger instanceof EntityLivingBase)
		{
			this.velFactor = this.prevVelFactor + (1.0F - this.prevVelFactor) * 0.3F;
		}
	}

	@Override
	protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source)
	{
		if(!this.field_70170_p.field_72995_K && !this.field_70128_L)
		{
			if(!this.getLoadedStack().func_190926_b())
			{
				this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, this.getLoadedStack()));
			}
			this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, new ItemStack(ItemInit.ITEM_MOBILE_CANNON, 1)));
		}
	}
}
