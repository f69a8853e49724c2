/*
 * Switches the active tab of the tabbed survival container. A task queued for the server thread
 * looks for a player in the sender's world whose UUID matches the message. If one does and the
 * sender's open container is a ContainerTabbedSurvival, the tab with the given label becomes
 * active.
 */
package lyon.mod.packets.both.set_active_tab_req;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.Main;
import lyon.mod.gui.tabbed_survival.ContainerTabbedSurvival;
import lyon.mod.gui.tabbed_survival.tabs.SurvivalTab;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSetActiveTabReqHandler implements IMessageHandler<PacketSetActiveTabReq, PacketSetActiveTabReq> {
    /**
     * Called from the network thread, so the players are searched on the server thread. The tab is
     * set on the sender's own container, which is also the one checked.
     */
    @Override
    public PacketSetActiveTabReq onMessage(final PacketSetActiveTabReq message, final MessageContext ctx) {
        Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.SERVER, new Runnable() {
            @Override
            public void run() {
                World world = ctx.getServerHandler().field_147369_b.field_70170_p;

                // The list is copied so the loop is not affected if the world's player list
                // changes while it runs.
                List<EntityPlayer> players = new ArrayList<>(world.field_73010_i);

                if (players != null && !players.isEmpty()) {
                    for (EntityPlayer player : players) {

                        // When no player in the world has the message's UUID, nothing changes.
                        if (player.func_110124_au().equals(message.getUUID())) {
                            if (ctx.getServerHandler().field_147369_b.field_71070_bA instanceof ContainerTabbedSurvival) {

                                final ContainerTabbedSurvival container = (ContainerTabbedSurvival) ctx.getServerHandler().field_147369_b.field_71070_bA;
                                // An unknown label yields no tab, and the request is ignored.
                                final SurvivalTab tab = container.getTabWithLabel(message.getLabel());
                                if (tab != null) {
                                    container.setActiveTab(tab);
                                }

                            }
                        }

                    }
                }
            }
        });

        // Returning null sends no reply message.
        return null;
    }
}
