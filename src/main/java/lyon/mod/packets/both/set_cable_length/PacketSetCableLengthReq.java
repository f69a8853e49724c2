/*
 * Carries a hand side and a cable length in one NBT compound. The hand is written by enum constant
 * name and the length as a float, so fromBytes reads back exactly what toBytes wrote.
 */
package lyon.mod.packets.both.set_cable_length;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketSetCableLengthReq implements IMessage {

    private EnumHandSide hand;
    private float length;

    /**
     * Needed so the network layer can create the message before fromBytes fills it.
     */
    public PacketSetCableLengthReq() {
    }

    public PacketSetCableLengthReq(EnumHandSide hand, float length) {
        this.hand = hand;
        this.length = length;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        NBTTagCompound nbt = ByteBufUtils.readTag(buf);

        // valueOf throws for a name that is not an EnumHandSide constant.
        this.hand = EnumHandSide.valueOf(nbt.func_74779_i("Hand"));
        this.length = nbt.func_74760_g("Length");
    }

    @Override
    public void toBytes(ByteBuf buf) {
        NBTTagCompound nbt = new NBTTagCompound();

        // hand must be set before sending, because a null hand throws here.
        nbt.func_74778_a("Hand", this.hand.name());
        nbt.func_74776_a("Length", this.length);

        ByteBufUtils.writeTag(buf, nbt);
    }

    public EnumHandSide getHand() {
        return hand;
    }

    public float getLength() {
        return length;
    }
}
