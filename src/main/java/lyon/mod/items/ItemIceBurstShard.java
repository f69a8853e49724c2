/*
 * Makes a stack of this item give off gas particles and an occasional steaming sound when lit,
 * whether it sits in a player's inventory or lies in the world as an EntityItem. Under block light
 * of 10 or more it can also call func_72876_a at its position. Both update paths run only when
 * field_72995_K is false, and they send particle and sound requests to all clients through
 * PacketHandler.INSTANCE. The shared light test counts sky light above 10 only outside the night
 * window from 13000 to 22900, and it passes on any block light above 0. In an inventory,
 * getRealSlotIndex and findFirstSlotWithItem limit the sound to the first shard slot, and a
 * triggered stack loses 0 to 3 from its count; a dropped stack's entity is removed instead.
 */
package lyon.mod.items;

import java.util.List;

import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.items.base_items.ItemBase;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.play_sound_req.PacketPlaySoundReq;
import lyon.mod.packets.both.spawn_particle_req.PacketSpawnParticleReq;
import lyon.mod.utils.enums.EnumParticles;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;

public class ItemIceBurstShard extends ItemBase {
	
	/**
	 * Only the name is passed on and no func_77625_d call is made, so the stack limit that scales
	 * the chance in both update paths comes from ItemBase or the default.
	 */
	public ItemIceBurstShard(String name)
	{
		super(name);
	}
	
	//update
		@Override
		public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
		{
			// Work is done only when field_72995_K is false and the entity is an EntityPlayer
			// whose func_184812_l_() is false; the incoming itemSlot is not used and is recomputed
			// below.
			if (!worldIn.field_72995_K && entityIn instanceof EntityPlayer && !((EntityPlayer) entityIn).func_184812_l_())
			{
				// Particles are sent before any slot check, so each shard stack that reaches this
				// update emits its own burst, while the sound below is limited to one stack.
				spawnParticles(worldIn, (EntityPlayer) entityIn);
				// Finds the slot holding this exact ItemStack object, compared with ==, or -1 if
				// there is none.
				itemSlot = getRealSlotIndex(stack, (((EntityPlayer) entityIn).field_71071_by));
				// Scans from slot 0, so this is the lowest index holding any ICEBURST_SHARD stack.
				int firstShardSlot = findFirstSlotWithItem(ItemInit.ICEBURST_SHARD, (((EntityPlayer) entityIn).field_71071_by), false);
				// The sound branch also needs firstShardSlot to equal itemSlot, so with shards in
				// slots 3 and 7 only the stack in slot 3 can play it, and the rate does not grow
				// with the number of stacks.
				if (itemSlot >= 0 && firstShardSlot >= 0)
				{
					// Steams when sky light is above 10 outside the night window (time of day from
					// 13000 to 22900 exclusive), or at any block light above 0.
					if (firstShardSlot == itemSlot && ((worldIn.func_175642_b(EnumSkyBlock.SKY, entityIn.func_180425_c()) > 10 && (worldIn.func_72820_D() % 24000L <= 13000L || worldIn.func_72820_D() % 24000L >= 22900L)) || worldIn.func_175642_b(EnumSkyBlock.BLOCK, entityIn.func_180425_c()) > 0))
					{
						// Math.random() above 0.95 passes on about 5% of qualifying calls; the
						// sound plays 1.25 above the entity at volume 0.2 and pitch 0.6 to 0.8.
						if (Math.random() > 0.95f)
							PacketHandler.INSTANCE.sendToAll(new PacketPlaySoundReq(SoundInit.ICEBURST_STONE_STEAMING, entityIn.field_70165_t, entityIn.field_70163_u + 1.25d, entityIn.field_70161_v, SoundCategory.PLAYERS, 0.2f, (float)(0.6f + Math.random() * 0.2f), false));
					}
				}
				// This branch tests block light alone, ignoring sky light and time. The threshold
				// is 0.99 minus 0.02 times the filled fraction: with func_77976_d() at 64 and
				// func_190916_E() at 32 it is 0.99 - 0.02/64*32 = 0.98, about 2% per call, and a
				// full stack gives 3%.
				if (worldIn.func_175642_b(EnumSkyBlock.BLOCK, entityIn.func_180425_c()) >= 10)
					if (Math.random() > (0.99f - 0.020f / stack.func_77976_d() * stack.func_190916_E()))
					{
						// Uses the integer block coordinates from func_180425_c(), not the exact
						// field_70165_t, field_70163_u and field_70161_v that the sound uses.
						worldIn.func_72876_a(null, entityIn.func_180425_c().func_177958_n(), entityIn.func_180425_c().func_177956_o() + 1.25f, entityIn.func_180425_c().func_177952_p(), 1.0f, true);
						// Math.round(random * 3) yields 0 or 3 with 1/6 chance each and 1 or 2
						// with 1/3 each, so a triggered call can leave the count unchanged.
						stack.func_190920_e(stack.func_190916_E() - ((int)Math.round(Math.random() * 3d)));
					}
			}
		}
		
