/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.entity.ai.attributes;

/**
 * Keeps no modifiers, unlike the game; value is the clamped base.
 */
public class ModifiableAttributeInstance implements IAttributeInstance
{
	private final IAttribute attribute;
	private double baseValue;

	public ModifiableAttributeInstance(IAttribute attribute)
	{
		this.attribute = attribute;
		this.baseValue = attribute.func_111110_b();
	}

	@Override
	public double func_111125_b()
	{
		return this.baseValue;
	}

	@Override
	public void func_111128_a(double value)
	{
		this.baseValue = value;
	}

	@Override
	public double func_111126_e()
	{
		return this.attribute instanceof RangedAttribute ? ((RangedAttribute) this.attribute).func_111109_a(this.baseValue) : this.baseValue;
	}
}
