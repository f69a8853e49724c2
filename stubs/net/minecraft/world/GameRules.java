/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules
{
	private final Map<String, String> rules = new HashMap<String, String>();

	public GameRules()
	{
		// Other rules, like mobGriefing, read false here, unlike Minecraft.
		this.func_82764_b("keepInventory", "false");
		this.func_82764_b("doDaylightCycle", "true");
		this.func_82764_b("doTileDrops", "true");
	}

	/** setOrCreateGameRule */
	public void func_82764_b(String key, String value)
	{
		this.rules.put(key, value);
	}

	/** getBoolean */
	public boolean func_82766_b(String name)
	{
		return "true".equals(this.rules.get(name));
	}
}
