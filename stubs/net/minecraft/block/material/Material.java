/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.block.material;

public class Material
{
	public static final Material field_151579_a = new Material(false, false, true);
	public static final Material field_151576_e = new Material(true, false, false);
	public static final Material field_151573_f = new Material(true, false, false);
	public static final Material field_151586_h = new Material(false, true, true);
	private final boolean solid;
	private final boolean replaceable;

	/**
	 * Liquid argument ignored; Minecraft's water material does report being liquid.
	 */
	public Material(boolean solid, boolean liquid, boolean replaceable)
	{
		this.solid = solid;
		this.replaceable = replaceable;
	}

	public boolean func_76220_a()
	{
		return solid;
	}

	public boolean func_76222_j()
	{
		return replaceable;
	}
}
