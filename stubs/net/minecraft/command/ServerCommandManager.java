/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

/** Runs "/name args..." lines: posts CommandEvent first (canceling it stops the command). */
public class ServerCommandManager implements ICommandManager
{
	private final MinecraftServer server;
	private final Map<String, ICommand> commands = new HashMap<String, ICommand>();

	public ServerCommandManager(MinecraftServer server)
	{
		this.server = server;
		// Only the teleport command is registered here; vanilla's manager registers the full set
		// of built-in commands and checks each sender's permission.
		this.func_71560_a(new CommandTP());
	}

	/** registerCommand */
	public ICommand func_71560_a(ICommand command)
	{
		this.commands.put(command.func_71517_b(), command);
		return command;
	}

	@Override
	public int func_71556_a(ICommandSender sender, String rawCommand)
	{
		String[] words = rawCommand.trim().replaceFirst("^/", "").split(" +");
		ICommand command = this.commands.get(words[0]);
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (command == null)
		{
			sender.func_145747_a(new TextComponentString("Unknown command: " + words[0]));
			return 0;
		}
		if (MinecraftForge.EVENT_BUS.post(new CommandEvent(command, sender)))
		{
			return 0;
		}
		try
		{
			command.func_184881_a(this.server, sender, args);
			return 1;
		}
		catch (CommandException e)
		{
			sender.func_145747_a(new TextComponentString(e.getMessage()));
			return 0;
		}
	}
}
