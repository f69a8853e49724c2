/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.command;

public class CommandException extends Exception
{
	public CommandException(String message)
	{
		super(message);
	}
}
