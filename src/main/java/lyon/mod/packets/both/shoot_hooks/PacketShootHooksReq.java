/*
 * Carries which hand or hands should shoot a hook. The value travels as the integer ID of an
 * EnumMain.EnumHands constant inside an NBT compound and is turned back into the enum by
 * getHandByID on receipt.
 */
package lyon.mod.packets.both.shoot_hooks;

import io.netty.buffer.ByteBuf;

import lyon.mod.utils.enums.EnumMain;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketShootHooksReq implements IMessage {

    private EnumMain.EnumHands side;

    /**
     * Needed so the network layer can create the message before fromBytes fills it.
     */
    public PacketShootHooksReq() {
    }

    public PacketShootHooksReq(EnumMain.EnumHands side) {
        this.side = side;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        NBTTagCompound nbt = ByteBufUtils.readTag(buf);
        this.side = EnumMain.EnumHands.getHandByID(nbt.func_74762_e("Hands"));
    }

    @Override
    public void toBytes(ByteBuf buf) {
        NBTTagCompound nbt = new NBTTagCompound();

        // side must be set before sending, because a null side throws here.
        nbt.func_74768_a("Hands", this.side.getID());

        ByteBufUtils.writeTag(buf, nbt);
    }

    public EnumMain.EnumHands getSide() {
        return side;
    }
}
