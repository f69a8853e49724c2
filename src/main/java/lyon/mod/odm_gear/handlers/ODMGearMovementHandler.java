/*
 * Runs the cable and boost movement for players wearing the gear, once per player tick. On the
 * client, for the locally controlled player with the gear item in the special equipment slot, it
 * applies swinging constraints around anchored hooks. It also handles an emergency landing boost,
 * extending and retracting cables, pulling toward hooks and directional boosts. Every resulting
 * state change (cable lengths, fall distance, sounds, particles, used boost ticks) is sent to the
 * server as a packet. On the server it drops hooks the player has moved more than 10 past their
 * cable length and resets fall distance. A negative cable length marks a cable that neither
 * swinging nor the server check enforces.
 */
package lyon.mod.odm_gear.handlers;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.Main;
import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.entity.hook.EntityHook;
import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.decrease_left_ticks_boost.PacketDecreaseLeftTicksBoostReq;
import lyon.mod.packets.both.play_sound_req.PacketPlaySoundReq;
import lyon.mod.packets.both.set_cable_length.PacketSetCableLengthReq;
import lyon.mod.packets.both.set_fall_distance.PacketSetFallDistanceReq;
import lyon.mod.packets.both.spawn_particle_req.PacketSpawnParticleReq;
import lyon.mod.proxy.ClientProxy;
import lyon.mod.utils.AOMConfig;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.enums.EnumMain;
import lyon.mod.utils.enums.EnumParticles;
import lyon.mod.utils.handlers.KeyBindingHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import scala.Tuple2;

public class ODMGearMovementHandler {

	/**
	 * Per-tick downward term folded into handleSwinging's projection; pullToHook's 0.072 upward
	 * push sits just below it.
	 */
	public static final float gravitation = 0.08F;

	/**
	 * Braking ticks left after an emergency landing: set to 5 by handleEmergencyBoost and counted
	 * down only while field_70122_E and field_70128_L are false.
	 */
	private int ticksToBrake = 0;
	/**
	 * Cooldown for the boost sound in spawnParticlesAndPlaySound, decremented once per local
	 * client tick.
	 */
	private int ticksToPlay = 0;
	/**
	 * True while a pull toward the hooks is in progress; it persists across ticks and also gates
	 * handleBoost in onPlayerTick.
	 */
	private boolean isPulling = false;

