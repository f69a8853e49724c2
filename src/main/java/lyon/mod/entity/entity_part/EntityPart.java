package lyon.mod.entity.entity_part;

import lyon.mod.utils.interfaces.IEntityMultiPart;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * A hitbox of a multi-part entity. Its owner places it at its own position plus the offsets every
 * tick; damage it takes is handed to the owner's attackEntityFromPart.
 */
public class EntityPart extends Entity
{
	public final Entity parent;
	public float xOff;
	public float yOff;
	public float zOff;
	/**
	 * Straight-line distance up to which the part is rendered.
	 */
	private final double renderDistance;
	/**
	 * When true, RenderEntityPart draws the owner through this part.
	 */
	public final boolean renderParent;

	public EntityPart(World worldIn, Entity parent, float width, float height, float xOff, float yOff, float zOff, double renderDistance, boolean renderParent)
	{
		super(worldIn);
		this.func_70105_a(width, height);
		this.parent = parent;
		this.xOff = xOff;
		this.yOff = yOff;
		this.zOff = zOff;
		this.renderDistance = renderDistance;
		this.renderParent = renderParent;
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
	}

	@Override
	public boolean func_70067_L()
	{
		return true;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if(this.func_180431_b(source) || !(this.parent instanceof IEntityMultiPart))
		{
			return false;
		}

		((IEntityMultiPart) this.parent).attackEntityFromPart(this, source, amount);
		return true;
	}

	@Override
	public boolean func_70028_i(Entity entityIn)
	{
		return this == entityIn || this.parent == entityIn;
	}

	@Override
	public boolean func_70112_a(double distance)
	{
		return distance <= this.renderDistance;
	}

	@Override
	public boolean func_145770_h(double x, double y, double z)
	{
		double dx = this.field_70165_t - x;
		double dy = this.field_70163_u - y;
		double dz = this.field_70161_v - z;
		return this.func_70112_a(Math.sqrt(dx * dx + dy * dy + dz * dz));
	}
}
