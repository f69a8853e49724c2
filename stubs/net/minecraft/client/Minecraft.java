/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * The single-player client: its world and player, the integrated server, input, the game tick and
 * a render frame that runs the renderers and render events (no GL).
 */
package net.minecraft.client;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

public class Minecraft
{
	private static Minecraft field_71432_P;
	public EntityPlayerSP field_71439_g;
	public WorldClient field_71441_e;
	public PlayerControllerMP field_71442_b;
	public final GameSettings field_71474_y = new GameSettings();
	public GuiScreen field_71462_r;
	public ParticleManager field_71452_i;
	public RayTraceResult field_71476_x;
	public final TextureManager field_71446_o = new TextureManager();
	public final FontRenderer field_71466_p = new FontRenderer();
	private final RenderItem field_175621_X = new RenderItem();
	private final RenderManager field_175616_W = new RenderManager(field_71446_o);
	/** Not final: the mod replaces it by reflection with its own item renderer. */
	private ItemRenderer field_175620_Y;
	public EntityRenderer field_71460_t;
	private IntegratedServer field_71437_Z;
	private boolean entityRenderersLoaded;
	private final Set<Integer> heldKeys = new HashSet<>();

	public Minecraft()
	{
		field_71432_P = this;
		this.field_175620_Y = new ItemRenderer(this);
		this.field_71460_t = new EntityRenderer(this);
	}

	public static Minecraft func_71410_x()
	{
		return field_71432_P;
	}

	public RenderManager func_175598_ae()
	{
		return this.field_175616_W;
	}

	public ItemRenderer func_175597_ag()
	{
		return this.field_175620_Y;
	}

	public RenderItem func_175599_af()
	{
		return this.field_175621_X;
	}

	public TextureManager func_110434_K()
	{
		return this.field_71446_o;
	}

	public IntegratedServer func_71401_C()
	{
		return this.field_71437_Z;
	}

	public boolean func_71356_B()
	{
		return this.field_71437_Z != null;
	}

