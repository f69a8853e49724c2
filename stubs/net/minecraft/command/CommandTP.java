/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/** "/tp [player] x y z" or "/tp [player] targetPlayer" */
public class CommandTP implements ICommand
{
	@Override
	public String func_71517_b()
	{
		return "tp";
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		// Only player names pick a target here; vanilla also takes entity selectors and optional
		// yaw and pitch after the coordinates.
		int i = args.length == 2 || args.length == 4 ? 1 : 0;
		Entity target = i == 1 ? server.func_184103_al().func_152612_a(args[0]) : sender instanceof Entity ? (Entity) sender : null;
		if (target == null || args.length - i != 1 && args.length - i != 3)
		{
			throw new CommandException("Usage: /tp [target player] <x> <y> <z> | <destination player>");
		}
		if (args.length - i == 1)
		{
			EntityPlayerMP dest = server.func_184103_al().func_152612_a(args[i]);
			if (dest == null)
			{
				throw new CommandException("Player not found: " + args[i]);
			}
			target.func_70634_a(dest.field_70165_t, dest.field_70163_u, dest.field_70161_v);
			return;
		}
		try
		{
			target.func_70634_a(coordinate(target.field_70165_t, args[i]), coordinate(target.field_70163_u, args[i + 1]), coordinate(target.field_70161_v, args[i + 2]));
		}
		catch (NumberFormatException e)
		{
			throw new CommandException("Invalid number: " + e.getMessage());
		}
	}

	/** "~" makes a coordinate relative to the current one */
	private static double coordinate(double current, String arg)
	{
		return arg.startsWith("~") ? current + (arg.length() > 1 ? Double.parseDouble(arg.substring(1)) : 0.0D) : Double.parseDouble(arg);
	}
}
