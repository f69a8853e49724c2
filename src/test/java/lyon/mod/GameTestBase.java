package lyon.mod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the mod in the stand-in host as its start does, with a fresh server, world and player
 * for every test.
 */
public abstract class GameTestBase
{
	protected Minecraft mc;
	protected IntegratedServer server;
	protected WorldServer world;
	protected EntityPlayerMP serverPlayer;
	protected EntityPlayerSP player;

	@BeforeEach
	public void startGame()
	{
		mc = Main.startGame();
		server = mc.func_71401_C();
		world = server.func_71218_a(0);
		serverPlayer = server.func_184103_al().func_181057_v().get(0);
		player = mc.field_71439_g;
		tick(1);
	}

	/** Runs game ticks: the client, then the integrated server. */
	protected void tick(int ticks)
	{
		for (int i = 0; i < ticks; i++)
		{
			mc.func_71407_l();
		}
	}

	/** Puts a stack into the server player's hand; the next tick brings it to the client. */
	protected void hold(EnumHand hand, ItemStack stack)
	{
		serverPlayer.func_184611_a(hand, stack);
		tick(1);
	}
}