	/**
	 * Holds the client branch and the server branch, so it is registered on both sides and kept on
	 * a dedicated server.
	 */
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		EntityPlayer player = event.player;
		// Cable anchor point on the player: 0.8125 above the position, or 0.5992 (0.8125 - 0.2133)
		// when func_174791_d's owner reports func_70093_af() as true.
		Vec3d playerVec = player.func_174791_d().func_72441_c(0.0D, 0.8125D - (player.func_70093_af() ? 0.2133D : 0.0D), 0.0D);
		if (event.side == Side.CLIENT && event.phase == TickEvent.Phase.START) {
			// Only the locally controlled player is simulated here, and all state changes go to
			// the server as packets. The counters are that player's, so other players' ticks
			// leave them alone.
			if (player == Minecraft.func_71410_x().field_71439_g && player.field_70170_p.field_72995_K) {
				ISpecialEquipment equipment = Utils.getSpecialEquipment(player);
				IODMGear odm_gear = Utils.getODMGear(player);
				int toDecrease = 0;
				if (odm_gear != null) {
					if (equipment != null) {
						// Movement runs only when the special equipment slot holds
						// ItemInit.ODM_GEAR, and is skipped while func_184218_aH() is true.
						if (equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_77973_b() == ItemInit.ODM_GEAR) {
							if (!player.func_184218_aH()) {
								handleSwinging(player, odm_gear, playerVec);
								// Swinging is applied first; a fired emergency boost uses one
								// boost tick and skips extending, pulling and normal boosting for
								// this tick.
								if (handleEmergencyBoost(player, playerVec, odm_gear))
									toDecrease++;
								else {
									extendCables(odm_gear);

									// Runs before the boost check so isPulling reflects this tick;
									// an ongoing pull costs one boost tick instead of any
									// directional boost.
									pullToHook(EnumMain.EnumHands.BOTH, player, playerVec, odm_gear);
									if (isPulling)
										toDecrease++;
									else
										toDecrease += handleBoost(player, equipment, odm_gear, playerVec);
								}
								// All boost ticks used this tick go out in a single packet, and
								// none are sent when func_184812_l_() is true.
								if (toDecrease > 0 && !player.func_184812_l_())
									PacketHandler.INSTANCE.sendToServer(new PacketDecreaseLeftTicksBoostReq(toDecrease));
							}

						}
					}
				}
				// Trace: a sound played this tick sets 5, dropped to 4 here; four more ticks reach
				// 0, so the sound repeats at most every fifth tick.
				if (ticksToPlay > 0)
					ticksToPlay--;
			} else if (player == Minecraft.func_71410_x().field_71439_g) {
				// When the local player's tick arrives with field_72995_K false, the pull, brake
				// and sound state are cleared instead of simulated.
				isPulling = false;
				ticksToBrake = 0;
				ticksToPlay = 0;
			}
		} else if (event.side == Side.SERVER && event.phase == TickEvent.Phase.END) {
			if (!player.field_70170_p.field_72995_K) {
				IODMGear odm_gear = Utils.getODMGear(player);
				if (odm_gear != null)
					handleServerSide(player, odm_gear, playerVec);
			}
		}
	}

	/**
	 * Keeps the player within each anchored cable by cancelling outward motion along it and
	 * pulling back any overshoot, then averages the corrections over the anchored hooks.
	 */
	private void handleSwinging(EntityPlayer player, IODMGear odm_gear, Vec3d playerVec) {
		List<Tuple2<EntityHook, EnumHandSide>> anchorList = new ArrayList<>();
		if (odm_gear.getHook(EnumHandSide.LEFT) != null)
			if (odm_gear.getHook(EnumHandSide.LEFT).isHookInBlock())
				anchorList.add(new Tuple2<EntityHook, EnumHandSide>(odm_gear.getHook(EnumHandSide.LEFT), EnumHandSide.LEFT));
		if (odm_gear.getHook(EnumHandSide.RIGHT) != null)
			if (odm_gear.getHook(EnumHandSide.RIGHT).isHookInBlock())
				anchorList.add(new Tuple2<EntityHook, EnumHandSide>(odm_gear.getHook(EnumHandSide.RIGHT), EnumHandSide.RIGHT));

		if (!anchorList.isEmpty()) {
			float dxVel = 0;
			float dyVel = 0;
			float dzVel = 0;
			// Ensures the velocity scaling below happens at most once per tick even with two
			// anchored hooks.
			boolean dampened = false;

			for (int i = 0; i < anchorList.size(); i++) {
				// A negative length (set while pulling) leaves this cable unenforced, but the hook
				// still counts in the divisor used at the end.
				if (odm_gear.getCableLength(anchorList.get(i)._2()) >= 0) {
					// The hook's centre, lifted by half its height, is the swing pivot.
					Vec3d hookVec = anchorList.get(i)._1().func_174791_d().func_72441_c(0.0D, anchorList.get(i)._1().field_70131_O / 2.0F, 0.0D);
					Vec3d connectionVec = hookVec.func_178788_d(playerVec);

					/** Swinging of the player **/
					if (connectionVec.func_72433_c() >= odm_gear.getCableLength(anchorList.get(i)._2())) {
						if (!player.field_70122_E) {
							if (!dampened) {
								// Example: speed 1.0 is under 1.5, so each component is divided by
								// 0.95, giving about 1.053; at 1.5 or more the divisor is 0.98.
								if (Math.sqrt((player.field_70159_w * player.field_70159_w) + (player.field_70181_x * player.field_70181_x) + (player.field_70179_y * player.field_70179_y)) < 1.5) {
									player.field_70159_w /= 0.95;
									player.field_70181_x /= 0.95;
									player.field_70179_y /= 0.95;
								} else {
									player.field_70159_w /= 0.98;
									player.field_70181_x /= 0.98;
									player.field_70179_y /= 0.98;
								}
								dampened = true;
							}
						}
						// Force is minus the projection of (velocity plus the gravitation term on
						// y) onto the cable. Example: cable (0,4,0), velocity (0,-0.5,0): scale =
						// 1.68/16 = 0.105, force (0,0.42,0), leaving -0.08 along y.
						float scale = (float) -((player.field_70159_w * connectionVec.field_72450_a + player.field_70181_x * connectionVec.field_72448_b + player.field_70179_y * connectionVec.field_72449_c + gravitation * connectionVec.field_72448_b) / connectionVec.func_72430_b(connectionVec));
						Vec3d force = connectionVec.func_186678_a(scale);
						dxVel += force.field_72450_a;
						dyVel += force.field_72448_b;
						dzVel += force.field_72449_c;
					}

					/** Fixing if outside the cable range **/
					if (connectionVec.func_72433_c() > odm_gear.getCableLength(anchorList.get(i)._2())) {
						// Target point is the cable length out from the hook's unlifted position
						// toward the player; the difference to playerVec is added as a positional
						// correction.
						Vec3d vec = playerVec.func_178788_d(anchorList.get(i)._1().func_174791_d()).func_72432_b().func_186678_a(odm_gear.getCableLength(anchorList.get(i)._2()));
						dxVel += anchorList.get(i)._1().func_174791_d().field_72450_a + vec.field_72450_a - playerVec.field_72450_a;
						dyVel += anchorList.get(i)._1().func_174791_d().field_72448_b + vec.field_72448_b - playerVec.field_72448_b;
						dzVel += anchorList.get(i)._1().func_174791_d().field_72449_c + vec.field_72449_c - playerVec.field_72449_c;
					}
				}
			}
			// Division counts every anchored hook, so with two anchors and one negative length the
			// single correction is halved.
			player.field_70159_w += dxVel / anchorList.size();
			player.field_70181_x += dyVel / anchorList.size();
			player.field_70179_y += dzVel / anchorList.size();
		}
	}

	/**
	 * Returns true only if it changed the velocity this tick, which tells the caller to skip the
	 * other movement steps.
	 */
	private boolean handleEmergencyBoost(EntityPlayer player, Vec3d playerVec, IODMGear odm_gear) {
		if (AOMConfig.useEmergencyBoost && KeyBindingHandler.isBoostModeActive && (odm_gear.canBoost() || player.func_184812_l_())) {
			Vec3d vec = new Vec3d(0, 0, 0);
			int particleNum = 5;
			float velFac = 1;

			// Collision boxes found within the player's box stretched by the current motion plus
			// 1.5 extra downward.
			List<AxisAlignedBB> collisions = player.field_70170_p.func_184144_a(player, player.func_174813_aQ().func_72321_a(player.field_70159_w, player.field_70181_x - 1.5, player.field_70179_y));
			// Fires when something lies below, field_70122_E is false, y motion is at most -0.075
			// and field_70143_R exceeds 3.
			if (collisions != null && !collisions.isEmpty() && !player.field_70122_E && player.field_70181_x <= -0.075F && player.field_70143_R > 3) {
				// Emergency Boost for safe landing
				PacketHandler.INSTANCE.sendToServer(new PacketSetFallDistanceReq(0));
				player.field_70143_R = 0;
				// Sets y motion to exactly -0.06. Example: motion -1.2 gives vec.y 1.14, leaving
				// -0.06 after it is added.
				vec = vec.func_72441_c(0, -0.06F - player.field_70181_x, 0);
				velFac = 0.2F;
				ticksToBrake = 5;
			} else if (ticksToBrake > 0) {
				if (!player.field_70122_E && !player.field_70128_L) {
					// Allow break landing after a safe landing
					vec = vec.func_72441_c(0, -player.field_70181_x * 0.3F, 0);
					particleNum = 10;
					velFac = 13;
					ticksToBrake--;
				} else
					ticksToBrake = 0;
			}
			player.field_70159_w += vec.field_72450_a;
			player.field_70181_x += vec.field_72448_b;
			player.field_70179_y += vec.field_72449_c;
			// Zero change, such as y motion already 0 during braking, neither spawns particles nor
			// reports a boost.
			if (!(vec.func_72433_c() == 0)) {
				spawnParticlesAndPlaySound(player, playerVec, vec, velFac, particleNum);
				return true;
			}
		}
		return false;
	}

	/**
	 * Requests 0.15 more length for each anchored hook, capped at AOMConfig.maxCableLength; only
	 * the packet is sent, and the local value is left as is.
	 */
	private void extendCables(IODMGear odm_gear) {
		if (KeyBindingHandler.keyBindExtendCables.func_151470_d() && !KeyBindingHandler.keyBindPullToHooks.func_151470_d()) {
			if (odm_gear.getHook(EnumHandSide.LEFT) != null)
				if (odm_gear.getHook(EnumHandSide.LEFT).isHookInBlock())
					PacketHandler.INSTANCE.sendToServer(new PacketSetCableLengthReq(EnumHandSide.LEFT, Math.min(odm_gear.getCableLength(EnumHandSide.LEFT) + 0.15F, AOMConfig.maxCableLength)));
			if (odm_gear.getHook(EnumHandSide.RIGHT) != null)
				if (odm_gear.getHook(EnumHandSide.RIGHT).isHookInBlock())
					PacketHandler.INSTANCE.sendToServer(new PacketSetCableLengthReq(EnumHandSide.RIGHT, Math.min(odm_gear.getCableLength(EnumHandSide.RIGHT) + 0.15F, AOMConfig.maxCableLength)));
		}
	}

	/**
	 * Applies a directional boost from the pressed keys and returns how many boost ticks it used,
	 * 0 to 2.
	 */
	private int handleBoost(EntityPlayer player, ISpecialEquipment equipment, IODMGear odm_gear, Vec3d playerVec) {
		int toDecrease = 0;

		if (odm_gear.canBoost() || player.func_184812_l_()) {
			boolean canUseWithElytra = AOMConfig.canUseODMGearWithElytra;
			// On the client, when func_71356_B() is false, a synced server value overrides the
			// local config, if one has arrived.
			if (Main.proxy instanceof ClientProxy && !Minecraft.func_71410_x().func_71356_B())
				if (((ClientProxy) Main.proxy).getSyncedField("canUseODMGearWithElytra", Boolean.class) != null)
					canUseWithElytra = ((ClientProxy) Main.proxy).getSyncedField("canUseODMGearWithElytra", Boolean.class);

			// Boosting is allowed when use with elytra is permitted or func_184613_cA() is false.
			if ((canUseWithElytra || (!canUseWithElytra && !player.func_184613_cA())) && KeyBindingHandler.isBoostModeActive && (odm_gear.canBoost() || player.func_184812_l_())) {
				int particleNum = 5;
				float velFac = 1;

				Vec3d vec = new Vec3d(0, 0, 0);
				// onPlayerTick only calls this when isPulling is false, so this branch always runs
				// on that path.
				if (!isPulling) {
					if (Minecraft.func_71410_x().field_71474_y.field_74351_w.func_151470_d())
						vec = vec.func_178787_e(Utils.rotateVector(new Vec3d(0, 0, 1), (float) Math.toRadians(player.field_70125_A), (float) Math.toRadians(player.field_70126_B), 0));
					if (Minecraft.func_71410_x().field_71474_y.field_74368_y.func_151470_d())
						vec = vec.func_178787_e(Utils.rotateVector(new Vec3d(0, 0, -1), (float) Math.toRadians(player.field_70125_A), (float) Math.toRadians(player.field_70126_B), 0));
					if (Minecraft.func_71410_x().field_71474_y.field_74370_x.func_151470_d())
						vec = vec.func_178787_e(Utils.rotateVector(new Vec3d(1, 0, 0), (float) Math.toRadians(player.field_70125_A), (float) Math.toRadians(player.field_70126_B), 0));
					if (Minecraft.func_71410_x().field_71474_y.field_74366_z.func_151470_d())
						vec = vec.func_178787_e(Utils.rotateVector(new Vec3d(-1, 0, 0), (float) Math.toRadians(player.field_70125_A), (float) Math.toRadians(player.field_70126_B), 0));
					// Straight-up input is added only when not swinging on a stretched cable; that
					// case gets the stronger push below.
					if (Minecraft.func_71410_x().field_71474_y.field_74314_A.func_151470_d() && !(odm_gear.canSwing() && areCablesStretched(odm_gear, playerVec)))
						vec = vec.func_72441_c(0, 1, 0);

					// Direction is scaled to 0.055 whatever keys are pressed. Example: two
					// perpendicular keys give length about 1.414 before, 0.055 after.
					vec = vec.func_72432_b().func_186678_a(0.055F);
					if (vec.func_72433_c() != 0)
						toDecrease++;

					// Additional upward boost while swinging on stretched cables
					if (Minecraft.func_71410_x().field_71474_y.field_74314_A.func_151470_d() && odm_gear.canSwing() && areCablesStretched(odm_gear, playerVec)) {
						vec = vec.func_72441_c(0, 0.15F, 0);
						toDecrease++;
					}
				}
				if (vec.func_72433_c() > 0) {
					player.field_70159_w += vec.field_72450_a;
					player.field_70181_x += vec.field_72448_b;
					player.field_70179_y += vec.field_72449_c;
					spawnParticlesAndPlaySound(player, playerVec, vec, velFac, particleNum);
				}
			}
		}
		return toDecrease;
	}

	/**
	 * While the pull key is held alone, either starts a pull (stretched cable and boost available)
	 * or reels slack cable in by up to 5; during a pull it accelerates toward the hooks. Releasing
	 * ends the pull and fixes the cable lengths at the current distance.
	 */
	public void pullToHook(EnumMain.EnumHands hand, EntityPlayer player, Vec3d playerVec, IODMGear odm_gear) {
		if (KeyBindingHandler.keyBindPullToHooks.func_151470_d() && !KeyBindingHandler.keyBindExtendCables.func_151470_d()) {
			if (!isPulling) {
				// On the starting tick the motion is reset and the pull below also runs in the
				// same call.
				if (areCablesStretched(odm_gear, playerVec) && (odm_gear.canBoost() || player.func_184812_l_())) {
					PacketHandler.INSTANCE.sendToServer(new PacketPlaySoundReq(SoundInit.ODM_GEAR_PULL, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundCategory.PLAYERS, 1, 1, false));
					// The -1 length stops swinging and the server distance check from acting on
					// these cables during the pull.
					resetCableLength(odm_gear, playerVec);
					player.field_70159_w = 0;
					player.field_70181_x = -0.08F;
					player.field_70179_y = 0;
					this.isPulling = true;
				} else {
					retractCables(odm_gear, playerVec, 5);
				}
			}

			if (this.isPulling && (odm_gear.canBoost() || player.func_184812_l_())) {
				Vec3d endPoint = null;
				Vec3d leftHookPos = null;
				Vec3d rightHookPos = null;

				if (odm_gear.getHook(EnumHandSide.LEFT) != null)
					if (odm_gear.getHook(EnumHandSide.LEFT).isHookInBlock())
						leftHookPos = odm_gear.getHook(EnumHandSide.LEFT).func_174791_d();
				if (odm_gear.getHook(EnumHandSide.RIGHT) != null)
					if (odm_gear.getHook(EnumHandSide.RIGHT).isHookInBlock())
						rightHookPos = odm_gear.getHook(EnumHandSide.RIGHT).func_174791_d();

				// With both hooks anchored and BOTH requested, the target is their midpoint;
				// otherwise it is the single anchored hook.
				if (hand == EnumMain.EnumHands.BOTH && leftHookPos != null && rightHookPos != null)
					endPoint = leftHookPos.func_178787_e(rightHookPos.func_178788_d(leftHookPos).func_186678_a(0.5));
				else if ((hand == EnumMain.EnumHands.LEFT || hand == EnumMain.EnumHands.BOTH) && leftHookPos != null)
					endPoint = leftHookPos;
				else if ((hand == EnumMain.EnumHands.RIGHT || hand == EnumMain.EnumHands.BOTH) && rightHookPos != null)
					endPoint = rightHookPos;
				if (endPoint != null) {
					int particleNum = 5;
					float velFac = 1.5F;

					Vec3d connectionVec = endPoint.func_178788_d(playerVec);
					// Pull step is 0.2 toward the target.
					Vec3d boostVec = connectionVec.func_72432_b().func_186678_a(0.2);
					if (connectionVec.func_72433_c() < (boostVec.func_72433_c()))
						boostVec = connectionVec.func_178788_d(connectionVec.func_72432_b().func_186678_a(player.field_70130_N / 2.0F));
					// Within 0.25 of the target no push is applied, but the pull stays active.
					if (connectionVec.func_72433_c() > 0.25F) {
						player.field_70159_w += boostVec.field_72450_a;
						// Adds 0.072 upward on top of the pull.
						player.field_70181_x += boostVec.field_72448_b + 0.072F;
						player.field_70179_y += boostVec.field_72449_c;
						// Particles and sound only while at least 1.5 from the target.
						if (connectionVec.func_72433_c() >= 1.5)
							spawnParticlesAndPlaySound(player, playerVec, boostVec, velFac, particleNum);
					}
					// Returning here keeps isPulling set for the next tick.
					return;
				}
			}
		}
		// Reached when the keys change, no hook is anchored or boosting is no longer possible;
		// lengths are set to the current distances.
		if (this.isPulling) {
			setCableLength(odm_gear, playerVec);
			this.isPulling = false;
		}
	}

	/**
	 * Server-side check run each tick for players whose gear capability is present.
	 */
	private void handleServerSide(EntityPlayer player, IODMGear odm_gear, Vec3d playerVec) {
		if (odm_gear.getCableLength(EnumHandSide.LEFT) >= 0)
			if (odm_gear.getHook(EnumHandSide.LEFT) != null)
				if (odm_gear.getHook(EnumHandSide.LEFT).isHookInBlock()) {
					float dist = (float) odm_gear.getHook(EnumHandSide.LEFT).func_174791_d().func_72441_c(0, odm_gear.getHook(EnumHandSide.LEFT).field_70131_O / 2.0, 0).func_178788_d(playerVec).func_72433_c();
					// Example: cable length 12 and distance 22.5 exceed by 10.5, so the hook is
					// removed and cleared from the gear.
					if (dist - odm_gear.getCableLength(EnumHandSide.LEFT) > 10) {
						odm_gear.getHook(EnumHandSide.LEFT).func_70106_y();
						odm_gear.setHook(null, EnumHandSide.LEFT);
					}
				}
		if (odm_gear.getCableLength(EnumHandSide.RIGHT) >= 0)
			if (odm_gear.getHook(EnumHandSide.RIGHT) != null)
				if (odm_gear.getHook(EnumHandSide.RIGHT).isHookInBlock()) {
					float dist = (float) odm_gear.getHook(EnumHandSide.RIGHT).func_174791_d().func_72441_c(0, odm_gear.getHook(EnumHandSide.RIGHT).field_70131_O / 2.0, 0).func_178788_d(playerVec).func_72433_c();
					if (dist - odm_gear.getCableLength(EnumHandSide.RIGHT) > 10) {
						odm_gear.getHook(EnumHandSide.RIGHT).func_70106_y();
						odm_gear.setHook(null, EnumHandSide.RIGHT);
					}
				}
		// Resets field_70143_R whenever field_70167_r exceeds field_70163_u by less than 0.075,
		// e.g. a drop of 0.05 this tick.
		if (player.field_70167_r - player.field_70163_u < 0.075F)
			player.field_70143_R = 0.0F;
	}

	private void spawnParticlesAndPlaySound(EntityPlayer player, Vec3d playerVec, Vec3d boostVec, float velFac, int particleNum) {
		// Emitter point 0.2 behind, rotated by field_70761_aq taken modulo 360.
		Vec3d offset = Utils.rotateVecY(new Vec3d(0, 0, -0.2F), (float) Math.toRadians(Utils.modulo(player.field_70761_aq, 360)));
		// Sound is requested only when the cooldown is at 0, then blocked for five ticks.
		if (ticksToPlay == 0) {
			PacketHandler.INSTANCE.sendToServer(new PacketPlaySoundReq(SoundInit.ICEBURST_STONE_STEAMING, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundCategory.PLAYERS, 0.25F, 1.25F, false));
			ticksToPlay = 5;
		}
		// Particle i sits i/particleNum of one tick's motion behind, moving opposite the boost
		// times velFac, with each component jittered in [-0.03, 0.03).
		for (int i = 0; i < particleNum; i++)
			PacketHandler.INSTANCE.sendToServer(new PacketSpawnParticleReq(EnumParticles.EnumAOMParticleTypes.BOOST, playerVec.field_72450_a + offset.field_72450_a - player.field_70159_w * i / particleNum, playerVec.field_72448_b + offset.field_72448_b - player.field_70181_x * i / particleNum, playerVec.field_72449_c + offset.field_72449_c - player.field_70179_y * i / particleNum,
					-boostVec.func_186678_a(velFac).field_72450_a + (-0.03F + 0.06F * Math.random()), -boostVec.func_186678_a(velFac).field_72448_b + (-0.03F + 0.06F * Math.random()), -boostVec.func_186678_a(velFac).field_72449_c + (-0.03F + 0.06F * Math.random()), 0));
	}

	/**
	 * Marks every attached hook's cable as unenforced with -1, whether or not the hook is in a
	 * block.
	 */
	private void resetCableLength(IODMGear odm_gear, Vec3d playerVec) {
		if (odm_gear.getHook(EnumHandSide.LEFT) != null)
			PacketHandler.INSTANCE.sendToServer(new PacketSetCableLengthReq(EnumHandSide.LEFT, -1));
		if (odm_gear.getHook(EnumHandSide.RIGHT) != null)
			PacketHandler.INSTANCE.sendToServer(new PacketSetCableLengthReq(EnumHandSide.RIGHT, -1));
	}

	/**
	 * Sets each attached hook's length to its distance from playerVec, measured to the hook's
	 * unlifted position.
	 */
	private void setCableLength(IODMGear odm_gear, Vec3d playerVec) {
		Vec3d leftHookPos = null;
		Vec3d rightHookPos = null;

		if (odm_gear.getHook(EnumHandSide.LEFT) != null) {
			leftHookPos = odm_gear.getHook(EnumHandSide.LEFT).func_174791_d();
			PacketHandler.INSTANCE.sendToServer(new PacketSetCableLengthReq(EnumHandSide.LEFT, (float) Utils.vecDist(playerVec, leftHookPos)));
		}
		if (odm_gear.getHook(EnumHandSide.RIGHT) != null) {
			rightHookPos = odm_gear.getHook(EnumHandSide.RIGHT).func_174791_d();
			PacketHandler.INSTANCE.sendToServer(new PacketSetCableLengthReq(EnumHandSide.RIGHT, (float) Utils.vecDist(playerVec, rightHookPos)));
		}
	}

	/**
	 * True if either anchored hook is at least 95% of its length away; example length 10 counts
	 * from 9.5. A length of -1 makes any distance count.
	 */
	private boolean areCablesStretched(IODMGear odm_gear, Vec3d playerVec) {
		Vec3d leftHookPos = null;
		Vec3d rightHookPos = null;

		if (odm_gear.getHook(EnumHandSide.LEFT) != null)
			if (odm_gear.getHook(EnumHandSide.LEFT).isHookInBlock())
				leftHookPos = odm_gear.getHook(EnumHandSide.LEFT).func_174791_d();
		if (odm_gear.getHook(EnumHandSide.RIGHT) != null)
			if (odm_gear.getHook(EnumHandSide.RIGHT).isHookInBlock())
				rightHookPos = odm_gear.getHook(EnumHandSide.RIGHT).func_174791_d();

		boolean isLeftCableStretched = leftHookPos != null && Utils.vecDist(leftHookPos, playerVec) >= (odm_gear.getCableLength(EnumHandSide.LEFT) * 0.95F);
		boolean isRightCableStretched = rightHookPos != null && Utils.vecDist(rightHookPos, playerVec) >= (odm_gear.getCableLength(EnumHandSide.RIGHT) * 0.95F);
		return isLeftCableStretched || isRightCableStretched;
	}

	/**
	 * Shortens only slack cables, never below the current distance. Example: length 12, distance
	 * 9, amount 5 gives max(9, 7) = 9; at distance 3 it gives 7.
	 */
	public void retractCables(IODMGear odm_gear, Vec3d playerVec, float amount) {
		Vec3d leftHookPos = null;
		Vec3d rightHookPos = null;

		if (odm_gear.getHook(EnumHandSide.LEFT) != null)
			if (odm_gear.getHook(EnumHandSide.LEFT).isHookInBlock())
				leftHookPos = odm_gear.getHook(EnumHandSide.LEFT).func_174791_d();
		if (odm_gear.getHook(EnumHandSide.RIGHT) != null)
			if (odm_gear.getHook(EnumHandSide.RIGHT).isHookInBlock())
				rightHookPos = odm_gear.getHook(EnumHandSide.RIGHT).func_174791_d();

		boolean isLeftCableStretched = leftHookPos != null && Utils.vecDist(leftHookPos, playerVec) >= odm_gear.getCableLength(EnumHandSide.LEFT);
		boolean isRightCableStretched = rightHookPos != null && Utils.vecDist(rightHookPos, playerVec) >= odm_gear.getCableLength(EnumHandSide.RIGHT);

		if (leftHookPos != null) {
			if (!isLeftCableStretched) {
				float length = (float) Math.max(Utils.vecDist(leftHookPos, playerVec), odm_gear.getCableLength(EnumHandSide.LEFT) - amount);
				PacketHandler.INSTANCE.sendToServer(new PacketSetCableLengthReq(EnumHandSide.LEFT, length));
			}
		}
		if (rightHookPos != null) {
			if (!isRightCableStretched) {
				float length = (float) Math.max(Utils.vecDist(rightHookPos, playerVec), odm_gear.getCableLength(EnumHandSide.RIGHT) - amount);
				PacketHandler.INSTANCE.sendToServer(new PacketSetCableLengthReq(EnumHandSide.RIGHT, length));
			}
		}
	}
}
