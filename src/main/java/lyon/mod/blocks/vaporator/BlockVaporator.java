/*
 * Builds a two-block-tall machine: this main block at the bottom and a fake block one position
 * above it, both tied together through the multi-block base class. A right-click on the server is
 * redirected to the main block's position, which opens the vaporator GUI. Harvesting or an
 * explosion makes the main tile entity drop its inventory. On the client, random display ticks
 * play a burning sound and emit gas particles while the tile entity reports a shard in progress.
 * Facing is kept in metadata, and the constructor registers the block, its fake block and its
 * item.
 */
package lyon.mod.blocks.vaporator;

import java.util.Random;

import lyon.mod.Main;
import lyon.mod.blocks.base_blocks.BlockFakeBlock;
import lyon.mod.blocks.base_blocks.BlockMultiBlockStructure;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.utils.Reference;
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
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockVaporator extends BlockMultiBlockStructure implements IHasModel {
	
	/**
	 * Spans two blocks in height, so the main block's box also covers the space taken by the fake
	 * block above it.
	 */
	private static final AxisAlignedBB boundingBox = new AxisAlignedBB(0D, 0D, 0D, 1D, 2D, 1D);
	/**
	 * Horizontal-only facing property, shared with the vanilla horizontal blocks.
	 */
	private static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
	
	public BlockVaporator(String name, Material material){
		super(name, material);
		
		// The upper half of the structure; its tile entity is a TileEntityFakeVaporator rather
		// than the main tile entity.
		addFakeBlockToBeRegistered(new BlockFakeVaporator(this, "block_fake_vaporator", material));
		
		func_149672_a(SoundType.field_185852_e);
		setHarvestLevel("pickaxe", 1);
		func_149711_c(3.5F);
		func_149752_b(17.5F);
		func_149715_a(1.0F);
		// North is only the default; placement and metadata decoding replace it.
		func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));

		// Offset (0, 1, 0) puts the fake block directly above the main block, matching the
		// two-high bounding box.
		addBlockToMultiBlockStructure(getFakeBlockFromClass(BlockFakeVaporator.class), new BlockPos(0, 1, 0));
		
		BlockInit.BLOCKS.add(this);
		ItemInit.ITEMS.add(new BlockItemVaporator(name, this));
	}
	
	/**
	 * Runs on the client only, and only while the tile entity has a shard in progress. The sound
	 * plays on about a quarter of calls (nextDouble above 0.75) and particles on about three
	 * quarters (above 0.25). The count is 1 + floor(r * 4), so it is 1 to 4. Particles start 1.1
	 * above the base with horizontal speeds in [-0.015, 0.015) and upward speed in [0.02, 0.025).
	 */
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand){
		if(worldIn.field_72995_K){
			TileEntity tileentity = worldIn.func_175625_s(pos);
			if(tileentity != null && tileentity instanceof TileEntityVaporator && ((TileEntityVaporator)tileentity).shouldSpawnParticles()){
				if(rand.nextDouble() > 0.75){
					worldIn.func_184134_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, SoundInit.VAPORATOR_BURNING, SoundCategory.BLOCKS, 0.5F, 1.3F, false);
				}
				if(rand.nextDouble() > 0.25){
					int particleNumber = (int)(1 + (rand.nextDouble() * 4));
					for(int i = 0; i < particleNumber; i++)
						Main.proxy.spawnParticle(EnumParticles.EnumAOMParticleTypes.GAS, worldIn, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1.1D, pos.func_177952_p() + 0.5D, (float)(-0.015F + (rand.nextDouble() * 0.03F)), (float)(0.02F + (rand.nextDouble() * 0.005D)), (float)(-0.015F + (rand.nextDouble() * 0.03F)), 0);
				}
			}
		}
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ){
		// On the server, the part's offset is subtracted to reach the main block. A click on the
		// fake block at (x, y+1, z) with offset (0, 1, 0) resolves to (x, y, z), so both halves
		// open the same GUI. Other cases still return true, so the click counts as handled.
		if(!worldIn.field_72995_K && belongsBlockToMultiBlockStructure(worldIn, state, pos)){
			BlockPos offset = getOffsetFromMultiStructureBlock(worldIn, state, pos);
			return onMultiBlockStructureActivated(worldIn, pos.func_177982_a(-offset.func_177958_n(), -offset.func_177956_o(), -offset.func_177952_p()), worldIn.func_180495_p(pos.func_177982_a(-offset.func_177958_n(), -offset.func_177956_o(), -offset.func_177952_p())), playerIn, hand, facing, hitX, hitY, hitZ);
		}
		return true;
	}
	
	@Override
	public boolean onMultiBlockStructureActivated(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ){		
		if(!worldIn.field_72995_K){
			// Opens the GUI at the main block's coordinates, where the TileEntityVaporator lives.
			playerIn.openGui(Main.instance, Reference.GUI_VAPORATOR, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
        return true;
	}
	
	@Override
	public void onMultiBlockStructureHarvested(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player){
		// The tile entity's stacks drop here, before the block is removed; no other code
		// drops its items.
		if(!worldIn.field_72995_K && worldIn.func_175625_s(pos) != null && worldIn.func_175625_s(pos) instanceof TileEntityVaporator){
			((TileEntityVaporator)worldIn.func_175625_s(pos)).dropAll();
		}
	}
	
	/**
	 * Mirrors the harvest path, so the inventory drops whether the structure is mined or blown up.
	 */
	@Override
	public void onMultiBlockStructureDestroyedByExplosion(World worldIn, BlockPos pos, Explosion explosionIn) {
		if(!worldIn.field_72995_K && worldIn.func_175625_s(pos) != null && worldIn.func_175625_s(pos) instanceof TileEntityVaporator){
			((TileEntityVaporator)worldIn.func_175625_s(pos)).dropAll();
		}
	}
	
	/**
	 * FACING is the only property, so each state maps to a single facing index in metadata.
	 */
	protected BlockStateContainer func_180661_e(){
		return new BlockStateContainer(this, FACING);
	}

	@Override
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT_MIPPED;
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		return boundingBox;
	}
	
	@Override
	public int func_176201_c(IBlockState state){
        // Metadata is the facing's index; func_176203_a below turns that index back into a facing.
        return state.func_177229_b(FACING).func_176745_a();
    }
	
	@Override
	public IBlockState func_176203_a(int meta){
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
    }
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand){
        // Uses the opposite of the placer's horizontal facing, so the front faces the player. A
        // player looking north gets a block facing south.
        return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }
	
	/**
	 * Not opaque, so neighbouring faces still render around the partial model.
	 */
	@Override
	public boolean func_149662_c(IBlockState state){
        return false;
    }
	
	@Override
	public boolean hasTileEntity(IBlockState state){
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, IBlockState state){
		return new TileEntityVaporator();
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face){
        // Every face reports a thick middle pole shape, whatever the side.
        return BlockFaceShape.MIDDLE_POLE_THICK;
    }
	
	@Override
	public void registerModels(){
		Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
	}
	
	/**
	 * Upper part of the structure; it only adds its own tile entity type on top of the fake block
	 * base.
	 */
	private class BlockFakeVaporator extends BlockFakeBlock{
		
		public BlockFakeVaporator(BlockMultiBlockStructure mainBlock, String name, Material materialIn) {
			super(mainBlock, name, materialIn);
		}
		
		@Override
		public boolean hasTileEntity(IBlockState state){
			return true;
		}

		@Override
		public TileEntity createTileEntity(World world, IBlockState state){
			return new TileEntityFakeVaporator();
		}
	}
	
	/**
	 * Item form of the vaporator, registered under the "aom" namespace with the block's name as
	 * both registry and translation name.
	 */
	private class BlockItemVaporator extends ItemBlock implements INotTranslucent{
		
		public BlockItemVaporator(String name, Block block) {
			super(block);
			func_77655_b(name);
			this.setRegistryName("aom", name);
		}
		
		@Override
		public boolean func_77662_d() {
	        return false;
	    }
	}
}
