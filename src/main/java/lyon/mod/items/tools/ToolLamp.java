package lyon.mod.items.tools;

import lyon.mod.items.base_items.ItemBase;

/**
 * Held in either hand, the lamp lights the air it points at; HeldItemHandler places and refreshes
 * the light blocks.
 */
public class ToolLamp extends ItemBase
{
	
	public ToolLamp(String name)
	{
		super(name);
		this.func_77625_d(1);
	}
}
