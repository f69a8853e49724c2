/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.command;

public interface ICommandManager
{
	/** executeCommand: returns 1 when the command ran */
	int func_71556_a(ICommandSender sender, String rawCommand);
}