		//update
		@Override
		public boolean onEntityItemUpdate(EntityItem entityItem)
		{
			// Mirrors the inventory path for a dropped stack but has no slot check, so every
			// dropped stack can play the sound; here it uses SoundCategory.AMBIENT at volume 0.1,
			// half the held volume.
			World world = entityItem.field_70170_p;
			if (!world.field_72995_K)
			{
				spawnParticlesEntityItem(world, entityItem);
				if ((world.func_175642_b(EnumSkyBlock.SKY, entityItem.func_180425_c()) > 10 && (world.func_72820_D() % 24000L <= 13000L || world.func_72820_D() % 24000L >= 22900L)) || world.func_175642_b(EnumSkyBlock.BLOCK, entityItem.func_180425_c()) > 0)
				{
					if (Math.random() > 0.95f)
						PacketHandler.INSTANCE.sendToAll(new PacketPlaySoundReq(SoundInit.ICEBURST_STONE_STEAMING, entityItem.field_70165_t, entityItem.field_70163_u + 1.25d, entityItem.field_70161_v, SoundCategory.AMBIENT, 0.1f, (float)(0.6f + Math.random() * 0.2f), false));
				}
				// Same chance formula as the held case, scaled by the dropped stack's count, but a
				// hit ends with func_70106_y() on the entity rather than a reduced count.
				if (world.func_175642_b(EnumSkyBlock.BLOCK, entityItem.func_180425_c()) >= 10)
					if (Math.random() > (0.99f - 0.020f / entityItem.func_92059_d().func_77976_d() * entityItem.func_92059_d().func_190916_E()))
					{
						world.func_72876_a(null, entityItem.func_180425_c().func_177958_n(), entityItem.func_180425_c().func_177956_o() + 1.25f, entityItem.func_180425_c().func_177952_p(), 1.0f, true);
						entityItem.func_70106_y();
					}
			}
			// Returning false tells Forge to carry on with the normal EntityItem update after this
			// hook.
			return false;
		}
		
		//particle effects
		protected void spawnParticlesEntityItem(World worldIn, Entity entityIn)
		{
			// Same light gate as spawnParticles, but every particle starts at one point 0.5 above
			// the entity instead of being scattered.
			if ((worldIn.func_175642_b(EnumSkyBlock.SKY, entityIn.func_180425_c()) > 10 && (worldIn.func_72820_D() % 24000L <= 13000L || worldIn.func_72820_D() % 24000L >= 22900L)) || worldIn.func_175642_b(EnumSkyBlock.BLOCK, entityIn.func_180425_c()) > 0)
			{
				// Inside the night window sky light is replaced by 0, so the result is the larger
				// of block light and the window-adjusted sky light; for example at night with sky
				// 15 and block 13, lightLevel is 13.
				int lightLevel = (int)Math.max(worldIn.func_72820_D() % 24000L > 13000L && worldIn.func_72820_D() % 24000L < 22900L ? 0.0f : worldIn.func_175642_b(EnumSkyBlock.SKY, entityIn.func_180425_c()), worldIn.func_175642_b(EnumSkyBlock.BLOCK, entityIn.func_180425_c()));
				// Gives no particles at light level 11 and below; for example level 15
				// gives round(0..2 + 0.5) = 1 to 3 particles.
				int num = (int) Math.round(Math.random() * lightLevel / 7.5d + (0.5f * lightLevel - 7.0f));
				// A zero or negative num runs no iterations, so the count needs no clamp; at level
				// 12 the formula gives round(-1 + 0..1.6), that is -1, 0 or 1, so at most one
				// particle.
				for (int i = 0; i < num; ++i)
					PacketHandler.INSTANCE.sendToAll(new PacketSpawnParticleReq(EnumParticles.EnumAOMParticleTypes.GAS, entityIn.field_70165_t, entityIn.field_70163_u + 0.5d, entityIn.field_70161_v, (float)Math.random() * 0.0625f - 0.03125f, (float)Math.random() * 0.030f + 0.030f, (float)Math.random() * 0.0625f - 0.03125f, 0));
			}
		}
		
