/*
 * Defines a two-block-tall gas tank whose main block holds a TileEntityGasTank and whose upper
 * half is a fake block with its own tile entity. On the server, a right-click with a damaged gas
 * cartridge moves fluid from the tank into the cartridge by lowering the cartridge's damage, then
 * broadcasts gas particles and sometimes a sound to every client. When the tank is broken or
 * exploded, a hook stores its tile entity in a field, and getDrops then writes that tank's
 * contents under "BlockEntityTag" on the dropped item. Placing that item reads the tag back into
 * the new tile entity, and the item tooltip shows the same tag's fluid, amount and capacity.
 */
package lyon.mod.blocks.gas_tank;

import java.util.List;

import lyon.mod.Main;
import lyon.mod.blocks.base_blocks.BlockFakeBlock;
import lyon.mod.blocks.base_blocks.BlockMultiBlockStructure;
import lyon.mod.capabilities.fluid_tank.FluidTank;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.play_sound_req.PacketPlaySoundReq;
import lyon.mod.packets.both.spawn_particle_req.PacketSpawnParticleReq;
import lyon.mod.utils.enums.EnumParticles;
import lyon.mod.utils.interfaces.IHasModel;
import lyon.mod.utils.interfaces.INotTranslucent;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockGasTank extends BlockMultiBlockStructure implements IHasModel {
    /**
     * Two blocks high, so the box covers both the main block and the fake block stacked on it.
     */
    private static final AxisAlignedBB boundingBox = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 2.0D, 1.0D);
    private static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
    /**
     * One field on the block instance, shared by every gas tank in the world; it carries the tank
     * being removed from a harvest or explosion hook to getDrops, and stays null otherwise.
     */
    private TileEntityGasTank tileEntity = null;

    public BlockGasTank(String name, Material material) {
        super(name, material);
        this.addFakeBlockToBeRegistered(new BlockFakeGasTank(this, "block_fake_gas_tank", material));
        this.func_149672_a(SoundType.field_185852_e);
        this.setHarvestLevel("pickaxe", 1);
        this.func_149711_c(3.5F);
        this.func_149752_b(17.5F);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
        // Puts the fake block one position above the main block, giving the structure its
        // two-block height.
        this.addBlockToMultiBlockStructure(this.getFakeBlockFromClass(BlockFakeGasTank.class), new BlockPos(0, 1, 0));

        // Adds the block and its item block to the lists in BlockInit and ItemInit at
        // construction, so each new instance is added once more.
        BlockInit.BLOCKS.add(this);
        ItemInit.ITEMS.add(new ItemBlockGasTank(name, this));
    }

    @Override
    public boolean onMultiBlockStructureActivated(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // All fluid transfer and packet sending runs only on the server; clients learn of it
        // through the broadcast packets.
        if (!worldIn.field_72995_K) {
            if (hand == EnumHand.MAIN_HAND) {
                ItemStack stackMainHand = playerIn.func_184586_b(hand);
                FluidTank fluidTank = null;
                // The tile entity is looked up three times, and only a handler that is a FluidTank
                // is used, since the later drains rely on FluidTank's methods.
                if (worldIn.func_175625_s(pos) != null && worldIn.func_175625_s(pos).hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP)) {
                    IFluidHandler fluidHandler = worldIn.func_175625_s(pos).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP);
                    if (fluidHandler instanceof FluidTank) fluidTank = (FluidTank) fluidHandler;

                    // Transfers only when the cartridge is partly used up (damage above 0 and at
                    // most its maximum) and the tank holds some fluid.
                    if (stackMainHand.func_77973_b() == ItemInit.GAS_CARTRIDGE && stackMainHand.func_77952_i() > 0 && stackMainHand.func_77952_i() <= stackMainHand.func_77958_k() && fluidTank != null && fluidTank.getFluidAmount() > 0) {
                        int maxDrain = 6;
                        // Drain is only simulated here and committed below, so the tank loses
                        // just what the stack was credited with. At most 6 per click.
                        FluidStack drainedStack = fluidTank.drain(maxDrain, false);
                        int drain = drainedStack == null ? 0 : drainedStack.amount;
                        // Damage stands for the room left in the cartridge, so it is lowered by
                        // what the tank can give and clamped at 0. With damage 3 and a full tank,
                        // the simulated drain is 6, damage becomes max(3-6,0)=0 and drain is
                        // recalculated to 3. With damage 10 and 4 left in the tank, damage becomes
                        // 6 and drain stays 4.
                        int damage = Math.max(stackMainHand.func_77952_i() - drain, 0);
                        drain = stackMainHand.func_77952_i() - damage;
                        stackMainHand.func_77964_b(damage);
                        fluidTank.drain(drain, true);

                        // Effects are sent only when fluid actually moved, so a click that gives
                        // nothing stays silent.
                        if (drain > 0) {
                            // Starts at the player's position raised by 1.8, moves 0.2 opposite
                            // the cosine and sine of a rotation field, adds a normalized vector
                            // from the player scaled to 0.4, then drops 0.1.
                            Vec3d spawnPos = new Vec3d(playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v).func_72441_c(Math.cos(Math.toRadians(playerIn.field_70759_as)) * -0.2F, 1.8F, Math.sin(Math.toRadians(playerIn.field_70759_as)) * -0.2F).func_178787_e(playerIn.func_70040_Z().func_72432_b().func_186678_a(0.4F)).func_178786_a(0.0D, 0.1F, 0.0D);
                            for (int i = 0; i < 2; i++) {
                                // Each of the two particles is placed up to 0.1 from the spawn
                                // point on x and z, with sideways speeds in [-0.03125, 0.03125)
                                // and upward speed in [0.03, 0.06).
                                PacketHandler.INSTANCE.sendToAll(new PacketSpawnParticleReq(EnumParticles.EnumAOMParticleTypes.GAS, spawnPos.field_72450_a - 0.1F + Math.random() * 0.2F, spawnPos.field_72448_b, spawnPos.field_72449_c - 0.1F + Math.random() * 0.2F, (float) Math.random() * 0.0625F - 0.03125F, (float) Math.random() * 0.03F + 0.03F, (float) Math.random() * 0.0625F - 0.03125F, 0));
                            }
                            // About half of the transfers also play a quiet sound at volume 0.1,
                            // with pitch in [0.6, 0.8).
                            if (Math.random() > 0.5) {
                                PacketHandler.INSTANCE.sendToAll(new PacketPlaySoundReq(SoundInit.ICEBURST_STONE_STEAMING, playerIn.field_70165_t, playerIn.field_70163_u + 1.8F, playerIn.field_70161_v, SoundCategory.AMBIENT, 0.1F, (float) (0.6F + Math.random() * 0.2F), false));
                            }
                        }
                    }
                }
            }
        }
        // Returns true on both sides and whatever the held item, so every main-hand or off-hand
        // click counts as handled.
        return true;
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // The stored direction is derived from the placer's facing, so a null placer is not
        // handled.
        return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Without a captured tile entity the drop is a plain stack with no tag, which places an
        // empty tank and shows no tooltip contents.
        ItemStack stack = new ItemStack(this);

        if (tileEntity != null) {
            NBTTagCompound tag = new NBTTagCompound();
            // The "BlockEntityTag" key is read back on placement and by the tooltip.
            tag.func_74782_a("BlockEntityTag", tileEntity.writeToStackNBT());
            stack.func_77982_d(tag);
        }
        drops.add(stack);
    }

    @Override
    public void onMultiBlockStructureHarvested(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player) {
        if (!worldIn.field_72995_K) {
            // Cleared first so that a tank captured by an earlier break cannot end up on this drop
            // if the current position holds no TileEntityGasTank.
            tileEntity = null;
            TileEntity tile = worldIn.func_175625_s(pos);
            if (tile != null && tile instanceof TileEntityGasTank)
                tileEntity = (TileEntityGasTank) tile;
        }
    }

    @Override
    public void onMultiBlockStructureDestroyedByExplosion(World worldIn, BlockPos pos, Explosion explosionIn) {
        if (!worldIn.field_72995_K) {
            // Does the same capture as the harvest hook, so tanks destroyed by explosions also
            // drop with their contents.
            tileEntity = null;
            TileEntity tile = worldIn.func_175625_s(pos);
            if (tile != null && tile instanceof TileEntityGasTank)
                tileEntity = (TileEntityGasTank) tile;
        }
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // The super call comes first; the tile entity at pos is then looked up, and the stored
        // contents are restored only when the stack carries a "BlockEntityTag" compound.
        super.func_180633_a(worldIn, pos, state, placer, stack);
        TileEntity tile = worldIn.func_175625_s(pos);
        if (tile != null && tile instanceof TileEntityGasTank && stack.func_77942_o() && stack.func_77978_p().func_74764_b("BlockEntityTag"))
            ((TileEntityGasTank) tile).readFromStackNBT(stack.func_77978_p().func_74775_l("BlockEntityTag"));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, FACING);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Meta is the facing index; func_176203_a maps it back.
        return state.func_177229_b(FACING).func_176745_a();
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Inverse of the meta written above: the meta is used as an EnumFacing index and becomes
        // the FACING value.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        // Every gas tank block position gets a TileEntityGasTank, which holds the fluid and serves
        // the fluid capability.
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityGasTank();
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT_MIPPED;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return boundingBox;
    }

    /**
     * Falls back to NORTH for any state that is not the registered gas tank, so callers can pass
     * any block state.
     */
    public static EnumFacing getFacing(IBlockState state) {
        if (state.func_177230_c() == BlockInit.GAS_TANK)
            return state.func_177229_b(FACING);
        return EnumFacing.NORTH;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.MIDDLE_POLE_THICK;
    }

    @Override
    public String getHarvestTool(IBlockState state) {
        return "pickaxe";
    }

    @Override
    public int getHarvestLevel(IBlockState state) {
        return 1;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {
        // The tag must exist and be a compound before it is cast; a stack without it adds no
        // lines.
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("BlockEntityTag") && stack.func_77978_p().func_74781_a("BlockEntityTag") instanceof NBTTagCompound) {
            NBTTagCompound nbt = (NBTTagCompound) stack.func_77978_p().func_74781_a("BlockEntityTag");
            Style style = new Style().func_150238_a(TextFormatting.RED);

            // Fluid name and amount/capacity in mB are shown only when all three keys exist; if
            // any is missing the tank is reported as empty.
            if (nbt.func_74764_b("Fluid") && nbt.func_74764_b("Amount") && nbt.func_74764_b("Capacity")) {
                // The fluid's translation key is built as "fluid." plus the name of the fluid
                // looked up in FluidRegistry by the stored string.
                tooltip.add(new TextComponentTranslation("tooltip.fluid.name", 0).func_150255_a(style).func_150254_d() + new TextComponentString(": ").func_150255_a(style).func_150254_d() + new TextComponentTranslation("fluid." + FluidRegistry.getFluid(nbt.func_74779_i("Fluid")).getName(), 0).func_150255_a(style).func_150254_d());
                tooltip.add(new TextComponentTranslation("tooltip.amount.name", 0).func_150255_a(style).func_150254_d() + new TextComponentString(": ").func_150255_a(style).func_150254_d() + new TextComponentString(Integer.toString(nbt.func_74762_e("Amount")) + "/" + Integer.toString(nbt.func_74762_e("Capacity")) + " mB").func_150255_a(style).func_150254_d());
            } else
                tooltip.add(new TextComponentTranslation("tooltip.tank_empty.name", 0).func_150255_a(style).func_150254_d());
        }
    }

    // ===================================================== CLIENT RELATED =====================================================

    @Override
    public boolean addDestroyEffects(World world, BlockPos pos, ParticleManager manager) {
        // Destroy particles use another vanilla block's default state instead of this block's;
        // returning true tells Forge to skip its default destroy particles.
        manager.func_180533_a(pos, Blocks.field_150339_S.func_176223_P());
        return true;
    }

    @Override
    public boolean addHitEffects(IBlockState state, World worldObj, RayTraceResult target, ParticleManager manager) {
        // Returning true with no work adds no hit particles, since Forge then skips its default
        // ones.
        return true;
    }

    @Override
    public void registerModels() {
        Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }

    /**
     * Upper half of the structure; its tile entity is a TileEntityFakeGasTank, not the
     * fluid-holding TileEntityGasTank.
     */
    private class BlockFakeGasTank extends BlockFakeBlock {
        public BlockFakeGasTank(BlockMultiBlockStructure mainBlock, String name, Material material) {
            super(mainBlock, name, material);
        }

        @Override
        public boolean hasTileEntity(IBlockState state) {
            return true;
        }

        @Override
        public TileEntity createTileEntity(World world, IBlockState state) {
            return new TileEntityFakeGasTank();
        }
    }

    /**
     * Item form of the tank, registered under the "aom" namespace with a stack size of 1, so each
     * stack carries one tank's contents in its tag.
     */
    private class ItemBlockGasTank extends ItemBlock implements INotTranslucent {
        public ItemBlockGasTank(String name, Block block) {
            super(block);
            this.func_77655_b(name);
            this.setRegistryName("aom", name);
            this.func_77625_d(1);
        }

        @Override
        public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flagIn) {
            if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("BlockEntityTag") && stack.func_77978_p().func_74781_a("BlockEntityTag") instanceof NBTTagCompound) {
                Style style = new Style().func_150238_a(TextFormatting.RED);
                // Full contents are shown only while Ctrl is held; otherwise a hint line is added.
                if (GuiScreen.func_146271_m()) {
                    // Delegates to the block's own tooltip method, which reads the same
                    // "BlockEntityTag" compound.
                    field_150939_a.func_190948_a(stack, world, tooltip, flagIn);
                } else
                    tooltip.add(new TextComponentTranslation("tooltip.extend_info.name", 0).func_150255_a(style).func_150254_d());
            }
        }

        @Override
        public boolean func_77662_d() {
            return false;
        }
    }
}
