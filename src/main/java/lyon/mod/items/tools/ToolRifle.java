/*
 * Runs a single-shot rifle as a state machine kept in the stack's NBT "State" integer. A
 * right-click while EMPTY takes one bullet and moves to LOADINGSTART, func_77663_a then advances
 * the state by one each update until LOADED, and a right-click while LOADED fires and drops back
 * to EMPTY. All state changes happen on the server, which sends sound, smoke and projectile
 * requests to clients as packets. The state also picks the stack's translation key, and damage
 * from firing decides re-equip animation and breakage.
 */
package lyon.mod.items.tools;

import java.util.Arrays;
import java.util.List;

import lyon.mod.Main;
import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.items.base_items.ItemBase;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.play_sound_req.PacketPlaySoundReq;
import lyon.mod.packets.both.spawn_particle_req.PacketSpawnParticleReq;
import lyon.mod.packets.client.spawn_projectile_req.PacketSpawnProjectileReq;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.enums.EnumMeta;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class ToolRifle extends ItemBase {

	/**
	 * Holds every RifleStates value; its length sets how many metadata model variants
	 * registerModels registers.
	 */
	private EnumMeta.RifleStates[] subTypes;
	private String name;

	public ToolRifle(String name) {
		super(name);
		subTypes = EnumMeta.RifleStates.values();
		func_77625_d(1);
		// This is the limit the shot path compares damage against: each non-creative shot adds
		// one, so the stack is emptied after 50 shots.
		func_77656_e(50);
		this.name = name;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		ItemStack stack = playerIn.func_184586_b(handIn);

		// Runs only on the logical server; clients see the results through NBT sync and the
		// packets sent below.
		if (!worldIn.field_72995_K) {
			if (!stack.func_77942_o())
				stack.func_77982_d(new NBTTagCompound());

			// Creates the tag and State before any later read or write through func_77978_p, which
			// has no compound on a fresh stack.
			if (!stack.func_77978_p().func_74764_b("State"))
				stack.func_77978_p().func_74768_a("State", 0);

			if (getState(stack) == EnumMeta.RifleStates.EMPTY.getID()) {
				int slot = findBullets(playerIn);
				if (slot >= 0) {

					ItemStack bullets = playerIn.field_71069_bz.func_75139_a(slot).func_75211_c();
					// Takes one bullet by replacing the slot with a copy one smaller that keeps
					// metadata and NBT; a stack of 1 becomes count 0.
					ItemStack remainingBullets = new ItemStack(bullets.func_77973_b(), bullets.func_190916_E() - 1, bullets.func_77952_i());
					remainingBullets.func_77982_d(bullets.func_77978_p());
					playerIn.field_71069_bz.func_75141_a(slot, remainingBullets);

					// Only starts loading; func_77663_a finishes it over later updates, so a
					// second click before LOADED does nothing.
					stack.func_77978_p().func_74768_a("State", EnumMeta.RifleStates.LOADINGSTART.getID());
				}
			} else if (getState(stack) == EnumMeta.RifleStates.LOADED.getID()) {

				// True when the rifle sits in the hand on the player's right side, whichever hand
				// that is.
				boolean isRightHand = (handIn == EnumHand.MAIN_HAND && playerIn.func_184591_cq() == EnumHandSide.RIGHT)
						|| (handIn == EnumHand.OFF_HAND && playerIn.func_184591_cq() == EnumHandSide.LEFT);

				// Muzzle offset: 1.5 blocks along the look direction, shifted 0.3125 sideways
				// toward the holding hand, at 1.28125 above the feet (1.03125 sneaking). At yaw 0,
				// pitch 0, right hand: x = -0.3125, y = 1.28125, z = 1.5.
				double xOff = 1.5 * -(Math.sin(Math.toRadians(playerIn.field_70177_z)))
						* Math.cos(Math.toRadians(playerIn.field_70125_A))
						+ (isRightHand ? -1 : 1) * Math.cos(Math.toRadians(Utils.modulo(playerIn.field_70177_z, 360))) * 0.3125;
				double yOff = 1.5 * -(Math.sin(Math.toRadians(playerIn.field_70125_A)))
						+ (playerIn.func_70093_af() ? 1.03125 : 1.28125);
				double zOff = 1.5 * (Math.cos(Math.toRadians(playerIn.field_70177_z)))
						* Math.cos(Math.toRadians(playerIn.field_70125_A))
						+ (isRightHand ? -1 : 1) * Math.sin(Math.toRadians(Utils.modulo(playerIn.field_70177_z, 360))) * 0.3125;

				// Sound and the ten smoke puffs go to every player within 40 blocks in the
				// shooter's dimension.
				PacketHandler.INSTANCE.sendToAllAround(
						new PacketPlaySoundReq(SoundInit.RIFLE_SHOT, playerIn.field_70165_t + xOff, playerIn.field_70163_u + yOff,
								playerIn.field_70161_v + zOff, SoundCategory.PLAYERS, 2f, 0.8f, false),
						new NetworkRegistry.TargetPoint(playerIn.field_71093_bK, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, 40));

				for (int i = 0; i < 10; i++) {
					PacketHandler.INSTANCE.sendToAllAround(new PacketSpawnParticleReq(EnumParticleTypes.SMOKE_NORMAL,
							playerIn.field_70165_t + xOff, playerIn.field_70163_u + yOff, playerIn.field_70161_v + zOff,
							-0.01f + Math.random() * 0.005f, 0.01f, -0.01f + Math.random() * 0.005f, 0), new NetworkRegistry.TargetPoint(playerIn.field_71093_bK,
									playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, 40));
				}

				// The projectile request goes only to the shooter's client; the cast holds because
				// this branch runs server-side.
				PacketHandler.INSTANCE.sendTo(
						new PacketSpawnProjectileReq(EnumEntitys.Projectiles.BULLET, playerIn.func_110124_au(),
								new Vec3d(playerIn.field_70165_t + xOff, playerIn.field_70163_u + yOff,
										playerIn.field_70161_v + zOff),
								5, Arrays.asList(600)),
						(EntityPlayerMP) playerIn);

				// Firing empties the rifle first, so damage and breakage apply only to a completed
				// shot.
				stack.func_77978_p().func_74768_a("State", EnumMeta.RifleStates.EMPTY.getID());
				if (!playerIn.func_184812_l_()) {
					stack.func_77964_b(stack.func_77952_i() + 1);
				}
				// Reaching max damage sets the count to 0, which removes the rifle.
				if (stack.func_77952_i() >= stack.func_77958_k()) {
					stack.func_190920_e(0);
				}
			}
		}
		return super.func_77659_a(worldIn, playerIn, handIn);
	}

	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);

		if (!worldIn.field_72995_K) {
			// Advances one step per update from LOADINGSTART up to LOADED, so loading takes
			// LOADED.getID() - LOADINGSTART.getID() updates and needs those IDs ascending; the
			// reload sound plays once, on the update that reaches LOADED.
			if (getState(stack) >= EnumMeta.RifleStates.LOADINGSTART.getID()) {

				if (getState(stack) < EnumMeta.RifleStates.LOADED.getID()) {

					stack.func_77978_p().func_74768_a("State", getState(stack) + 1);

					if (getState(stack) == EnumMeta.RifleStates.LOADED.getID()) {

						// Same muzzle offsets as the shot, but always with the right-hand sign,
						// since no hand is known here.
						double xOff = 1.5 * -(Math.sin(Math.toRadians(entityIn.field_70177_z))) * Math.cos(Math.toRadians(entityIn.field_70125_A))
								- Math.cos(Math.toRadians(Utils.modulo(entityIn.field_70177_z, 360))) * 0.3125;
						double yOff = 1.5 * -(Math.sin(Math.toRadians(entityIn.field_70125_A)))
								+ (entityIn.func_70093_af() ? 1.03125 : 1.28125);
						double zOff = 1.5 * (Math.cos(Math.toRadians(entityIn.field_70177_z))) * Math.cos(Math.toRadians(entityIn.field_70125_A))
								- Math.sin(Math.toRadians(Utils.modulo(entityIn.field_70177_z, 360))) * 0.3125;

						PacketHandler.INSTANCE.sendToAllAround(new PacketPlaySoundReq(SoundInit.RIFLE_RELOAD,
								entityIn.field_70165_t + xOff, entityIn.field_70163_u + yOff, entityIn.field_70161_v + zOff,
								SoundCategory.PLAYERS, 1.35f, 1.0f, false),
								new NetworkRegistry.TargetPoint(entityIn.field_71093_bK, entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v, 40));
					}
				}
			}
		}
	}

	/**
	 * Gives 0 when the stack has no tag or no State key.
	 */
	private int getState(ItemStack stack) {
		if (stack.func_77942_o())
			if (stack.func_77978_p().func_74764_b("State"))
				return stack.func_77978_p().func_74762_e("State");
		return 0;
	}

	/**
	 * Scans container slots from last to first and returns the first bullet slot index, or -1; the
	 * index is valid for getSlot and putStackInSlot on the same container.
	 */
	private int findBullets(EntityPlayer playerIn) {
		List<Slot> inventory = playerIn.field_71069_bz.field_75151_b;
		for (int i = inventory.size() - 1; i >= 0; i--) {
			if (inventory.get(i).func_75211_c().func_77973_b() == ItemInit.BULLET)
				return i;
		}
		return -1;
	}

	/**
	 * Only a damage change replays the re-equip animation, so State updates while loading don't,
	 * but a shot's damage does.
	 */
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {

		if (oldStack.func_77952_i() != newStack.func_77952_i())
			return true;
		else
			return false;
	}

	public String func_77667_c(ItemStack stack) {
		// Every state other than LOADED, the loading steps included, uses the EMPTY name.
		return "item." + name + "." + (getState(stack) == EnumMeta.RifleStates.LOADED.getID() ? EnumMeta.RifleStates.LOADED : EnumMeta.RifleStates.EMPTY).getName();
	}

	public String getName() {
		return name;
	}

	@Override
	public void registerModels() {
		for (int i = 0; i < subTypes.length; i++) {
			// Every metadata variant points at the same model location.
			Main.proxy.registerItemMetaRenderer(this, i, "aom:" + this.getName(), "inventory");
		}
	}

	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {

		Style style = new Style().func_150238_a(TextFormatting.YELLOW);
		// With shift held, shows a key binding's display name joined to the rifle text; otherwise
		// only a hint line.
		if (GuiScreen.func_146272_n())
			tooltip.add(new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74313_G.getDisplayName()).func_150255_a(style).func_150254_d()
					+ new TextComponentTranslation("tooltip.rifle_text_1.name").func_150255_a(style).func_150254_d());
		else
			tooltip.add(new TextComponentTranslation("tooltip.extend_controls.name", 0).func_150255_a(style).func_150254_d());

	}
}
