/*
 * Carries a single fall distance as a float, stored under the Dist key of an NBT compound that
 * both methods use.
 */
package lyon.mod.packets.both.set_fall_distance;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketSetFallDistanceReq implements IMessage {

    private float dist;

    /**
     * Needed so the network layer can create the message before fromBytes fills it.
     */
    public PacketSetFallDistanceReq() {}

    public PacketSetFallDistanceReq(float dist) {
        this.dist = dist;
    }

    public float getDist() {
        return dist;
    }

    @Override
    public void fromBytes(ByteBuf buf) {

        NBTTagCompound nbt = ByteBufUtils.readTag(buf);

        // Uses the same key that toBytes writes.
        this.dist = nbt.func_74760_g("Dist");

    }

    @Override
    public void toBytes(ByteBuf buf) {

        NBTTagCompound nbt = new NBTTagCompound();

        nbt.func_74776_a("Dist", this.dist);

        ByteBufUtils.writeTag(buf, nbt);

    }

}
