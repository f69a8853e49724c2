/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.client.settings;

/**
 * Bindings for movement, jump, sneak, inventory, attack and use; the stub's array holds just these
 * nine, fewer than vanilla's.
 */
public class GameSettings
{
	public KeyBinding field_74351_w = new KeyBinding("key.forward", 17, "key.categories.movement");
	public KeyBinding field_74370_x = new KeyBinding("key.left", 30, "key.categories.movement");
	public KeyBinding field_74368_y = new KeyBinding("key.back", 31, "key.categories.movement");
	public KeyBinding field_74366_z = new KeyBinding("key.right", 32, "key.categories.movement");
	public KeyBinding field_74314_A = new KeyBinding("key.jump", 57, "key.categories.movement");
	public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42, "key.categories.movement");
	public KeyBinding field_151445_Q = new KeyBinding("key.inventory", 18, "key.categories.inventory");
	public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
	public KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
	public KeyBinding[] field_74324_K = {field_74312_F, field_74313_G, field_74351_w, field_74370_x, field_74368_y, field_74366_z, field_74314_A, field_74311_E, field_151445_Q};
	/** 0 first person, 1 third person behind, 2 third person in front. */
	public int field_74320_O;
}
