/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext implements IKeyConflictContext
{
	UNIVERSAL
	{
		public boolean isActive()
		{
			return true;
		}

		public boolean conflicts(IKeyConflictContext other)
		{
			return true;
		}
	},
	GUI
	{
		public boolean isActive()
		{
			return Minecraft.func_71410_x().field_71462_r != null;
		}

		public boolean conflicts(IKeyConflictContext other)
		{
			return this == other;
		}
	},
	IN_GAME
	{
		public boolean isActive()
		{
			return !GUI.isActive();
		}

		public boolean conflicts(IKeyConflictContext other)
		{
			return this == other;
		}
	}
}
