package lyon.mod.entity.grapeshot;

import lyon.mod.entity.EntityProjectile;
import lyon.mod.entity.cannon.EntityCannon;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * One pellet of a cannon's grapeshot load: falls like the shell, damages the first entity in its
 * path and ends on a block. Cannons are passed over for the first ticks, as the pellets start
 * beside the barrel.
 */
public class EntityGrapeshot extends EntityProjectile
{
	private static final float DAMAGE = 5.0F;
	private static final int LIFETIME = 200;

	private EntityLivingBase shooter;

	public EntityGrapeshot(World worldIn)
	{
		super(worldIn, 0.15F);
	}

	public EntityGrapeshot(World worldIn, double x, double y, double z, float velocity, float yaw, float pitch, EntityPlayer shooter)
	{
		this(worldIn);
		this.launch(x, y, z, velocity, yaw, pitch);
		this.shooter = shooter;
	}

	@Override
	public void func_70071_h_()
	{
		this.fall(LIFETIME, 0.02943D, this.shooter, DAMAGE);
	}

	@Override
	protected boolean canHit(Entity e)
	{
		return super.canHit(e) && !(e instanceof EntityGrapeshot) && !(this.field_70173_aa <= 3 && e instanceof EntityCannon);
	}
}
