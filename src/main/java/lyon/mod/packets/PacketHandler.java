/*
 * Creates the network channel "aom" and registers each message class with its handler. Every
 * registration takes the next number from the counter id as its discriminator. Messages handled on
 * both sides are registered twice, first with Side.CLIENT and then with Side.SERVER, so each uses
 * two consecutive numbers. Because numbers follow call order, both game sides must run init with
 * the same sequence, and inserting or moving a line shifts every later number.
 */
package lyon.mod.packets;

import lyon.mod.packets.both.attack_entity_req.PacketAttackEntityReq;
import lyon.mod.packets.both.attack_entity_req.PacketAttackEntityReqHandler;
import lyon.mod.packets.both.cape_toogle_hood.PacketToggleCapeHoodReq;
import lyon.mod.packets.both.cape_toogle_hood.PacketToggleCapeHoodReqHandler;
import lyon.mod.packets.both.decrease_left_ticks_boost.PacketDecreaseLeftTicksBoostReq;
import lyon.mod.packets.both.decrease_left_ticks_boost.PacketDecreaseLeftTicksBoostReqHandler;
import lyon.mod.packets.both.equip_handles_req.PacketEquipHandlesReq;
import lyon.mod.packets.both.equip_handles_req.PacketEquipHandlesReqHandler;
import lyon.mod.packets.both.open_gui_req.PacketOpenGuiReq;
import lyon.mod.packets.both.open_gui_req.PacketOpenGuiReqHandler;
import lyon.mod.packets.both.play_sound_req.PacketPlaySoundReq;
import lyon.mod.packets.both.play_sound_req.PacketPlaySoundReqHandler;
import lyon.mod.packets.both.reload_blade_req.PacketReloadBladeReq;
import lyon.mod.packets.both.reload_blade_req.PacketReloadBladeReqHandler;
import lyon.mod.packets.both.set_active_tab_req.PacketSetActiveTabReq;
import lyon.mod.packets.both.set_active_tab_req.PacketSetActiveTabReqHandler;
import lyon.mod.packets.both.set_cable_length.PacketSetCableLengthReq;
import lyon.mod.packets.both.set_cable_length.PacketSetCableLengthReqHandler;
import lyon.mod.packets.both.set_fall_distance.PacketSetFallDistanceReq;
import lyon.mod.packets.both.set_fall_distance.PacketSetFallDistanceReqHandler;
import lyon.mod.packets.both.shoot_hooks.PacketShootHooksReq;
import lyon.mod.packets.both.shoot_hooks.PacketShootHooksReqHandler;
import lyon.mod.packets.both.spawn_particle_req.PacketSpawnParticleReq;
import lyon.mod.packets.both.spawn_particle_req.PacketSpawnParticleReqHandler;
import lyon.mod.packets.both.spawn_projectile_reply.PacketSpawnProjectileReply;
import lyon.mod.packets.both.spawn_projectile_reply.PacketSpawnProjectileReplyHandler;
import lyon.mod.packets.both.sync_capability_client_req.PacketSyncCapabilityClientReq;
import lyon.mod.packets.both.sync_capability_client_req.PacketSyncCapabilityClientReqHandler;
import lyon.mod.packets.client.entity_rotation_req.PacketEntityRotationReq;
import lyon.mod.packets.client.entity_rotation_req.PacketEntityRotationReqHandler;
import lyon.mod.packets.client.entity_velocity_req.PacketEntityVelocityReq;
import lyon.mod.packets.client.entity_velocity_req.PacketEntityVelocityReqHandler;
import lyon.mod.packets.client.player_death_event.PacketPlayerDeathEvent;
import lyon.mod.packets.client.player_death_event.PacketPlayerDeathEventHandler;
import lyon.mod.packets.client.spawn_projectile_req.PacketSpawnProjectileReq;
import lyon.mod.packets.client.spawn_projectile_req.PacketSpawnProjectileReqHandler;
import lyon.mod.packets.client.sync_capability_req.PacketSyncCapabilityReq;
import lyon.mod.packets.client.sync_capability_req.PacketSyncCapabilityReqHandler;
import lyon.mod.packets.client.sync_config_fields.PacketSyncConfigFieldsReq;
import lyon.mod.packets.client.sync_config_fields.PacketSyncConfigFieldsReqHandler;
import lyon.mod.packets.client.sync_tileentity_int_field_req.PacketSyncTileEntityIntFieldReq;
import lyon.mod.packets.client.sync_tileentity_int_field_req.PacketSyncTileEntityIntFieldReqHandler;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class PacketHandler
{
	/**
	 * Public so senders can reach the channel; it is null until init assigns it.
	 */
	public static SimpleNetworkWrapper INSTANCE;
	/**
	 * Next discriminator. Each registerMessage call below uses its current value and then
	 * increments it, so the 35 calls take 0 through 34. It is never reset here, so a second init
	 * would continue numbering from 35.
	 */
	private static int id = 0;
	
	/**
	 * Must run before any message is sent or received, since a message can only be decoded once
	 * its number is registered.
	 */
	public static void init()
	{
		// Both sides look up this channel by the same name, so client and server must agree on it.
		INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("aom");
		
		// The Side argument is the side whose handler processes the message. This request is
		// handled only on the client and gets number 0.
		INSTANCE.registerMessage(PacketSpawnProjectileReqHandler.class, PacketSpawnProjectileReq.class, id++, Side.CLIENT);
		
		// The reply takes 1 (client) and 2 (server). Later pairs follow the same
		// client-then-server order: sound takes 3 and 4, and particles take 5 and 6.
		INSTANCE.registerMessage(PacketSpawnProjectileReplyHandler.class, PacketSpawnProjectileReply.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketSpawnProjectileReplyHandler.class, PacketSpawnProjectileReply.class, id++, Side.SERVER);
		
		INSTANCE.registerMessage(PacketPlaySoundReqHandler.class, PacketPlaySoundReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketPlaySoundReqHandler.class, PacketPlaySoundReq.class, id++, Side.SERVER);
		
		INSTANCE.registerMessage(PacketSpawnParticleReqHandler.class, PacketSpawnParticleReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketSpawnParticleReqHandler.class, PacketSpawnParticleReq.class, id++, Side.SERVER);
		
		// Velocity and rotation requests are client-only and take 7 and 8.
		INSTANCE.registerMessage(PacketEntityVelocityReqHandler.class, PacketEntityVelocityReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketEntityRotationReqHandler.class, PacketEntityRotationReq.class, id++, Side.CLIENT);
		
		// The GUI, tab, handles, attack and reload pairs take 9 through 18.
		INSTANCE.registerMessage(PacketOpenGuiReqHandler.class, PacketOpenGuiReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketOpenGuiReqHandler.class, PacketOpenGuiReq.class, id++, Side.SERVER);
		
		INSTANCE.registerMessage(PacketSetActiveTabReqHandler.class, PacketSetActiveTabReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketSetActiveTabReqHandler.class, PacketSetActiveTabReq.class, id++, Side.SERVER);
		
		INSTANCE.registerMessage(PacketEquipHandlesReqHandler.class, PacketEquipHandlesReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketEquipHandlesReqHandler.class, PacketEquipHandlesReq.class, id++, Side.SERVER);
		
		INSTANCE.registerMessage(PacketAttackEntityReqHandler.class, PacketAttackEntityReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketAttackEntityReqHandler.class, PacketAttackEntityReq.class, id++, Side.SERVER);
		
		INSTANCE.registerMessage(PacketReloadBladeReqHandler.class, PacketReloadBladeReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketReloadBladeReqHandler.class, PacketReloadBladeReq.class, id++, Side.SERVER);
		
		// The client-only tile entity field sync and capability sync take 19 and 20.
		INSTANCE.registerMessage(PacketSyncTileEntityIntFieldReqHandler.class, PacketSyncTileEntityIntFieldReq.class, id++, Side.CLIENT);
		
		INSTANCE.registerMessage(PacketSyncCapabilityReqHandler.class, PacketSyncCapabilityReq.class, id++, Side.CLIENT);
		
		// Hook shooting takes 21 and 22, and fall distance takes 23 and 24.
		INSTANCE.registerMessage(PacketShootHooksReqHandler.class, PacketShootHooksReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketShootHooksReqHandler.class, PacketShootHooksReq.class, id++, Side.SERVER);
		
		INSTANCE.registerMessage(PacketSetFallDistanceReqHandler.class, PacketSetFallDistanceReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketSetFallDistanceReqHandler.class, PacketSetFallDistanceReq.class, id++, Side.SERVER);
		
		// The death event is client-only at 25, and the boost pair follows at 26 and 27.
		INSTANCE.registerMessage(PacketPlayerDeathEventHandler.class, PacketPlayerDeathEvent.class, id++, Side.CLIENT);
		
		INSTANCE.registerMessage(PacketDecreaseLeftTicksBoostReqHandler.class, PacketDecreaseLeftTicksBoostReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketDecreaseLeftTicksBoostReqHandler.class, PacketDecreaseLeftTicksBoostReq.class, id++, Side.SERVER);
		
		// Config sync is client-only at 28. Cable length then takes 29 and 30, and the cape hood
		// 31 and 32.
		INSTANCE.registerMessage(PacketSyncConfigFieldsReqHandler.class, PacketSyncConfigFieldsReq.class, id++, Side.CLIENT);
		
		INSTANCE.registerMessage(PacketSetCableLengthReqHandler.class, PacketSetCableLengthReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketSetCableLengthReqHandler.class, PacketSetCableLengthReq.class, id++, Side.SERVER);
		
		INSTANCE.registerMessage(PacketToggleCapeHoodReqHandler.class, PacketToggleCapeHoodReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketToggleCapeHoodReqHandler.class, PacketToggleCapeHoodReq.class, id++, Side.SERVER);
		
		// The last pair takes 33 and 34. New registrations appended after it leave all earlier
		// numbers unchanged.
		INSTANCE.registerMessage(PacketSyncCapabilityClientReqHandler.class, PacketSyncCapabilityClientReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketSyncCapabilityClientReqHandler.class, PacketSyncCapabilityClientReq.class, id++, Side.SERVER);
	}
}
