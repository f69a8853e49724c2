package lyon.mod.utils;

import lyon.mod.capabilities.accessory.AccessoryProvider;
import lyon.mod.capabilities.accessory.IAccessory;
import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Math, capability and model helpers shared by the whole mod. Angles are in Minecraft's
 * convention: yaw 0 looks along +z and grows toward -x, a positive pitch looks down.
 */
public class Utils
{
	/**
	 * Remainder that is never negative for a positive divisor, e.g. modulo(-90, 360) = 270.
	 */
	public static double modulo(double a, double b)
	{
		return ((a % b) + b) % b;
	}
	
	public static boolean contains(Object[] array, Object o)
	{
		if(array != null)
		{
			for(Object e : array) { if(e == null ? o == null : e.equals(o)) { return true; } }
		}
		return false;
	}
	
	/**
	 * Linear step from prev (t = 0) to cur (t = 1).
	 */
	public static float interpolate(float cur, float prev, float t)
	{
		return prev + (cur - prev) * t;
	}
	
	/**
	 * Like interpolate for angles in degrees, always turning the short way: from 350 to 10 it passes
	 * 0, not 180.
	 */
	public static float interpolateAngle(float cur, float prev, float t)
	{
		float diff = (float) modulo(cur - prev + 180F, 360F) - 180F;
		return prev + diff * t;
	}
	
	public static Vec3d interpolateVec(Vec3d cur, Vec3d prev, float t)
	{
		return new Vec3d(prev.field_72450_a + (cur.field_72450_a - prev.field_72450_a) * t, prev.field_72448_b + (cur.field_72448_b - prev.field_72448_b) * t, prev.field_72449_c + (cur.field_72449_c - prev.field_72449_c) * t);
	}
	
	/**
	 * The angle in radians whose tangent is a / b, taking the signs of both into account (as
	 * Math.atan2(a, b)), shifted into [0, 2pi). getATanWithOffset(dx, dz) of a direction is
	 * minus its yaw, getATanWithOffset(dy, horizontal distance) its elevation.
	 */
	public static double getATanWithOffset(double a, double b)
	{
		return modulo(Math.atan2(a, b), 2D * Math.PI);
	}
	
	/**
	 * For a relative yaw in degrees: 1 when the shorter turn toward it is positive (0 to 180), -1
	 * when negative (180 to 360), a random side when straight behind or ahead.
	 */
	public static int getRotationSideWithRandom(float angle)
	{
		double a = modulo(angle, 360D);
		if(a > 0D && a < 180D)
		{
			return 1;
		}
		if(a > 180D)
		{
			return -1;
		}
		return Math.random() < 0.5D ? 1 : -1;
	}
	
	public static double vectorLength(double x, double y, double z)
	{
		return Math.sqrt(x * x + y * y + z * z);
	}
	
	public static double getEntityDist(Entity a, Entity b)
	{
		return vectorLength(a.field_70165_t - b.field_70165_t, a.field_70163_u - b.field_70163_u, a.field_70161_v - b.field_70161_v);
	}
	
	public static double vecDist(Vec3d a, Vec3d b)
	{
		return vectorLength(a.field_72450_a - b.field_72450_a, a.field_72448_b - b.field_72448_b, a.field_72449_c - b.field_72449_c);
	}
	
	/**
	 * The player with this name in the entity's world, or null.
	 */
	public static EntityPlayer getShooter(String name, Entity entity)
	{
		if(name == null || name.isEmpty() || entity == null || entity.field_70170_p == null)
		{
			return null;
		}
		return entity.field_70170_p.func_72924_a(name);
	}
	
