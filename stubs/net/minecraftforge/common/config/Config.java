/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.common.config;

import java.lang.annotation.*;

/** Marks a class whose static fields are the mod's settings. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Config
{
	String modid();

	/** The file name without extension; empty means the modid. */
	String name() default "";

	Type type() default Type.INSTANCE;

	public static enum Type
	{
		INSTANCE
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	public static @interface Name
	{
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	public static @interface RequiresMcRestart
	{
	}
}
