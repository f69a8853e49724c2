package lyon.mod.blocks.iceburst_stone;

import lyon.mod.init.SoundInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.play_sound_req.PacketPlaySoundReq;
import lyon.mod.packets.both.spawn_particle_req.PacketSpawnParticleReq;
import lyon.mod.utils.enums.EnumParticles;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;

/**
 * Makes the stone steam by the rules of the iceburst shard, measured at the block above it: in sky
 * light above 10 outside the night (13000 to 22900) or in any block light.
 */
public class TileEntityIceburstStone extends TileEntity implements ITickable
{
	@Override
	public void func_73660_a()
	{
		if(field_145850_b.field_72995_K)
		{
			return;
		}
		BlockPos above = field_174879_c.func_177984_a();
		boolean night = field_145850_b.func_72820_D() % 24000L > 13000L && field_145850_b.func_72820_D() % 24000L < 22900L;
		int skyLight = night ? 0 : field_145850_b.func_175642_b(EnumSkyBlock.SKY, above);
		int blockLight = field_145850_b.func_175642_b(EnumSkyBlock.BLOCK, above);
		if(skyLight > 10 || blockLight > 0)
		{
			double x = field_174879_c.func_177958_n() + 0.5D;
			double y = field_174879_c.func_177956_o() + 1.0D;
			double z = field_174879_c.func_177952_p() + 0.5D;
			if(Math.random() > 0.95F)
			{
				PacketHandler.INSTANCE.sendToAll(new PacketPlaySoundReq(SoundInit.ICEBURST_STONE_STEAMING, x, y, z, SoundCategory.BLOCKS, 0.1F, (float)(0.6D + Math.random() * 0.2D), false));
			}
			// The shard's count: 1 to 3 particles at light 15, none at 14 and below.
			int lightLevel = Math.max(skyLight, blockLight);
			int particleCount = (int) Math.round(Math.random() * lightLevel / 7.5D + (0.5F * lightLevel - 7.0F));
			for(int i = 0; i < particleCount; ++i)
			{
				PacketHandler.INSTANCE.sendToAll(new PacketSpawnParticleReq(EnumParticles.EnumAOMParticleTypes.GAS, x - 0.4D + Math.random() * 0.8D, y, z - 0.4D + Math.random() * 0.8D, (float)Math.random() * 0.0625F - 0.03125F, (float)Math.random() * 0.03F + 0.03F, (float)Math.random() * 0.0625F - 0.03125F, 0));
			}
		}
	}
}
