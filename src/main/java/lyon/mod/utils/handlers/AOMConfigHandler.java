/*
 * Keeps the mod's config in step between the config screen, the server and each client. A config
 * change for this mod is synced through ConfigManager for Config.Type.INSTANCE. When a player logs
 * in, every AOMConfig field marked SyncToClient is read by reflection and sent to that player in
 * one PacketSyncConfigFieldsReq. On client disconnect, the ClientProxy's synced field map is set
 * to null.
 */
package lyon.mod.utils.handlers;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import lyon.mod.Main;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.client.sync_config_fields.PacketSyncConfigFieldsReq;
import lyon.mod.proxy.ClientProxy;
import lyon.mod.utils.AOMConfig;
import lyon.mod.utils.Reference;
import lyon.mod.utils.annotations.SyncToClient;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import scala.Tuple2;

//Forge Event Handler that detects changes made in the AOMConfig
public class AOMConfigHandler 
{
	@SubscribeEvent
	public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event)
	{
		// The same event fires for other mods' configs, so only changes for Reference.MODID are
		// synced.
		if (event.getModID().equals(Reference.MODID))
		{
			ConfigManager.sync(Reference.MODID, Config.Type.INSTANCE);
		}
	}

	/**
	 * Loads all fields which have the SyncToClient annotation (and are therefore synced with clients) and sends them to the player who just logged into the world
	 * @param event - PlayerLoggedIn event
	 * @see SyncToClient
	 */
	@SubscribeEvent
	public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event)
	{
		if(!event.player.field_70170_p.field_72995_K && event.player instanceof EntityPlayerMP)
		{
			Map<String, Tuple2<Class, Object>> fieldsToSync = new HashMap<String, Tuple2<Class, Object>>();

			Field[] fields = AOMConfig.class.getDeclaredFields();

			try
			{
				for (int i = 0; i < fields.length; i++)
				{
					if(fields[i].isAnnotationPresent(SyncToClient.class))
					{
						// The map key is the field name, and the tuple holds the value's runtime
						// class and the value itself, each read from a fresh AOMConfig. If a
						// marked field holds null, getClass throws, the catch below runs, and no
						// packet is sent for that login.
						fieldsToSync.put(fields[i].getName(), new Tuple2<Class, Object>(fields[i].get(new AOMConfig()).getClass(), fields[i].get(new AOMConfig())));
					}			    			
				}

				// The packet is sent once, after the loop, so a single packet carries every marked
				// field and goes only to the player who logged in.
				PacketHandler.INSTANCE.sendTo(new PacketSyncConfigFieldsReq(fieldsToSync), (EntityPlayerMP) event.player);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onPlayerDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event)
	{
		// The cast below needs the client proxy, and clearing to null drops the values received
		// from the previous server.
		if(Main.proxy instanceof ClientProxy)
		{
			((ClientProxy) Main.proxy).setSyncedConfigFields(null);
		}
	}
}
