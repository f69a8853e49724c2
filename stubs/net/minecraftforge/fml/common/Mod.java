/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod
{
	@Retention(RetentionPolicy.RUNTIME)
	public static @interface Instance
	{
	}

	@Retention(RetentionPolicy.RUNTIME)
	public static @interface EventHandler
	{
	}

	@Retention(RetentionPolicy.RUNTIME)
	public static @interface EventBusSubscriber
	{
	}
}
