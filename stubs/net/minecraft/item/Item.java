/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.item;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Item extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Item>
{
	/** The vanilla view of the Forge item registry: numbers in registration order. */
	public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = (ForgeRegistry<Item>) ForgeRegistries.ITEMS;
	private static final Map<Block, Item> BLOCK_TO_ITEM = new IdentityHashMap<Block, Item>();
	protected static final UUID field_111210_e = UUID.nameUUIDFromBytes("Weapon attack damage".getBytes());
	protected static final UUID field_185050_h = UUID.nameUUIDFromBytes("Weapon attack speed".getBytes());
	private final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<ResourceLocation, IItemPropertyGetter>();
	private CreativeTabs field_77701_a;
	protected int field_77777_bU = 64;
	private int field_77699_b;
	protected boolean field_77787_bX;
	private String field_77774_bZ;
	private TileEntityItemStackRenderer teisr;

	public static Item func_150898_a(Block block)
	{
		Item item = BLOCK_TO_ITEM.get(block);
		return item == null ? Items.field_190931_a : item;
	}

	/** Stand-in: ItemBlock's constructor records its block here. */
	static void linkBlock(Block block, Item item)
	{
		BLOCK_TO_ITEM.put(block, item);
	}

	public Item func_77625_d(int maxStackSize)
	{
		this.field_77777_bU = maxStackSize;
		return this;
	}

	public int func_77639_j()
	{
		return field_77777_bU;
	}

	public int getItemStackLimit(ItemStack stack)
	{
		return func_77639_j();
	}

	public Item func_77656_e(int maxDamage)
	{
		this.field_77699_b = maxDamage;
		return this;
	}

	public int func_77612_l()
	{
		return field_77699_b;
	}

	public int getMaxDamage(ItemStack stack)
	{
		return func_77612_l();
	}

	public boolean func_77645_m()
	{
		return field_77699_b > 0 && (!field_77787_bX || field_77777_bU == 1);
	}

	public int getDamage(ItemStack stack)
	{
		return stack.itemDamage;
	}

	public void setDamage(ItemStack stack, int damage)
	{
		stack.itemDamage = Math.max(damage, 0);
	}

	public boolean isDamaged(ItemStack stack)
	{
		return getDamage(stack) > 0;
	}

	public boolean showDurabilityBar(ItemStack stack)
	{
		// Here any stack of this item with damage above zero shows a bar, even a subtype item that
		// is not damageable. Forge returns ItemStack.isItemDamaged, which also requires a
		// damageable item.
		return isDamaged(stack);
	}

	public boolean isRepairable()
	{
		return func_77645_m();
	}

	public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
	{
		return false;
	}

	public Item func_77627_a(boolean hasSubtypes)
	{
		this.field_77787_bX = hasSubtypes;
		return this;
	}

	public Item func_77655_b(String name)
	{
		this.field_77774_bZ = name;
		return this;
	}

	public String func_77658_a()
	{
		return "item." + field_77774_bZ;
	}

	public String func_77667_c(ItemStack stack)
	{
		return func_77658_a();
	}

	/** The stand-in ships no language files: the name is the translation key, as Minecraft shows it untranslated. */
	public String func_77653_i(ItemStack stack)
	{
		return func_77667_c(stack) + ".name";
	}

	public Item func_77637_a(CreativeTabs tab)
	{
		this.field_77701_a = tab;
		return this;
	}

	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		// Here only the item's own tab lists it. Minecraft's isInCreativeTab also lists an item
		// that has a tab under the search tab.
		if (tab == field_77701_a)
		{
			items.add(new ItemStack(this));
		}
	}

	public boolean func_77662_d()
	{
		return false;
	}

	public boolean func_77616_k(ItemStack stack)
	{
		return getItemStackLimit(stack) == 1 && func_77645_m();
	}

	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
	{
		// Here any enchantable item accepts every enchantment. Forge asks the enchantment's type
		// whether it can enchant the item.
		return func_77616_k(stack);
	}

	public void func_185043_a(ResourceLocation key, IItemPropertyGetter getter)
	{
		properties.put(key, getter);
	}

	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		return new ActionResult<ItemStack>(EnumActionResult.PASS, playerIn.func_184586_b(handIn));
	}

	public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		return EnumActionResult.PASS;
	}

	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
	{
	}

	/** getDestroySpeed: how fast the item breaks the block (tools speed up their own blocks). */
	public float func_150893_a(ItemStack stack, IBlockState state)
	{
		return 1.0F;
	}

	/** Forge: the item's harvest level for the tool class, -1 when it is no such tool. */
	public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState blockState)
	{
		return -1;
	}

	public boolean onEntityItemUpdate(EntityItem entityItem)
	{
		return false;
	}

	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
	{
		return false;
	}

	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
	}

	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot)
	{
		return HashMultimap.create();
	}

	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack)
	{
		return func_111205_h(slot);
	}

	public boolean isValidArmor(ItemStack stack, EntityEquipmentSlot armorType, Entity entity)
	{
		// Here a plain item fits only the main hand. Forge asks EntityLiving.getSlotForItemStack,
		// which also sends pumpkins, skulls and elytra to armor slots and shields to the offhand.
		return armorType == EntityEquipmentSlot.MAINHAND;
	}

	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel)
	{
		return null;
	}

	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
	{
		return !oldStack.equals(newStack);
	}

	public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt)
	{
		return null;
	}

	public NBTTagCompound getNBTShareTag(ItemStack stack)
	{
		return stack.func_77978_p();
	}

	public void readNBTShareTag(ItemStack stack, NBTTagCompound nbt)
	{
		stack.func_77982_d(nbt);
	}

	public void setTileEntityItemStackRenderer(TileEntityItemStackRenderer teisr)
	{
		this.teisr = teisr;
	}

	public TileEntityItemStackRenderer getTileEntityItemStackRenderer()
	{
		return teisr != null ? teisr : TileEntityItemStackRenderer.field_147719_a;
	}

	@Override
	public String toString()
	{
		// Minecraft's Item keeps Object's toString. This one gives the class name and the registry
		// name.
		return getClass().getSimpleName() + "[" + getRegistryName() + "]";
	}

	public static enum ToolMaterial
	{
		/**
		 * Only STONE exists here, with Minecraft's stone values. Minecraft also has the other tool
		 * materials.
		 */
		STONE(1, 131, 4.0F, 1.0F, 5);

		private final int harvestLevel;
		private final int maxUses;
		private final float efficiency;
		private final float attackDamage;
		private final int enchantability;

		private ToolMaterial(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability)
		{
			this.harvestLevel = harvestLevel;
			this.maxUses = maxUses;
			this.efficiency = efficiency;
			this.attackDamage = attackDamage;
			this.enchantability = enchantability;
		}

		public int func_77997_a()
		{
			return maxUses;
		}

		public float func_78000_c()
		{
			return attackDamage;
		}

		public int func_77996_d()
		{
			return harvestLevel;
		}

		public float func_77998_b()
		{
			return efficiency;
		}
	}
}