		protected void spawnParticles(World worldIn, Entity entityIn)
		{
			// Gate, lightLevel and num match spawnParticlesEntityItem; only the start point
			// differs, spread ±0.4 horizontally and 0.75 to 1.25 above the entity.
			if ((worldIn.func_175642_b(EnumSkyBlock.SKY, entityIn.func_180425_c()) > 10 && (worldIn.func_72820_D() % 24000L <= 13000L || worldIn.func_72820_D() % 24000L >= 22900L)) || worldIn.func_175642_b(EnumSkyBlock.BLOCK, entityIn.func_180425_c()) > 0)
			{
				int lightLevel = (int)Math.max(worldIn.func_72820_D() % 24000L > 13000L && worldIn.func_72820_D() % 24000L < 22900L ? 0.0f : worldIn.func_175642_b(EnumSkyBlock.SKY, entityIn.func_180425_c()), worldIn.func_175642_b(EnumSkyBlock.BLOCK, entityIn.func_180425_c()));
				int num = (int) Math.round(Math.random() * lightLevel / 7.5d + (0.5f * lightLevel - 7.0f));
				for (int i = 0; i < num; ++i)
					PacketHandler.INSTANCE.sendToAll(new PacketSpawnParticleReq(EnumParticles.EnumAOMParticleTypes.GAS, entityIn.field_70165_t - 0.4f + Math.random() * 0.8f, entityIn.field_70163_u + 0.75d + Math.random() * 0.5f, entityIn.field_70161_v - 0.4f + Math.random() * 0.8f, (float)Math.random() * 0.0625f - 0.03125f, (float)Math.random() * 0.030f + 0.030f, (float)Math.random() * 0.0625f - 0.03125f, 0));
			}
		}
		
		//methods
		protected int getRealSlotIndex(ItemStack stack, InventoryPlayer inventory)
		{
			// A null stack, or one for which func_190926_b() is true, returns -1 without scanning.
			if (stack != null && !stack.func_190926_b())
			{
				for (int i = 0; i < inventory.func_70302_i_(); ++i)
				{
					if (!inventory.func_70301_a(i).func_190926_b())
					{
						// Reference equality means a different stack with the same contents never
						// matches.
						if (inventory.func_70301_a(i) == stack)
							return i;
					}
				}
			}
			return -1;
		}
		
		/**
		 * Matches on the item alone, so count and any other stack data are ignored.
		 */
		protected int findFirstSlotWithItem(Item item, InventoryPlayer inventory, boolean reverse)
		{
			// With reverse set, the scan runs from the last slot down and returns the highest
			// matching index; the caller in this class passes false.
			if (!reverse)
			{
				for (int i = 0; i < inventory.func_70302_i_(); ++i)
				{
					if (!inventory.func_70301_a(i).func_190926_b())
					{
						if (inventory.func_70301_a(i).func_77973_b() == item)
							return i;
					}
				}
			} else
			{
				for (int i = inventory.func_70302_i_() - 1; i >= 0; --i)
				{
					if (!inventory.func_70301_a(i).func_190926_b())
					{
						if (inventory.func_70301_a(i).func_77973_b() == item)
							return i;
					}
				}
			}
			
			return -1;
		}
		
		@SuppressWarnings("all")
		public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
		{
			Style style = new Style().func_150238_a(TextFormatting.RED);
			// func_146271_m() chooses between the shard's own text and the generic extend-info
			// key, both in red; the 0 is passed as a format argument to the translation.
			if(GuiScreen.func_146271_m())
				tooltip.add(new TextComponentTranslation("tooltip.iceburst_shard_text_1.name", 0).func_150255_a(style).func_150254_d());
			else
				tooltip.add(new TextComponentTranslation("tooltip.extend_info.name", 0).func_150255_a(style).func_150254_d());
		}
}
