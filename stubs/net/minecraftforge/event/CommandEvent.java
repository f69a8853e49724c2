/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.event;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/** Posted before a command runs; canceling it stops the command. */
@Cancelable
public class CommandEvent extends net.minecraftforge.fml.common.eventhandler.Event
{
	private final ICommand command;
	private final ICommandSender sender;

	public CommandEvent(ICommand command, ICommandSender sender)
	{
		this.command = command;
		this.sender = sender;
	}

	public ICommand getCommand()
	{
		return command;
	}

	public ICommandSender getSender()
	{
		return sender;
	}
}
