/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public interface ICommandSender
{
	/** getName */
	String func_70005_c_();

	/** getEntityWorld */
	World func_130014_f_();

	/** sendMessage */
	default void func_145747_a(ITextComponent component)
	{
	}
}
