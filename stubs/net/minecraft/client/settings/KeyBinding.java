/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.client.settings.KeyConflictContext;

/**
 * Bindings register themselves in a global list that the key-down, key-state and reset calls scan;
 * unlike Forge, no key modifiers are tracked.
 */
public class KeyBinding implements Comparable<KeyBinding>
{
	/** Every binding created, in creation order (vanilla ones first). */
	private static final List<KeyBinding> KEYBIND_LIST = new ArrayList<>();
	private final String keyDescription;
	private final String keyCategory;
	private int keyCode;
	private boolean pressed;
	private int pressTime;
	private IKeyConflictContext keyConflictContext;

	public KeyBinding(String description, int keyCode, String category)
	{
		this(description, KeyConflictContext.UNIVERSAL, keyCode, category);
	}

	public KeyBinding(String description, IKeyConflictContext keyConflictContext, int keyCode, String category)
	{
		this.keyDescription = description;
		this.keyConflictContext = keyConflictContext;
		this.keyCode = keyCode;
		this.keyCategory = category;
		KEYBIND_LIST.add(this);
	}

	/** A key went down: one more press for the first binding on that key whose context is active. */
	public static void func_74507_a(int keyCode)
	{
		for (KeyBinding binding : KEYBIND_LIST)
		{
			if (keyCode != 0 && binding.keyCode == keyCode && binding.keyConflictContext.isActive())
			{
				++binding.pressTime;
				return;
			}
		}
	}

	/** Sets the held state of every binding on that key. */
	public static void func_74510_a(int keyCode, boolean pressed)
	{
		for (KeyBinding binding : KEYBIND_LIST)
		{
			if (keyCode != 0 && binding.keyCode == keyCode)
			{
				binding.pressed = pressed;
			}
		}
	}

	public static void func_74506_a()
	{
		for (KeyBinding binding : KEYBIND_LIST)
		{
			binding.func_74505_d();
		}
	}

	public boolean func_151470_d()
	{
		return pressed && keyConflictContext.isActive();
	}

	/** Consumes one press. */
	public boolean func_151468_f()
	{
		if (pressTime == 0)
		{
			return false;
		}
		--pressTime;
		return true;
	}

	private void func_74505_d()
	{
		pressTime = 0;
		pressed = false;
	}

	public int func_151463_i()
	{
		return keyCode;
	}

	public String getDisplayName()
	{
		return keyCode < 0 ? "Button " + (keyCode + 101) : Keyboard.getKeyName(keyCode);
	}

	public IKeyConflictContext getKeyConflictContext()
	{
		return keyConflictContext;
	}

	public void setKeyConflictContext(IKeyConflictContext keyConflictContext)
	{
		this.keyConflictContext = keyConflictContext;
	}

	@Override
	public int compareTo(KeyBinding other)
	{
		// Categories and descriptions compare as raw strings here; vanilla orders categories by
		// its fixed category order and compares translated descriptions.
		int byCategory = keyCategory.compareTo(other.keyCategory);
		return byCategory != 0 ? byCategory : keyDescription.compareTo(other.keyDescription);
	}
}
