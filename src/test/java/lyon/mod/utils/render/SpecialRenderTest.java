/*
 * Renders single third-person frames of the client player posed by held items, ridden cannons,
 * worn gear and accessories. It then reads the model parts left by the frame and the flags a
 * static watcher captured during it. Each test changes the server player or world, ticks so the
 * change reaches the client, and only then renders. The item renderer tests read
 * CustomItemRenderer's equipping progress straight after ticks.
 */
package lyon.mod.utils.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import lyon.mod.GameTestBase;
import lyon.mod.accessory.RenderAccessoryHandler;
import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.mobile_cannon.EntityMobileCannon;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumAccessorySlot;
import lyon.mod.utils.enums.EnumEntitys.SpecialEquipmentSlot;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class SpecialRenderTest extends GameTestBase
{
	/** What the render events looked like while the frame ran. */
	public static class Watcher
	{
		/**
		 * Set during the frame and never reset, so a test must render before reading them.
		 */
		boolean rightItemHeldBack, armorHeldBack, rightArmHidden, mainHandCancelled;

		/**
		 * Highest priority makes this run ahead of lower-priority handlers of the post event, so
		 * it records the layer flags and arm visibility as they stood during the render.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void beforePost(RenderPlayerEvent.Post event)
		{
			rightItemHeldBack = !RenderReflectionHandler.getSpecialLayerHeldItem(event.getEntityPlayer()).getRenderRightItem();
			armorHeldBack = !RenderReflectionHandler.getSpecialLayerBipedArmor(event.getEntityPlayer()).getShouldRender();
			rightArmHidden = event.getRenderer().func_177087_b().field_178723_h.field_78807_k;
		}

		/**
		 * Lowest priority with receiveCanceled sees the hand event after every other handler and
		 * even when it was cancelled, so it records the final cancel state. Only the main hand is
		 * recorded.
		 */
		@SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
		public void onHand(RenderSpecificHandEvent event)
		{
			if (event.getHand() == EnumHand.MAIN_HAND)
			{
				mainHandCancelled = event.isCanceled();
			}
		}
	}

	/**
	 * One static instance is registered before each test, so its fields carry over from earlier
	 * tests until a frame overwrites them.
	 */
	private static final Watcher WATCHER = new Watcher();

	private ModelPlayer model;

	@BeforeEach
	public void watch()
	{
		MinecraftForge.EVENT_BUS.register(WATCHER);
		// The model comes from the renderer returned for the client player, and the asserts read
		// the pose the last rendered frame left in it.
		model = ((RenderPlayer) (Object) mc.func_175598_ae().func_78713_a(player)).func_177087_b();
	}

	private void thirdPersonFrame()
	{
		// The option is set to 1 for just this frame and back to 0 afterwards, so later frames and
		// ticks see 0.
		mc.field_71474_y.field_74320_O = 1;
		mc.renderFrame(1.0F);
		mc.field_71474_y.field_74320_O = 0;
	}

	/**
	 * Reads a private static field by name. getDeclaredField throws NoSuchFieldException if the
	 * renderer class has no field of that name.
	 */
	private static Object staticField(Class<?> owner, String name) throws Exception
	{
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	@Test
	public void flareGunAndLampPoseTheArmsAndArmorFollows()
	{
		serverPlayer.field_71071_by.field_70460_b.set(EntityEquipmentSlot.HEAD.func_188454_b(), new ItemStack(ItemInit.HAT));
		serverPlayer.func_184611_a(EnumHand.OFF_HAND, new ItemStack(ItemInit.Lamp));
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.FLARE_GUN));
		player.field_70125_A = player.field_70127_C = 30.0F;
		thirdPersonFrame();

		// These flags were captured inside the frame. The right-hand item and the armor were held
		// back and the right arm hidden while the player drew.
		assertTrue(WATCHER.rightItemHeldBack && WATCHER.armorHeldBack && WATCHER.rightArmHidden);
		float age = player.field_70173_aa + 1.0F;
		// age is field_70173_aa plus the 1.0 partial tick of the frame. The arms sit at -60
		// degrees plus or minus 0.05 times sine(age × 0.067), with opposite signs on the two arms.
		// For example, age 10 gives sin(0.67) × 0.05 ≈ ±0.031 rad.
		assertEquals(Math.toRadians(-60.0) + MathHelper.func_76126_a(age * 0.067F) * 0.05F, model.field_178723_h.field_78795_f, 1.0E-5);
		assertEquals(Math.toRadians(-60.0) - MathHelper.func_76126_a(age * 0.067F) * 0.05F, model.field_178724_i.field_78795_f, 1.0E-5);
		assertEquals(0.0F, model.field_178724_i.field_78796_g);
		// After the frame the arms are visible again and both layer flags are back on, so the
		// hiding lasts only for the render.
		assertFalse(model.field_178723_h.field_78807_k || model.field_178724_i.field_78807_k);
		assertTrue(RenderReflectionHandler.getSpecialLayerHeldItem(player).getRenderRightItem());
		assertTrue(RenderReflectionHandler.getSpecialLayerBipedArmor(player).getShouldRender());
	}

	private void ride(EntityCannon cannon)
	{
		world.func_72838_d(cannon);
		tick(1);
		// The interaction goes to the client's copy of the cannon, found by the id the server gave
		// it. After two ticks, func_184187_bx() must return that same client object.
		Entity clientCannon = mc.field_71441_e.func_73045_a(cannon.func_145782_y());
		mc.field_71442_b.func_187097_a(player, clientCannon, EnumHand.MAIN_HAND);
		tick(2);
		assertSame(clientCannon, player.func_184187_bx());
	}

	@Test
	public void ridingCannonPosesTheRiderAndShowsTheArmsAgain()
	{
		ride(new EntityCannon(world, 3.5D, 4.0D, 0.5D, 90.0F, 0.0F));
		thirdPersonFrame();

		// The pivot of field_178723_h lies 5 units from the origin in the x-z plane (x² + z² = 25)
		// whatever the yaw, and field_178721_j lies 2 units out (4).
		assertEquals(25.0F, model.field_178723_h.field_78800_c * model.field_178723_h.field_78800_c + model.field_178723_h.field_78798_e * model.field_178723_h.field_78798_e, 1.0E-3);
		assertEquals(-model.field_178723_h.field_78800_c, model.field_178724_i.field_78800_c, 1.0E-5);
		assertEquals(4.0F, model.field_178721_j.field_78800_c * model.field_178721_j.field_78800_c + model.field_178721_j.field_78798_e * model.field_178721_j.field_78798_e, 1.0E-3);
		assertEquals(model.field_78115_e.field_78796_g, model.field_178723_h.field_78796_g);
		// The 0.051 tolerance is just over the 0.05 amplitude of the sine term checked in the
		// flare gun test.
		assertEquals(Math.toRadians(-45.0), model.field_178723_h.field_78795_f, 0.051);
		assertFalse(model.field_178723_h.field_78807_k || model.field_178724_i.field_78807_k || model.field_78115_e.field_78807_k || model.field_178721_j.field_78807_k);
		assertTrue(RenderReflectionHandler.getSpecialLayerBipedArmor(player).getShouldRender());

		// Holding field_74311_E for two ticks and then releasing it must leave the player riding
		// nothing. The next frame must show both arms.
		mc.pressKey(mc.field_71474_y.field_74311_E);
		tick(2);
		mc.releaseKey(mc.field_71474_y.field_74311_E);
		tick(1);
		assertNull(player.func_184187_bx());
		thirdPersonFrame();
		assertFalse(model.field_178723_h.field_78807_k || model.field_178724_i.field_78807_k);
	}

	@Test
	public void drivingMobileCannonSwingsTheRidersLegs()
	{
		ride(new EntityMobileCannon(world, 3.5D, 4.0D, 0.5D, 0.0F, 0.0F));
		mc.pressKey(mc.field_71474_y.field_74351_w);
		try
		{
			tick(4);
			thirdPersonFrame();
		}
		finally
		{
			mc.releaseKey(mc.field_71474_y.field_74351_w);
		}
		// The two legs swing by equal and opposite amounts with no sideways roll, and they must
		// have moved after four ticks of driving.
		assertTrue(model.field_178721_j.field_78795_f != 0.0F);
		assertEquals(-model.field_178721_j.field_78795_f, model.field_178722_k.field_78795_f);
		assertEquals(0.0F, model.field_178721_j.field_78808_h);
	}

	@Test
	public void equipmentAndAccessoriesArePosedWithThePlayer() throws Exception
	{
		Utils.getSpecialEquipment(serverPlayer).setEquipment(SpecialEquipmentSlot.BELT, new ItemStack(ItemInit.BELT));
		Utils.getSpecialEquipment(serverPlayer).setEquipment(SpecialEquipmentSlot.ODM_GEAR, new ItemStack(ItemInit.ODM_GEAR));
		IODMGear gear = Utils.getODMGear(serverPlayer);
		gear.setStackInSlot(1, new ItemStack(ItemInit.BLADE));
		gear.setStackInSlot(9, new ItemStack(ItemInit.GAS_CARTRIDGE));
		// All changes are made on the server player. The two ticks before the frame let them reach
		// the client player that is drawn.
		gear.setIsDirty(true);
		Utils.getAccessory(serverPlayer).setAccessory(EnumAccessorySlot.GOOGLES, new ItemStack(ItemInit.GOGGLES));
		tick(2);
		player.field_70759_as = player.field_70758_at = 40.0F;
		thirdPersonFrame();

		ModelBiped gearModel = (ModelBiped) staticField(RenderSpecialEquipmentHandler.class, "odmGearModel");
		// In each of the two parts, child 0 hidden and child 1 shown is the pose expected with a
		// blade in slot 1 and a cartridge in slot 9.
		assertFalse(gearModel.field_178721_j.field_78805_m.get(0).field_78806_j);
		assertTrue(gearModel.field_178721_j.field_78805_m.get(1).field_78806_j);
		assertFalse(gearModel.field_78115_e.field_78805_m.get(0).field_78806_j);
		assertTrue(gearModel.field_78115_e.field_78805_m.get(1).field_78806_j);
		assertEquals(model.field_178721_j.field_78795_f, gearModel.field_178721_j.field_78795_f);
		ModelBiped goggles = (ModelBiped) staticField(RenderAccessoryHandler.class, "gogglesModel");
		// The two fields set to 40 above end as 40 degrees, about 0.698 rad, on the goggles' head
		// part, matching the player model's head.
		assertEquals(Math.toRadians(40.0), goggles.field_78116_c.field_78796_g, 1.0E-5);
		assertEquals(model.field_78116_c.field_78796_g, goggles.field_78116_c.field_78796_g);
	}

	@Test
	public void gasCartridgeAimedAtGasTankIsDrawnByTheMod()
	{
		BlockPos pos = new BlockPos(0, 4, 2);
		world.func_175656_a(pos, BlockInit.GAS_TANK.func_176223_P());
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.GAS_CARTRIDGE));
		player.field_70177_z = player.field_70126_B = 0.0F;
		player.field_70125_A = player.field_70127_C = 30.0F;
		tick(1);
		mc.renderFrame(1.0F);
		// Without field_74313_G held, the main-hand render is not cancelled. It is cancelled only
		// while the key is held with the cartridge facing the tank block.
		assertFalse(WATCHER.mainHandCancelled);

		mc.pressKey(mc.field_71474_y.field_74313_G);
		try
		{
			tick(1);
			mc.renderFrame(1.0F);
			assertTrue(WATCHER.mainHandCancelled);
		}
		finally
		{
			mc.releaseKey(mc.field_71474_y.field_74313_G);
		}
	}

	@Test
	public void customItemRendererIsInstalledAndRaisesTheNewItem() throws Exception
	{
		CustomItemRenderer renderer = (CustomItemRenderer) mc.func_175597_ag();
		// The entity renderer's private field must hold the very instance the Minecraft getter
		// returns, so both paths draw with the replacement.
		Field field = EntityRenderer.class.getDeclaredField("field_78516_c");
		field.setAccessible(true);
		assertSame(renderer, field.get(mc.field_71460_t));

		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.BLADE));
		tick(1);
		assertEquals(1.0F, renderer.getInterpolatedEquippingProgress(EnumHand.MAIN_HAND, 1.0F), 1.0E-5);
		tick(1);
		// After the second tick the progress is 0.6. Half a tick back it blends with the previous
		// 1.0: 1.0 + (0.6 − 1.0) × 0.5 = 0.8.
		assertEquals(0.6F, renderer.getInterpolatedEquippingProgress(EnumHand.MAIN_HAND, 1.0F), 1.0E-5);
		assertEquals(0.8F, renderer.getInterpolatedEquippingProgress(EnumHand.MAIN_HAND, 0.5F), 1.0E-5);
	}

	@Test
	public void aDualWieldedHandRisesAfterItsSwingOneStepPerTick()
	{
		CustomItemRenderer renderer = (CustomItemRenderer) mc.func_175597_ag();
		serverPlayer.func_184611_a(EnumHand.OFF_HAND, new ItemStack(ItemInit.HANDLE));
		hold(EnumHand.MAIN_HAND, new ItemStack(ItemInit.HANDLE));
		mc.pressKey(mc.field_71474_y.field_74312_F);
		mc.releaseKey(mc.field_71474_y.field_74312_F);
		tick(9);
		// The swing takes 6 ticks; 2 ticks later the hand has risen to (2 + 1) / 5 of its
		// cooldown, cubed.
		assertFalse(player.field_82175_bq);
		// 0.6 cubed is 0.216, so the progress read is 1 − 0.216 = 0.784.
		assertEquals(1.0F - 0.216F, renderer.getInterpolatedEquippingProgress(EnumHand.MAIN_HAND, 1.0F), 1.0E-5);
	}
}
