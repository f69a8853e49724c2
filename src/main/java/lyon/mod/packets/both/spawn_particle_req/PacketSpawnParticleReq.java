/*
 * Describes one particle to spawn: a family tag, the particle's name, a position, a velocity and
 * extra integer parameters, all written into one NBT compound. Each of the two constructors takes
 * a particle type from a different enum and records which enum by setting the family tag. The
 * receiver uses that tag to resolve the name against the right enum.
 */
package lyon.mod.packets.both.spawn_particle_req;

import io.netty.buffer.ByteBuf;

import lyon.mod.utils.enums.EnumParticles;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketSpawnParticleReq implements IMessage {

    /**
     * Holds "default" for vanilla EnumParticleTypes and "aom" for EnumAOMParticleTypes; the
     * handler acts only on these two values.
     */
    private String enumName;
    private String particleName;
    private Vec3d pos;
    private Vec3d vel;
    /**
     * Extra integer arguments passed on to the particle spawn; the array is empty when the caller
     * gives none.
     */
    private int param[];

    /**
     * Needed so the network layer can create the message before fromBytes fills it.
     */
    public PacketSpawnParticleReq() {
    }

    /**
     * Stores the vanilla particle's name rather than the enum constant, so the type travels as a
     * string.
     */
    public PacketSpawnParticleReq(EnumParticleTypes type, double posX, double posY, double posZ, double velX, double velY, double velZ, int... param) {
        this.enumName = "default";
        this.particleName = type.func_179346_b();
        this.pos = new Vec3d(posX, posY, posZ);
        this.vel = new Vec3d(velX, velY, velZ);
        this.param = param;
    }

    /**
     * Same layout as the vanilla constructor, but tagged "aom" and named by getParticleName.
     */
    public PacketSpawnParticleReq(EnumParticles.EnumAOMParticleTypes type, double posX, double posY, double posZ, double velX, double velY, double velZ, int... param) {
        this.enumName = "aom";
        this.particleName = type.getParticleName();
        this.pos = new Vec3d(posX, posY, posZ);
        this.vel = new Vec3d(velX, velY, velZ);
        this.param = param;
    }

    public String getEnumName() {
        return enumName;
    }

    public String getParticleName() {
        return particleName;
    }

    public Vec3d getPos() {
        return pos;
    }

    public Vec3d getVel() {
        return vel;
    }

    public int[] getParam() {
        return param;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        NBTTagCompound nbt = ByteBufUtils.readTag(buf);

        this.enumName = nbt.func_74779_i("EnumName");
        this.particleName = nbt.func_74779_i("ParticleName");
        // Each axis is a separate double, read under the same keys that toBytes writes.
        this.pos = new Vec3d(nbt.func_74769_h("PosX"), nbt.func_74769_h("PosY"), nbt.func_74769_h("PosZ"));
        this.vel = new Vec3d(nbt.func_74769_h("VelX"), nbt.func_74769_h("VelY"), nbt.func_74769_h("VelZ"));
        this.param = nbt.func_74759_k("Param");
    }

    @Override
    public void toBytes(ByteBuf buf) {
        NBTTagCompound nbt = new NBTTagCompound();

        nbt.func_74778_a("EnumName", enumName);
        nbt.func_74778_a("ParticleName", particleName);
        nbt.func_74780_a("PosX", this.pos.field_72450_a);
        nbt.func_74780_a("PosY", this.pos.field_72448_b);
        nbt.func_74780_a("PosZ", this.pos.field_72449_c);
        nbt.func_74780_a("VelX", this.vel.field_72450_a);
        nbt.func_74780_a("VelY", this.vel.field_72448_b);
        nbt.func_74780_a("VelZ", this.vel.field_72449_c);
        // The parameters are written as an NBT int array and read back by the Param key in
        // fromBytes.
        nbt.func_74783_a("Param", this.param);

        ByteBufUtils.writeTag(buf, nbt);
    }
}
