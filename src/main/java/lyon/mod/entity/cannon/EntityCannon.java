/*
 * A two-block cannon entity that players ride to aim, and that they load and fire while sneaking,
 * using grapeshot or high-explosive shell items. Its loaded round and ready flag live in synced
 * data parameters: the server changes them, and the client reads them to choose sounds and smoke.
 * Loading on the server starts a Timer, which the living update advances; when it finishes it
 * broadcasts a sound and sets the cannon ready, and firing clears both values. Each update the
 * rider's yaw and pitch become the cannon's, and the rider is kept on the side opposite the
 * muzzle. Rotation, loaded round, readiness and the remaining countdown are written to and read
 * from NBT.
 */
package lyon.mod.entity.cannon;

import java.util.List;

import lyon.mod.entity.grapeshot.EntityGrapeshot;
import lyon.mod.entity.high_explosive_shell.EntityHighExplosiveShell;
import lyon.mod.init.ItemInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.play_sound_req.PacketPlaySoundReq;
import lyon.mod.utils.Timer;
import lyon.mod.utils.Utils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityCannon extends EntityLiving {
	/**
	 * Box two wide, 1.25 tall and two deep; only its extents are used, to size the entity in the
	 * constructor.
	 */
	private static final AxisAlignedBB CANNON_AXIS_ALIGNED_BB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 2.0D, 1.25D, 2.0D);
	/**
	 * Whether a loaded cannon may fire; it is kept in the data manager so that the client branch
	 * of the interaction can read it.
	 */
	private static DataParameter<Boolean> READY = EntityDataManager.func_187226_a(EntityCannon.class, DataSerializers.field_187198_h);
	/**
	 * The single round in the barrel, or the empty stack when the cannon is unloaded.
	 */
	private static DataParameter<ItemStack> LOADED_STACK = EntityDataManager.func_187226_a(EntityCannon.class, DataSerializers.field_187196_f);
	
	/**
	 * Loading countdown; it is created only on the server, either when a round is loaded or when a
	 * saved countdown is restored, and it is advanced in the living update.
	 */
	private Timer timer;
	
	/**
	 * Smoothed turning speed from 0 up to 1 for the model parts; prevVelFactor holds the value
	 * from before the last update.
	 */
	public float velFactor = 0.0F;
	public float prevVelFactor = 0.0F;
	
	public EntityCannon(World worldIn) {
		super(worldIn);
		this.func_70105_a((float) (CANNON_AXIS_ALIGNED_BB.field_72336_d - CANNON_AXIS_ALIGNED_BB.field_72340_a), (float) (CANNON_AXIS_ALIGNED_BB.field_72337_e - CANNON_AXIS_ALIGNED_BB.field_72338_b));
		// Ten health points, and a new cannon starts with all ten.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
		this.func_70606_j(this.func_110138_aP());
		this.func_184174_b(true);
	}

	public EntityCannon(World worldIn, double x, double y, double z) {
		this(worldIn);
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
		this.func_70107_b(x, y, z);
	}
	
	public EntityCannon(World worldIn, double x, double y, double z, float rotationYaw, float rotationPitch) {
		this(worldIn, x, y, z);
		// Angles pass through Utils.modulo with 360, the same wrapping used wherever this class
		// stores yaw or pitch.
		this.field_70126_B = (float) Utils.modulo(rotationYaw, 360.0D);
		this.field_70127_C = (float) Utils.modulo(rotationPitch, 360.0D);
		this.field_70177_z = (float) Utils.modulo(rotationYaw, 360.0D);
		this.field_70125_A = (float) Utils.modulo(rotationPitch, 360.0D);
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// Both synced values start empty and not ready, so a new cannon must be loaded and wait
		// out its countdown before it can fire.
		this.field_70180_af.func_187214_a(LOADED_STACK, ItemStack.field_190927_a);
		this.field_70180_af.func_187214_a(READY, false);
	}
	
	@Override
	/*	Ride the cannon, or load and fire it while sneaking	*/
	public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
		// Server side: mount, fire or load, tried in that order; all three need the cannon to have
		// no passenger.
		if(!this.field_70170_p.field_72995_K) {
			// With no rider and the player not sneaking, the player mounts.
			if(this.func_184188_bt().size() == 0 && !player.func_70093_af()) {
				player.func_184220_m(this);
			}
			else if(this.func_184188_bt().size() == 0 && player.func_70093_af() && this.getLoadedStack() != null && this.isReady()) {
				// The shell starts at the muzzle, 1.19 blocks out along yaw and pitch from a point
				// 0.85 above the base. At yaw 0 and pitch 0 that is 1.19 toward +z and 0.85 up; at
				// yaw 90 it is 1.19 toward -x. It takes the cannon's own angles, the argument 1.3
				// and the player.
				if(this.getLoadedStack().func_77973_b().equals(ItemInit.HIGH_EXPLOSIVE_SHELL)) {
					this.field_70170_p.func_72838_d(new EntityHighExplosiveShell(this.field_70170_p, this.field_70165_t - Math.sin(Math.toRadians(this.field_70177_z)) * 1.19F * Math.cos(Math.toRadians(this.field_70125_A)), this.field_70163_u + 0.85F - Math.sin(Math.toRadians(this.field_70125_A)) * 1.19F, this.field_70161_v + Math.cos(Math.toRadians(this.field_70177_z)) * 1.19F * Math.cos(Math.toRadians(this.field_70125_A)), 1.3F, this.field_70177_z, this.field_70125_A, player));
				}
				else if(this.getLoadedStack().func_77973_b().equals(ItemInit.GRAPESHOT)) {
					// Grapeshot sends 12 pellets from the same muzzle point, each with yaw and
					// pitch shifted by a random amount from -5 up to +5 degrees; yaw 90 gives
					// pellets between 85 and 95.
					for(int i = 0; i < 12; i++) {
						this.field_70170_p.func_72838_d(new EntityGrapeshot(this.field_70170_p, this.field_70165_t - Math.sin(Math.toRadians(this.field_70177_z)) * 1.19F * Math.cos(Math.toRadians(this.field_70125_A)), this.field_70163_u + 0.85F - Math.sin(Math.toRadians(this.field_70125_A)) * 1.19F, this.field_70161_v + Math.cos(Math.toRadians(this.field_70177_z)) * 1.19F * Math.cos(Math.toRadians(this.field_70125_A)), 1.3F, (this.field_70177_z - 5.0F + (float) Math.random() * 10.0F) % 360.0F, (this.field_70125_A - 5.0F + (float) Math.random() * 10.0F) % 360.0F, player));
					}
				}
				// Emptying the barrel and clearing the flag returns the cannon to the state in
				// which the next sneaking use loads it.
				this.setLoadedStack(ItemStack.field_190927_a);
				this.setReady(false);
			}
			else if(this.func_184188_bt().size() == 0 && player.func_70093_af() && this.getLoadedStack().equals(ItemStack.field_190927_a) && !this.isReady()) {
				// Loading needs an empty barrel and a cleared flag; while a countdown runs the
				// barrel is already filled, so this branch cannot restart it.
				ItemStack stack = player.func_184586_b(hand);
				if(stack.func_77973_b().equals(ItemInit.GRAPESHOT) ||
				   stack.func_77973_b().equals(ItemInit.HIGH_EXPLOSIVE_SHELL)) {
					
					// The hand's stack is replaced by a copy one smaller that keeps its damage
					// value and tag; holding 5 shells leaves 4 and loads 1.
					ItemStack remaining = new ItemStack(stack.func_77973_b(), stack.func_190916_E() - 1, stack.func_77952_i());
					remaining.func_77982_d(stack.func_77978_p());
					player.func_184611_a(hand, remaining);
					setLoadedStack(new ItemStack(stack.func_77973_b(), 1));
					
					// A countdown of 100, advanced by timer.update in the living update. When it
					// finishes it sends the sound to players within 40 blocks in this dimension
					// and marks the cannon ready.
					timer = new Timer(Timer.UpdateTypes.CUSTOM, 100, false, new Runnable() {

						@Override
						public void run() {
							
							PacketHandler.INSTANCE.sendToAllAround(new PacketPlaySoundReq(SoundEvents.field_187909_gi, EntityCannon.this.field_70165_t, EntityCannon.this.field_70163_u, EntityCannon.this.field_70161_v, SoundCategory.MASTER, 2.5F, (float) (0.3F + Math.random() * 0.1F), false), new NetworkRegistry.TargetPoint(EntityCannon.this.field_71093_bK, EntityCannon.this.field_70165_t, EntityCannon.this.field_70163_u, EntityCannon.this.field_70161_v, 40.0D));

							EntityCannon.this.setReady(true);
						}
						
					});
					timer.startTimer();
				}
			}
		}
		/*	Canon particles for CLIENT_SIDE	*/
		else if(this.field_70170_p.field_72995_K) {
			// The client tests the synced flag with the same rider and sneaking conditions, then
			// plays a firing sound and ten smoke puffs at the muzzle point the server uses.
			if(this.func_184188_bt().size() == 0 && player.func_70093_af() && this.isReady()) {
				this.field_70170_p.func_184134_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187539_bB, SoundCategory.MASTER, 0.8F, (float) (0.6F + Math.random() * 0.2F), false);
				
				for(int i = 0; i < 10; i++) {
					this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.field_70165_t - Math.sin(Math.toRadians(this.field_70177_z)) * 1.19F * Math.cos(Math.toRadians(this.field_70125_A)), this.field_70163_u + 0.85F - Math.sin(Math.toRadians(this.field_70125_A)) * 1.19F, this.field_70161_v + Math.cos(Math.toRadians(this.field_70177_z)) * 1.19F * Math.cos(Math.toRadians(this.field_70125_A)), 0.0D, 0.1, 0.0D, new int[] {0});
				}
			}
			else if(this.func_184188_bt().size() == 0 && player.func_70093_af() && !this.isReady()) {
				// This client branch checks only the flag, not the barrel, before it plays the
				// loading sound for a held round.
				ItemStack stack = player.func_184586_b(hand);
				if(stack.func_77973_b().equals(ItemInit.GRAPESHOT) ||
				   stack.func_77973_b().equals(ItemInit.HIGH_EXPLOSIVE_SHELL)) {
					this.field_70170_p.func_184134_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187608_cH, SoundCategory.MASTER, 2.5F, (float) (0.3F + Math.random() * 0.1F), false);
				}
			}
		}
		
		// Returns true in every branch on both sides.
		return true;
	}
	
	@Override
	/*	Update rotation	*/
	public void func_70636_d() {
		List<Entity> passengers = this.func_184188_bt();
		
		// The countdown advances only on the server, once per living update.
		if(!this.field_70170_p.field_72995_K && timer != null) {
			timer.update();
		}
		// A cannon with no support drops its round and its item and is removed at once.
		if(this.isInAir()) {
			this.func_184610_a(false, 0, DamageSource.field_76377_j);
			this.func_70106_y();
		}
		
		/*	Update cannon and its rider rotation	*/
		if(!passengers.isEmpty()) {
			// Only the first passenger steers.
			this.updateEntityRotation(passengers.get(0));
		}
		
		/*	Eject the passenger if is too far	*/
		if(!this.field_70170_p.field_72995_K && !passengers.isEmpty()) {
			// Any rider more than 4 blocks from the cannon is dismounted.
			for(Entity e : passengers) {
				if(this.func_70032_d(e) > 4.0F) {
					e.func_184210_p();
				}
			}
		}
	}
	
	/*	Update entity rotation based on passenger's rotation	*/
	public void updateEntityRotation(Entity passenger) {
		if(passenger instanceof EntityLivingBase) {
			// The current angles become the previous ones before the rider's angles are copied in,
			// so the difference below is this update's turn.
			this.field_70126_B = (float) Utils.modulo(this.field_70177_z, 360.0D);
			this.field_70127_C = (float) Utils.modulo(this.field_70125_A, 360.0D);
			
			this.field_70177_z = (float) Utils.modulo(passenger.field_70177_z, 360.0D);
			this.field_70125_A = (float) Utils.modulo(passenger.field_70125_A, 360.0D);
			
			/* Calc for model parts rotation speed */
			this.prevVelFactor = this.velFactor;
			// Turn speed is four times the yaw change, capped at 1, then eased 30% toward that
			// target and kept non-negative. A change from 10.0 to 10.1 degrees gives 0.4, so a
			// velFactor of 0 becomes 0.12. Wrapping from 359 to 1 gives a difference of 358, which
			// the cap turns into 1.
			float vel = Math.min(Math.abs(this.field_70177_z - this.field_70126_B) * 4, 1.0F);
			this.velFactor += (vel - this.velFactor) * 0.3F;
			this.velFactor = Math.max(this.velFactor, 0.0F);
		}
	}
	
	/*	Return true if no block or entity supports the cannon within 0.5 blocks below it	*/
	public boolean isInAir() {
		// Collision boxes and entities are gathered from a region reaching 0.5 below the cannon's
		// box, and the boxes of the entities found are added to the list.
		List<AxisAlignedBB> list = this.field_70170_p.func_184144_a(this, this.func_70046_E().func_72321_a(0.0D, -0.5D, 0.0D).func_191195_a(0.0D, 0.5D, 0.0D));
		List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_70046_E().func_72321_a(0.0D, -0.5D, 0.0D).func_191195_a(0.0D, 0.5D, 0.0D));
		
		if(!entities.isEmpty()) {
			for(Entity e : entities) {
				if(e.func_70046_E() != null) {
					list.add(e.func_70046_E());
				}
			}
		}
		
		if(!list.isEmpty()) {
			for(AxisAlignedBB box : list) {
				// Support means a box whose top lies within 0.0001 of the cannon's bottom; a box
				// that only overlaps the region does not count.
				if(Math.abs(this.func_174813_aQ().field_72338_b - box.field_72337_e) <= 0.0001F) {
					return false;
				}
			}
		}
				
		// With no touching box, including an empty list, the cannon counts as in the air.
		return true;
	}
	
	/*	Update entity passenger's position	*/
	@Override
	public void func_184232_k(Entity passenger) {
		if(passenger != null && this.func_184196_w(passenger)) {
			// The rider moves by the gap to a point 2 blocks from the cannon on the side opposite
			// the muzzle, at the cannon's height plus 0.4 and the rider's own offset; at yaw 0
			// that point lies 2 blocks toward -z.
			passenger.func_70091_d(MoverType.SELF, Math.sin(Math.toRadians(this.field_70177_z)) * 2.0D + this.field_70165_t - passenger.field_70165_t, this.field_70163_u + this.func_70042_X() + passenger.func_70033_W() - passenger.field_70163_u, -Math.cos(Math.toRadians(this.field_70177_z)) * 2.0D + this.field_70161_v - passenger.field_70161_v);
		}
	}
	
	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
	{
		return SoundEvents.field_187770_dm;
	}
	
	@Override
	protected SoundEvent func_184615_bR()
	{
		return SoundEvents.field_187766_dk;
	}
	
    protected void func_70609_aI() {
    	// Removes the cannon right away, without calling the overridden method.
    	if(!this.field_70128_L) {
    		this.func_70106_y();
    	}
    }
	
	@Override
	/*	Drop item if killed	*/
	protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
        // Drops happen only on the server and are skipped once the cannon is removed; the loaded
        // round is dropped along with one cannon item.
        if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
        	if(this.getLoadedStack() != null) {
        		this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, this.getLoadedStack()));
        	}
        	this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, new ItemStack(ItemInit.ITEM_CANNON, 1)));
        }
	}

	@Override
	protected float func_70599_aP() {
		return 2.0F;
	}
	
	public boolean func_70112_a(double distance) {
		// True for any distance up to and including 100.
		if(distance <= 100.0D) {
			return true;
		}
		
		return false;
	}

    public boolean func_145770_h(double x, double y, double z) {
        double dx = this.field_70165_t - x;
        double dy = this.field_70163_u - y;
        double dz = this.field_70161_v - z;
        // The straight-line distance from the given point goes to the 100-block check; a point 60,
        // 80, 0 away gives 100 and passes.
        return this.func_70112_a(Math.sqrt(dx * dx + dy * dy + dz * dz));
    }
    
    @Override
    public boolean func_70104_M() {
    	return false;
    }
    
    @Override
    protected boolean func_70692_ba() {
        return false;
    }
    
    @Override
    public boolean func_184603_cC() {
        return false;
    }
    
    @Override
    protected boolean func_184228_n(Entity entityIn) {
        return true;
    }
    
    @Override
    public boolean func_70648_aU() {
        return true;
    }
    
    @Override
    public boolean shouldRiderSit() {
        return false;
    }
    
    public float getWidth() {
    	return this.field_70130_N;
    }
    
    /**
     * 0.4 is the height above the cannon's base at which func_184232_k places the rider.
     */
    @Override
    public double func_70042_X() {
    	return 0.4D;
    }
    
    @Override
    public AxisAlignedBB func_70114_g(Entity entityIn) {
        return this.func_174813_aQ();
    }
    
    /**
     * Gives isInAir the cannon's own bounding box.
     */
    @Override
    public AxisAlignedBB func_70046_E() {
        return this.func_174813_aQ();
    }
	
	@Override
	/*	EntityCanon can spawn only if no collision boxes or other entities overlap it and it is not in air */
    public boolean func_70601_bi() {
        List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ());
        List<AxisAlignedBB> boxes = this.field_70170_p.func_184144_a(this, this.func_174813_aQ());
        
        // Spawning is allowed only when the box overlaps no entity and no collision box, and
        // isInAir is false.
        return !(!entities.isEmpty() || !boxes.isEmpty() || this.isInAir());
    }
	
	public void setReady(boolean ready) {
		this.field_70180_af.func_187227_b(READY, ready);
	}
	
	public boolean isReady() {
		return this.field_70180_af.func_187225_a(READY);
	}
	
	public void setLoadedStack(ItemStack stack) {
		// A null stack is ignored and the synced value keeps its previous stack; unloading passes
		// the empty stack instead.
		if(stack != null) {
			this.field_70180_af.func_187227_b(LOADED_STACK, stack);
		}
	}
	
	public ItemStack getLoadedStack() {
		return this.field_70180_af.func_187225_a(LOADED_STACK);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		// Saved angles are wrapped again on load.
		this.field_70177_z = (float) Utils.modulo(compound.func_74760_g("rotationYaw"), 360.0D);
		this.field_70125_A = (float) Utils.modulo(compound.func_74760_g("rotationPitch"), 360.0D);
		
		if(compound.func_74764_b("loadedStack")) {
			// The round is saved as an item id. Only a shell or grapeshot id restores a one-item
			// round; any other id leaves the barrel as it was.
			Item item = Item.field_150901_e.func_148754_a(compound.func_74762_e("loadedStack"));
			if(item.equals(ItemInit.HIGH_EXPLOSIVE_SHELL) ||
			   item.equals(ItemInit.GRAPESHOT)) {
				
				this.setLoadedStack(new ItemStack(item, 1));
			}
		}
		// Readiness is restored before the timer check below, which depends on it.
		if(compound.func_74764_b("isReady")) {
			this.setReady(compound.func_74767_n("isReady"));
		}
		// A loaded cannon that is not ready and has a saved remainder gets a Timer with that
		// remainder as its delay and the same finishing action as loading; a saved 60 starts a
		// countdown of 60.
		if(!this.isReady() && !this.getLoadedStack().equals(ItemStack.field_190927_a) && compound.func_74764_b("timer")) {
			this.timer = new Timer(Timer.UpdateTypes.CUSTOM, compound.func_74762_e("timer"), false, new Runnable() {

				@Override
				public void run() {
					
					PacketHandler.INSTANCE.sendToAllAround(new PacketPlaySoundReq(SoundEvents.field_187909_gi, EntityCannon.this.field_70165_t, EntityCannon.this.field_70163_u, EntityCannon.this.field_70161_v, SoundCategory.MASTER, 2.5F, (float) (0.3F + Math.random() * 0.1F), false), new NetworkRegistry.TargetPoint(EntityCannon.this.field_71093_bK, EntityCannon.this.field_70165_t, EntityCannon.this.field_70163_u, EntityCannon.this.field_70161_v, 40.0D));

					EntityCannon.this.setReady(true);
				}
				
			});
			this.timer.startTimer();
		}
	}
	
	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74776_a("rotationYaw", (float) Utils.modulo(this.field_70177_z, 360.0D));
		compound.func_74776_a("rotationPitch", (float) Utils.modulo(this.field_70125_A, 360.0D));
		// The id is stored even when the cannon is unloaded, as the id of the empty stack's item.
		compound.func_74768_a("loadedStack", Item.field_150901_e.func_148757_b(this.getLoadedStack().func_77973_b()));
		compound.func_74757_a("isReady", this.isReady());
		if(!this.isReady() && !this.getLoadedStack().equals(ItemStack.field_190927_a) && this.timer != null) {
			// Stores getDelay minus getTime: a delay of 100 with a time of 40 stores 60, which the
			// read step uses as the new delay.
			compound.func_74768_a("timer", this.timer.getDelay() - this.timer.getTime());
		}
	}
}