	public static ISpecialEquipment getSpecialEquipment(EntityPlayer player)
	{
		if(player != null && player.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null))
		{
			return player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
		}
		return null;
	}
	
	public static IAccessory getAccessory(EntityPlayer player)
	{
		if(player != null && player.hasCapability(AccessoryProvider.ACCESSORY_CAP, null))
		{
			return player.getCapability(AccessoryProvider.ACCESSORY_CAP, null);
		}
		return null;
	}
	
	/**
	 * The gear of the stack in the player's ODM_GEAR equipment slot, or null when that slot holds
	 * no ODM gear.
	 */
	public static IODMGear getODMGear(EntityPlayer player)
	{
		ISpecialEquipment equipment = getSpecialEquipment(player);
		if(equipment != null)
		{
			ItemStack stack = equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR);
			if(stack != null && !stack.func_190926_b() && stack.hasCapability(ODMGearProvider.ODMGear_CAP, null))
			{
				return stack.getCapability(ODMGearProvider.ODMGear_CAP, null);
			}
		}
		return null;
	}
	
	/**
	 * Distance moved in the last tick, which is known for every player on every side.
	 */
	public static double getPlayerVelocity(EntityPlayer player)
	{
		return vectorLength(player.field_70165_t - player.field_70169_q, player.field_70163_u - player.field_70167_r, player.field_70161_v - player.field_70166_s);
	}
	
	public static RayTraceResult rayTraceBlocks(World world, Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock)
	{
		return world.func_147447_a(start, end, stopOnLiquid, ignoreBlockWithoutBoundingBox, returnLastUncollidableBlock);
	}
	
	/**
	 * Turns a vector given in an entity's own frame (x to its left, y up, z ahead) into world
	 * axes: roll about z first, then pitch, then yaw, all in radians. (0, 0, 1) becomes the look
	 * vector of that pitch and yaw.
	 */
	public static Vec3d rotateVector(Vec3d vec, float pitch, float yaw, float roll)
	{
		double x = vec.field_72450_a * Math.cos(roll) - vec.field_72448_b * Math.sin(roll);
		double y = vec.field_72450_a * Math.sin(roll) + vec.field_72448_b * Math.cos(roll);
		double z = vec.field_72449_c;
		
		double y2 = y * Math.cos(pitch) - z * Math.sin(pitch);
		double z2 = y * Math.sin(pitch) + z * Math.cos(pitch);
		
		return rotateVecY(new Vec3d(x, y2, z2), yaw);
	}
	
	/**
	 * Yaw turn in radians about the y axis, the same turn rotateVector does last.
	 */
	public static Vec3d rotateVecY(Vec3d vec, float yaw)
	{
		return new Vec3d(vec.field_72450_a * Math.cos(yaw) - vec.field_72449_c * Math.sin(yaw), vec.field_72448_b, vec.field_72450_a * Math.sin(yaw) + vec.field_72449_c * Math.cos(yaw));
	}
	
	/**
	 * Pitch in radians of the direction of vec: rotateVector(new Vec3d(0, 0, |vec|),
	 * pitchVecAbsolute(vec), yawVecAbsolute(vec), 0) gives vec back.
	 */
	public static float pitchVecAbsolute(Vec3d vec)
	{
		return (float) Math.atan2(-vec.field_72448_b, Math.sqrt(vec.field_72450_a * vec.field_72450_a + vec.field_72449_c * vec.field_72449_c));
	}
	
	/**
	 * Yaw in radians of the direction of vec, see pitchVecAbsolute.
	 */
	public static float yawVecAbsolute(Vec3d vec)
	{
		return (float) Math.atan2(-vec.field_72450_a, vec.field_72449_c);
	}
	
	@SideOnly(Side.CLIENT)
	public static void copyRotationAngles(ModelBiped from, ModelBiped to)
	{
		copyBipedParts(from, to, false);
	}
	
	@SideOnly(Side.CLIENT)
	public static void copyRotationAnglesAndPoints(ModelBiped from, ModelBiped to)
	{
		copyBipedParts(from, to, true);
	}
	
	/**
	 * Gives each outer layer part (headwear, jacket, sleeves, trousers) the pose of its base part.
	 */
	@SideOnly(Side.CLIENT)
	public static void copyRotationsToSecondLayer(ModelPlayer model)
	{
		copyPart(model.field_78116_c, model.field_178720_f, true);
		copyPart(model.field_78115_e, model.field_178730_v, true);
		copyPart(model.field_178724_i, model.field_178734_a, true);
		copyPart(model.field_178723_h, model.field_178732_b, true);
		copyPart(model.field_178722_k, model.field_178733_c, true);
		copyPart(model.field_178721_j, model.field_178731_d, true);
	}
	
	@SideOnly(Side.CLIENT)
	private static void copyBipedParts(ModelBiped from, ModelBiped to, boolean points)
	{
		copyPart(from.field_78116_c, to.field_78116_c, points);
		copyPart(from.field_178720_f, to.field_178720_f, points);
		copyPart(from.field_78115_e, to.field_78115_e, points);
		copyPart(from.field_178723_h, to.field_178723_h, points);
		copyPart(from.field_178724_i, to.field_178724_i, points);
		copyPart(from.field_178721_j, to.field_178721_j, points);
		copyPart(from.field_178722_k, to.field_178722_k, points);
	}
	
	@SideOnly(Side.CLIENT)
	private static void copyPart(ModelRenderer from, ModelRenderer to, boolean points)
	{
		to.field_78795_f = from.field_78795_f;
		to.field_78796_g = from.field_78796_g;
		to.field_78808_h = from.field_78808_h;
		if(points)
		{
			to.field_78800_c = from.field_78800_c;
			to.field_78797_d = from.field_78797_d;
			to.field_78798_e = from.field_78798_e;
		}
	}
}
