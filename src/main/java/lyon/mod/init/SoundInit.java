/*
 * Creates the mod's sound events once, each as a SoundBase from a dotted name; SOUNDS starts empty
 * and nothing in this class adds to it.
 */
package lyon.mod.init;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.utils.SoundBase;

import net.minecraft.util.SoundEvent;

public class SoundInit
{

	public static final List<SoundEvent> SOUNDS = new ArrayList<SoundEvent>();
	
	/**
	 * Names group by source then action, such as rifle.shot and rifle.reload.
	 */
	public static final SoundEvent RIFLE_SHOT = new SoundBase("rifle.shot");
	public static final SoundEvent RIFLE_RELOAD = new SoundBase("rifle.reload");
	public static final SoundEvent BLADE_EQUIP = new SoundBase("blade.equip");
	public static final SoundEvent VAPORATOR_BURNING = new SoundBase("vaporator.burning");
	public static final SoundEvent ICEBURST_STONE_STEAMING = new SoundBase("iceburst_stone.steaming");
	public static final SoundEvent HOOKS_SHOOT = new SoundBase("hooks.shoot");
	public static final SoundEvent ODM_GEAR_PULL = new SoundBase("odm_gear.pull");

}
