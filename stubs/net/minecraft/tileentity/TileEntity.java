/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 * A block's data object, its registry (id <-> class), NBT with id/x/y/z and ForgeCaps, and capabilities.
 */
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class TileEntity implements ICapabilitySerializable<NBTTagCompound>
{
	private static final Map<ResourceLocation, Class<? extends TileEntity>> REGISTRY = new HashMap<ResourceLocation, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, ResourceLocation> KEYS = new HashMap<Class<? extends TileEntity>, ResourceLocation>();
	protected World field_145850_b;
	protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
	protected boolean field_145846_f;
	private final CapabilityDispatcher capabilities;

	public TileEntity()
	{
		AttachCapabilitiesEvent<TileEntity> event = new AttachCapabilitiesEvent<TileEntity>(TileEntity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = event.getCapabilities().isEmpty() ? null : new CapabilityDispatcher(event.getCapabilities(), null);
	}

	/** register */
	public static void func_190560_a(String id, Class<? extends TileEntity> clazz)
	{
		REGISTRY.put(new ResourceLocation(id), clazz);
		KEYS.put(clazz, new ResourceLocation(id));
	}

	/** getKey */
	@Nullable
	public static ResourceLocation func_190559_a(Class<? extends TileEntity> clazz)
	{
		return KEYS.get(clazz);
	}

	public World func_145831_w()
	{
		return this.field_145850_b;
	}

	public void func_145834_a(World worldIn)
	{
		this.field_145850_b = worldIn;
	}

	public BlockPos func_174877_v()
	{
		return this.field_174879_c;
	}

	public void func_174878_a(BlockPos pos)
	{
		// Stores the position as given, where Minecraft stores an immutable copy, so a mutable
		// position changed later moves this tile.
		this.field_174879_c = pos;
	}

	/** readFromNBT */
	public void func_145839_a(NBTTagCompound compound)
	{
		// A ForgeData compound is neither read here nor written back, unlike Forge, which keeps it
		// as the tile's custom data.
		this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
		if (this.capabilities != null && compound.func_74764_b("ForgeCaps"))
		{
			this.capabilities.deserializeNBT(compound.func_74775_l("ForgeCaps"));
		}
	}

	/** writeToNBT */
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		ResourceLocation id = func_190559_a(this.getClass());
		if (id == null)
		{
			// Throws IllegalStateException, where Minecraft throws a plain RuntimeException; both
			// are unchecked.
			throw new IllegalStateException(this.getClass() + " is missing a mapping");
		}
		compound.func_74778_a("id", id.toString());
		compound.func_74768_a("x", this.field_174879_c.func_177958_n());
		compound.func_74768_a("y", this.field_174879_c.func_177956_o());
		compound.func_74768_a("z", this.field_174879_c.func_177952_p());
		if (this.capabilities != null)
		{
			compound.func_74782_a("ForgeCaps", this.capabilities.serializeNBT());
		}
		return compound;
	}

	/** markDirty: nothing is saved in the stand-in, so there is nothing to schedule */
	public void func_70296_d()
	{
	}

	public boolean func_145837_r()
	{
		return this.field_145846_f;
	}

	public void func_145843_s()
	{
		this.field_145846_f = true;
	}

	public void func_145829_t()
	{
		this.field_145846_f = false;
	}

	@Nullable
	public ITextComponent func_145748_c_()
	{
		return null;
	}

	/** Whether a change of the block state at this position replaces the tile entity. */
	public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newSate)
	{
		return oldState.func_177230_c() != newSate.func_177230_c();
	}

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		return this.capabilities != null && this.capabilities.hasCapability(capability, facing);
	}

	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		return this.capabilities == null ? null : this.capabilities.getCapability(capability, facing);
	}

	@Override
	public NBTTagCompound serializeNBT()
	{
		return this.func_189515_b(new NBTTagCompound());
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		this.func_145839_a(nbt);
	}
}
