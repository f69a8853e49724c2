/*
 * Attaches capability providers to players and to two kinds of item stacks, and wraps registration
 * with the Forge CapabilityManager. A static registry maps implementation class names to classes
 * that implement ISyncableCap. Sync packets carry a class name, as Accessory.sendChanges does, and
 * getImplClassByName resolves that name back to a class. Each player entity gets the
 * special-equipment and accessory capabilities. A stack whose func_77973_b result is
 * ItemInit.ODM_GEAR or ItemInit.ICEBURST_SHARD gets one matching capability.
 */
package lyon.mod.capabilities;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.Callable;

import lyon.mod.capabilities.accessory.AccessoryProvider;
import lyon.mod.capabilities.iceburst_container.IceburstCanisterProvider;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.interfaces.ISyncableCap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class CapabilityHandler
{
	/**
	 * Keyed by Class.getName(), so adding the same class twice only replaces its entry.
	 */
	private static final Map<String, Class<? extends ISyncableCap>> CAPS = Maps.newHashMap();

	public static final ResourceLocation SPECIAL_EQUIPMENT_CAP = new ResourceLocation("aom", "special_equipment");
	public static final ResourceLocation ACCESSORY_CAP = new ResourceLocation("aom", "accessory");
	public static final ResourceLocation ODMGear_CAP = new ResourceLocation("aom", "odm_gear");
	public static final ResourceLocation ICEBURST_CANISTER_CAP = new ResourceLocation("aom", "iceburst_canister");

	@SubscribeEvent
	public void attachCapabilityEntity(final AttachCapabilitiesEvent<Entity> e)
	{
		// Non-player entities get nothing, and each player gets fresh provider instances, one per
		// capability key.
		if (e.getObject() instanceof EntityPlayer)
		{
			e.addCapability(SPECIAL_EQUIPMENT_CAP, new SpecialEquipmentProvider());
			e.addCapability(ACCESSORY_CAP, new AccessoryProvider());
		}
	}

	@SubscribeEvent
	public void attachCapabilityItemStack(final AttachCapabilitiesEvent<ItemStack> e)
	{
		if (e.getObject().func_77973_b() == ItemInit.ODM_GEAR)
			e.addCapability(ODMGear_CAP, new ODMGearProvider());
		else if (e.getObject().func_77973_b() == ItemInit.ICEBURST_SHARD)
			e.addCapability(ICEBURST_CANISTER_CAP, new IceburstCanisterProvider());
	}

	public static <T> void registerCapability(Class<T> interfaceClass, Capability.IStorage<T> storage, final Class<? extends T> defaultImplClass)
	{
		// The factory builds each default instance by reflection, so defaultImplClass needs an
		// accessible no-argument constructor or call() throws.
		CapabilityManager.INSTANCE.register(interfaceClass, storage, new Callable<T>()
		{
			@Override
			public T call() throws Exception
			{
				return defaultImplClass.newInstance();
			}
		});
	}

	public static void addDefaultImplToSyncable(final Class defaultImplClass)
	{
		// A class that does not implement ISyncableCap is skipped without error and can never be
		// found by name later.
		if (ISyncableCap.class.isAssignableFrom(defaultImplClass))
			CAPS.put(defaultImplClass.getName(), defaultImplClass);
	}

	public static Class<? extends ISyncableCap> getImplClassByName(String name)
	{
		// Returns null for any name that was never added.
		if (CAPS.containsKey(name))
			return CAPS.get(name);

		return null;
	}
}
