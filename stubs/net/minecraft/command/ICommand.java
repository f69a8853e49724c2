/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

public interface ICommand
{
	/** getName */
	String func_71517_b();

	/** execute */
	void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;
}
