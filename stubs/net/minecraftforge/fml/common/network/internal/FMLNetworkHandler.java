/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class FMLNetworkHandler
{
	/**
	 * On a server world: opens the handler's container for the player and, as the network would, the
	 * matching screen on the local client with the same window id. On a client world: only the screen.
	 */
	public static void openGui(EntityPlayer entityPlayer, Object mod, int modGuiId, World world, int x, int y, int z)
	{
		Minecraft mc = Minecraft.func_71410_x();
		if (world.field_72995_K)
		{
			mc.func_147108_a((GuiScreen) NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, entityPlayer, modGuiId, world, x, y, z));
			return;
		}
		if (!(entityPlayer instanceof EntityPlayerMP))
		{
			return;
		}
		EntityPlayerMP player = (EntityPlayerMP) entityPlayer;
		Container container = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, player, modGuiId, world, x, y, z);
		if (container == null)
		{
			return;
		}
		player.func_71117_bO();
		int windowId = player.field_71139_cq;
		player.field_71070_bA = container;
		container.field_75152_c = windowId;
		container.func_75132_a(player);
		MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, container));
		if (mc == null || mc.field_71439_g == null || !mc.field_71439_g.func_110124_au().equals(player.func_110124_au()))
		{
			return;
		}
		Object gui = NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, mc.field_71439_g, modGuiId, mc.field_71441_e, x, y, z);
		mc.func_147108_a((GuiScreen) gui);
		if (gui instanceof GuiContainer && mc.field_71462_r == gui)
		{
			Container clientContainer = ((GuiContainer) gui).field_147002_h;
			clientContainer.field_75152_c = windowId;
			mc.field_71439_g.field_71070_bA = clientContainer;
		}
	}
}
