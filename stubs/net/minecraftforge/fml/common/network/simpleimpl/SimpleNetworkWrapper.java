/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * Delivers at once in the same JVM: the message is encoded into a buffer, a new instance is decoded from
 * it on the receiving side and that side's handler runs; a reply goes back the same way.
 */
package net.minecraftforge.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper
{
	private final String channelName;
	private final Map<Integer, Class<? extends IMessage>> types = new HashMap<Integer, Class<? extends IMessage>>();
	private final Map<Class<? extends IMessage>, Integer> discriminators = new HashMap<Class<? extends IMessage>, Integer>();
	private final Map<Side, Map<Class<? extends IMessage>, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<Side, Map<Class<? extends IMessage>, IMessageHandler<IMessage, IMessage>>>(Side.class);

	public SimpleNetworkWrapper(String channelName)
	{
		this.channelName = channelName;
		handlers.put(Side.CLIENT, new HashMap<Class<? extends IMessage>, IMessageHandler<IMessage, IMessage>>());
		handlers.put(Side.SERVER, new HashMap<Class<? extends IMessage>, IMessageHandler<IMessage, IMessage>>());
	}

	/** The handler runs for messages that arrive on the given side. */
	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		types.put(discriminator, requestMessageType);
		if (!discriminators.containsKey(requestMessageType))
		{
			discriminators.put(requestMessageType, discriminator);
		}
		handlers.get(side).put(requestMessageType, (IMessageHandler<IMessage, IMessage>) create(messageHandler));
	}

	/** Stand-in: the number of registrations, for the start's summary. */
	public int messageCount()
	{
		int count = 0;
		for (Map<Class<? extends IMessage>, IMessageHandler<IMessage, IMessage>> sideHandlers : handlers.values())
		{
			count += sideHandlers.size();
		}
		return count;
	}

	/** From the local client to its player on the integrated server. */
	public void sendToServer(IMessage message)
	{
		Minecraft mc = Minecraft.func_71410_x();
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		// Only an integrated server in this JVM is reached; with no local server the message is
		// dropped, where Forge sends it over the connection.
		if (mc != null && mc.field_71439_g != null && server != null)
		{
			EntityPlayerMP player = server.func_184103_al().func_177451_a(mc.field_71439_g.func_110124_au());
			if (player != null)
			{
				deliver(message, Side.SERVER, player);
			}
		}
	}

	public void sendTo(IMessage message, EntityPlayerMP player)
	{
		EntityPlayer local = localPlayer();
		// Only the local client's own player, matched by UUID, receives anything, so other players
		// get nothing, whereas Forge sends to any connected player.
		if (local != null && local.func_110124_au().equals(player.func_110124_au()))
		{
			deliver(message, Side.CLIENT, player);
		}
	}

	public void sendToAll(IMessage message)
	{
		for (EntityPlayerMP player : players())
		{
			sendTo(message, player);
		}
	}

	public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point)
	{
		for (EntityPlayerMP player : players())
		{
			double dx = point.x - player.field_70165_t;
			double dy = point.y - player.field_70163_u;
			double dz = point.z - player.field_70161_v;
			if (player.field_71093_bK == point.dimension && dx * dx + dy * dy + dz * dz < point.range * point.range)
			{
				sendTo(message, player);
			}
		}
	}

	private static EntityPlayer localPlayer()
	{
		Minecraft mc = Minecraft.func_71410_x();
		return mc == null ? null : mc.field_71439_g;
	}

	private static List<EntityPlayerMP> players()
	{
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		return server == null ? Collections.<EntityPlayerMP>emptyList() : new ArrayList<EntityPlayerMP>(server.func_184103_al().func_181057_v());
	}

	/** `remote` is the server player at the other end: the sender for SERVER, the receiver for CLIENT. */
	private void deliver(IMessage message, Side to, EntityPlayerMP remote)
	{
		Integer discriminator = discriminators.get(message.getClass());
		if (discriminator == null)
		{
			throw new IllegalArgumentException("Channel " + channelName + ": " + message.getClass().getName() + " is not registered");
		}
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminator);
		message.toBytes(buf);
		Class<? extends IMessage> type = types.get((int) buf.readUnsignedByte());
		IMessage received = create(type);
		received.fromBytes(buf);
		IMessageHandler<IMessage, IMessage> handler = handlers.get(to).get(type);
		if (handler == null)
		{
			// no handler registered for this side: the message is dropped
			return;
		}
		// The handler runs at once on the caller's thread, and a client-side context holds no
		// connection, whereas Forge runs handlers on the network thread and gives the client's
		// handler in the context.
		IMessage reply = handler.onMessage(received, new MessageContext(to == Side.SERVER ? remote.field_71135_a : null, to));
		if (reply != null)
		{
			if (to == Side.SERVER)
			{
				sendTo(reply, remote);
			}
			else
			{
				deliver(reply, Side.SERVER, remote);
			}
		}
	}

	private static <T> T create(Class<T> clazz)
	{
		try
		{
			Constructor<T> constructor = clazz.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Cannot create " + clazz.getName() + " (needs a no-argument constructor)", e);
		}
	}
}