	/**
	 * Stand-in: starts a fresh integrated server with one player ("Player") and joins it: the client
	 * world of the player's dimension, the local player with the server player's id and UUID, the
	 * controller and the particle manager. The mod's entity renderers are created on the first call.
	 */
	public IntegratedServer launchIntegratedServer()
	{
		if (!this.entityRenderersLoaded)
		{
			RenderingRegistry.loadEntityRenderers(this.field_175616_W, this.field_175616_W.field_78729_o);
			this.entityRenderersLoaded = true;
		}
		this.field_71462_r = null;
		this.heldKeys.clear();
		KeyBinding.func_74506_a();
		if (this.field_71437_Z != null)
		{
			// The world left for the new one: its server logs its players out and the client disconnects.
			for (EntityPlayerMP p : new ArrayList<EntityPlayerMP>(this.field_71437_Z.func_184103_al().func_181057_v()))
			{
				this.field_71437_Z.func_184103_al().func_72367_e(p);
			}
			MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
		}
		this.field_71437_Z = new IntegratedServer();
		UUID uuid = UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8));
		// The client joins before the server's login event, so it receives what that sends.
		this.func_71403_a(new WorldClient(0));
		this.field_71439_g = new EntityPlayerSP(this, this.field_71441_e, "Player", uuid);
		EntityPlayerMP serverPlayer = this.field_71437_Z.func_184103_al().createPlayer("Player", uuid);
		this.field_71439_g.func_145769_d(serverPlayer.func_145782_y());
		this.field_71439_g.field_71093_bK = serverPlayer.field_71093_bK;
		this.field_71439_g.func_70012_b(serverPlayer.field_70165_t, serverPlayer.field_70163_u, serverPlayer.field_70161_v, serverPlayer.field_70177_z, serverPlayer.field_70125_A);
		this.field_71441_e.func_72838_d(this.field_71439_g);
		this.field_71442_b = new PlayerControllerMP(this);
		TileEntityRendererDispatcher.field_147556_a.field_147553_e = this.field_71446_o;
		return this.field_71437_Z;
	}

	/** Leaves the current client world (WorldEvent.Unload, as on leaving a world or changing dimension) for the given one. */
	public void func_71403_a(WorldClient worldClientIn)
	{
		if (this.field_71441_e != null)
		{
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(this.field_71441_e));
		}
		this.field_71441_e = worldClientIn;
		this.field_71452_i = new ParticleManager(worldClientIn, this.field_71446_o);
		this.field_71476_x = null;
	}

	/** Opens a screen (null closes it) after GuiOpenEvent, whose handlers may replace or cancel it. */
	public void func_147108_a(GuiScreen guiScreenIn)
	{
		GuiScreen old = this.field_71462_r;
		GuiOpenEvent event = new GuiOpenEvent(guiScreenIn);
		if (MinecraftForge.EVENT_BUS.post(event))
		{
			return;
		}
		guiScreenIn = event.getGui();
		if (old != null && guiScreenIn != old)
		{
			old.func_146281_b();
		}
		this.field_71462_r = guiScreenIn;
		if (guiScreenIn != null)
		{
			KeyBinding.func_74506_a();
			ScaledResolution resolution = new ScaledResolution(this);
			guiScreenIn.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
		}
	}

	/** Stand-in: the key goes down (the key codes of LWJGL's Keyboard, negative for mouse buttons). */
	public void pressKey(KeyBinding key)
	{
		int keyCode = key.func_151463_i();
		this.heldKeys.add(keyCode);
		KeyBinding.func_74510_a(keyCode, true);
		if (this.field_71462_r == null)
		{
			KeyBinding.func_74507_a(keyCode);
		}
		MinecraftForge.EVENT_BUS.post(keyCode < 0 ? new InputEvent.MouseInputEvent() : new InputEvent.KeyInputEvent());
	}

	/** Stand-in: the key goes up. */
	public void releaseKey(KeyBinding key)
	{
		int keyCode = key.func_151463_i();
		this.heldKeys.remove(keyCode);
		KeyBinding.func_74510_a(keyCode, false);
		MinecraftForge.EVENT_BUS.post(keyCode < 0 ? new InputEvent.MouseInputEvent() : new InputEvent.KeyInputEvent());
	}

	/** Stand-in: whether the key with that code is held down. */
	public boolean isKeyDown(int keyCode)
	{
		return this.heldKeys.contains(keyCode);
	}

	/** One game tick: the client (key actions, entities, target, particles), then the integrated server. */
	public void func_71407_l()
	{
		FMLCommonHandler.instance().onPreClientTick();
		if (this.field_71462_r != null)
		{
			this.field_71462_r.func_73876_c();
		}
		if (this.field_71441_e != null && this.field_71439_g != null)
		{
			if (this.field_71462_r == null)
			{
				this.processKeyBinds();
			}
			this.field_175620_Y.func_78441_a();
			this.field_71441_e.func_72939_s();
			this.func_147112_ai();
			this.field_71452_i.func_78868_a();
		}
		FMLCommonHandler.instance().onPostClientTick();
		if (this.field_71437_Z != null)
		{
			this.field_71437_Z.func_71217_p();
		}
	}

	private void processKeyBinds()
	{
		while (this.field_71474_y.field_151445_Q.func_151468_f())
		{
			this.func_147108_a(new GuiInventory(this.field_71439_g));
		}
		while (this.field_71474_y.field_74312_F.func_151468_f())
		{
			this.clickMouse();
		}
		while (this.field_71474_y.field_74313_G.func_151468_f())
		{
			this.rightClickMouse();
		}
		RayTraceResult target = this.field_71476_x;
		if (this.field_71474_y.field_74312_F.func_151470_d() && target != null && target.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			this.field_71442_b.func_180512_c(target.func_178782_a(), target.field_178784_b);
		}
		else
		{
			this.field_71442_b.func_78767_c();
		}
	}

	/** Attack: the entity looked at, the block looked at (digging starts), or an empty swing. */
	private void clickMouse()
	{
		if (this.field_71476_x != null && this.field_71476_x.field_72313_a == RayTraceResult.Type.ENTITY)
		{
			this.field_71442_b.func_78764_a(this.field_71439_g, this.field_71476_x.field_72308_g);
		}
		else if (this.field_71476_x != null && this.field_71476_x.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			this.field_71442_b.func_180511_b(this.field_71476_x.func_178782_a(), this.field_71476_x.field_178784_b);
		}
		else if (this.field_71476_x == null || this.field_71476_x.field_72313_a == RayTraceResult.Type.MISS)
		{
			this.field_71439_g.func_184821_cY();
			ForgeHooks.onEmptyLeftClick(this.field_71439_g);
		}
		this.field_71439_g.func_184609_a(EnumHand.MAIN_HAND);
	}

	/** Use: for each hand, the entity or block looked at, else the held item, until one succeeds. */
	private void rightClickMouse()
	{
		for (EnumHand hand : EnumHand.values())
		{
			RayTraceResult target = this.field_71476_x;
			if (target != null && target.field_72313_a == RayTraceResult.Type.ENTITY && this.field_71442_b.func_187097_a(this.field_71439_g, target.field_72308_g, hand) == EnumActionResult.SUCCESS)
			{
				return;
			}
			if (target != null && target.field_72313_a == RayTraceResult.Type.BLOCK && this.field_71442_b.func_187099_a(this.field_71439_g, this.field_71441_e, target.func_178782_a(), target.field_178784_b, target.field_72307_f, hand) == EnumActionResult.SUCCESS)
			{
				this.field_71439_g.func_184609_a(hand);
				return;
			}
			if (!this.field_71439_g.func_184586_b(hand).func_190926_b() && this.field_71442_b.func_187101_a(this.field_71439_g, this.field_71441_e, hand) == EnumActionResult.SUCCESS)
			{
				return;
			}
		}
	}

	/** Updates field_71476_x: the nearest entity (one around the eyes first) or block on the look line within reach, else a miss at its end. */
	public void func_147112_ai()
	{
		EntityPlayerSP player = this.field_71439_g;
		double reach = player.func_184812_l_() ? 5.0D : 4.5D;
		Vec3d eyes = new Vec3d(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
		Vec3d look = player.func_70040_Z();
		Vec3d end = eyes.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach);
		RayTraceResult result = this.field_71441_e.func_72933_a(eyes, end);
		double nearest = result == null ? reach : result.field_72307_f.func_72438_d(eyes);
		AxisAlignedBB area = player.func_174813_aQ().func_72321_a(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach).func_186662_g(1.0D);
		for (Entity entity : this.field_71441_e.func_72839_b(player, area))
		{
			if (entity.func_70067_L())
			{
				AxisAlignedBB box = entity.func_174813_aQ();
				RayTraceResult hit = box.func_72327_a(eyes, end);
				boolean inside = eyes.field_72450_a > box.field_72340_a && eyes.field_72450_a < box.field_72336_d && eyes.field_72448_b > box.field_72338_b && eyes.field_72448_b < box.field_72337_e && eyes.field_72449_c > box.field_72339_c && eyes.field_72449_c < box.field_72334_f;
				Vec3d hitVec = inside ? eyes : hit == null ? null : hit.field_72307_f;
				if (hitVec != null && hitVec.func_72438_d(eyes) < nearest)
				{
					nearest = hitVec.func_72438_d(eyes);
					result = new RayTraceResult(entity, hitVec);
				}
			}
		}
		this.field_71476_x = result != null ? result : new RayTraceResult(RayTraceResult.Type.MISS, end, EnumFacing.UP, new BlockPos(end));
	}

	/**
	 * Stand-in: one render frame: every entity of the client world through its renderer (the local
	 * player only in third person), the tile entity renderers, RenderWorldLastEvent, the first-person
	 * hands, the HUD overlay events and the open screen. Nothing is drawn.
	 */
	public void renderFrame(float partialTicks)
	{
		FMLCommonHandler.instance().onRenderTickStart(partialTicks);
		if (this.field_71441_e != null && this.field_71439_g != null)
		{
			EntityPlayerSP viewer = this.field_71439_g;
			RenderManager manager = this.field_175616_W;
			manager.field_78734_h = viewer;
			manager.field_78735_i = viewer.field_70177_z;
			manager.field_78732_j = viewer.field_70125_A;
			manager.field_78730_l = TileEntityRendererDispatcher.field_147554_b = viewer.field_70169_q + (viewer.field_70165_t - viewer.field_70169_q) * partialTicks;
			manager.field_78731_m = TileEntityRendererDispatcher.field_147555_c = viewer.field_70167_r + (viewer.field_70163_u - viewer.field_70167_r) * partialTicks;
			manager.field_78728_n = TileEntityRendererDispatcher.field_147552_d = viewer.field_70166_s + (viewer.field_70161_v - viewer.field_70166_s) * partialTicks;
			TileEntityRendererDispatcher.field_147556_a.field_147550_f = this.field_71441_e;
			for (Entity entity : new ArrayList<>(this.field_71441_e.field_72996_f))
			{
				// Only entities in their render range of the camera are drawn.
				if ((entity != viewer || this.field_71474_y.field_74320_O != 0) && entity.func_145770_h(manager.field_78730_l, manager.field_78731_m, manager.field_78728_n))
				{
					manager.func_188388_a(entity, partialTicks, false);
				}
			}
			for (TileEntity tileEntity : new ArrayList<>(this.field_71441_e.field_147482_g))
			{
				TileEntityRendererDispatcher.field_147556_a.func_180546_a(tileEntity, partialTicks, -1);
			}
			MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partialTicks));
			if (this.field_71474_y.field_74320_O == 0)
			{
				this.field_71460_t.func_78476_b(partialTicks);
			}
			RenderGameOverlayEvent overlay = new RenderGameOverlayEvent(partialTicks, new ScaledResolution(this));
			if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(overlay, RenderGameOverlayEvent.ElementType.ALL)))
			{
				MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(overlay, RenderGameOverlayEvent.ElementType.ALL));
			}
			if (this.field_71462_r != null)
			{
				this.field_71462_r.func_73863_a(0, 0, partialTicks);
			}
		}
		FMLCommonHandler.instance().onRenderTickEnd(partialTicks);
	}
}
