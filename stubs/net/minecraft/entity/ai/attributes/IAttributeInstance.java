/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance
{
	/** getBaseValue */
	double func_111125_b();

	/** setBaseValue */
	void func_111128_a(double value);

	/** getAttributeValue */
	double func_111126_e();
}
