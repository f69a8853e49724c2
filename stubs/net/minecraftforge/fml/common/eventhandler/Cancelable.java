/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.*;

// Inherited, so subclasses of a cancelable event are cancelable too.
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Cancelable
{
}
