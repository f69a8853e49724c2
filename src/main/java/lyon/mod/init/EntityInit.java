/*
 * Creates one Forge EntityEntry per mod entity through createEntry, which numbers them from a
 * shared counter and collects them in ENTITY_ENTRYS. Static fields initialise top to bottom, so
 * the counter is set before the first entry and each later entry takes the next number; moving a
 * line changes the numbers of every entry after it.
 */
package lyon.mod.init;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.entity.armored_titan.EntityArmoredTitan;
import lyon.mod.entity.attack_titan.EntityAttackTitan;
import lyon.mod.entity.beast_titan.EntityBeastTitan;
import lyon.mod.entity.bullet.EntityBullet;
import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.colossal_titan.EntityColossalTitan;
import lyon.mod.entity.female_titan.EntityFemaleTitan;
import lyon.mod.entity.flare.EntityFlare;
import lyon.mod.entity.grapeshot.EntityGrapeshot;
import lyon.mod.entity.high_explosive_shell.EntityHighExplosiveShell;
import lyon.mod.entity.hook.EntityHook;
import lyon.mod.entity.lightning_bolt_orange.EntityLightningBoltOrange;
import lyon.mod.entity.mobile_cannon.EntityMobileCannon;
import lyon.mod.entity.smiling_titan.EntitySmilingTitan;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;

public class EntityInit
{
	public static final List<EntityEntry> ENTITY_ENTRYS = new ArrayList<EntityEntry>();
	
	/**
	 * Declared above the entries so it is already 0 when BULLET takes id 0; BEAST_TITAN, the
	 * fourteenth entry, takes 13 and leaves the counter at 14.
	 */
	private static int id = 0;
	
	/**
	 * Every entry uses tracking range 200 and velocity updates on; the tracker frequency is 20 for
	 * projectiles and the hook, 3 for cannons and titans, and 1 for the orange lightning bolt.
	 */
	public static final EntityEntry BULLET = createEntry(EntityBullet.class, "bullet", 200, 20, true);
	public static final EntityEntry LIGHTNING_BOLT_ORANGE = createEntry(EntityLightningBoltOrange.class, "lightning_bolt_orange", 200, 1, true);
	public static final EntityEntry CANNON = createEntry(EntityCannon.class, "cannon", 200, 3, true);
	public static final EntityEntry MOBILE_CANNON = createEntry(EntityMobileCannon.class, "mobile_cannon", 200, 3, true);
	public static final EntityEntry FLARE = createEntry(EntityFlare.class, "flare", 200, 20, true);
	public static final EntityEntry HIGH_EXPLOSIVE_SHELL = createEntry(EntityHighExplosiveShell.class, "high_explosive_shell", 200, 20, true);
	public static final EntityEntry GRAPESHOT = createEntry(EntityGrapeshot.class, "grapeshot", 200, 20, true);
	public static final EntityEntry HOOK = createEntry(EntityHook.class, "hook", 200, 20, true);
	public static final EntityEntry ARMORED_TITAN = createEntry(EntityArmoredTitan.class, "armored_titan", 200, 3, true);
	public static final EntityEntry COLOSSAL_TITAN = createEntry(EntityColossalTitan.class, "colossal_titan", 200, 3, true);
	public static final EntityEntry ATTACK_TITAN = createEntry(EntityAttackTitan.class, "attack_titan", 200, 3, true);
	public static final EntityEntry SMILING_TITAN = createEntry(EntitySmilingTitan.class, "smiling_titan", 200, 3, true);
	public static final EntityEntry FEMALE_TITAN = createEntry(EntityFemaleTitan.class, "female_titan", 200, 3, true);
	public static final EntityEntry BEAST_TITAN = createEntry(EntityBeastTitan.class, "beast_titan", 200, 3, true);
	
	/**
	 * Builds a new entity entry with the next id and adds it to ENTITY_ENTRYS.
	 */
	private static final EntityEntry createEntry(Class<? extends Entity> clazz, String name, int range, int frequency, boolean sendVelUpdates)
	{
		// The post-increment hands out the current id and then bumps it; the same name serves as
		// the aom resource path and as the entry name.
		EntityEntry entry = EntityEntryBuilder.create().entity(clazz).id(new ResourceLocation("aom", name), id++).name(name).tracker(range, frequency, sendVelUpdates).build();
		// Adds each entry as it is built, so the list order matches the id order.
		ENTITY_ENTRYS.add(entry);
		return entry;
	}
	
}
