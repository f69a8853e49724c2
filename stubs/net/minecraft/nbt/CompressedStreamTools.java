/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** Writes and reads a compound as a named root tag (uncompressed). */
public class CompressedStreamTools
{
	public static void func_74800_a(NBTTagCompound compound, DataOutput out) throws IOException
	{
		out.writeByte(compound.func_74732_a());
		out.writeUTF("");
		compound.write(out);
	}

	public static NBTTagCompound func_74794_a(DataInput in) throws IOException
	{
		byte id = in.readByte();
		if (id != 10)
		{
			throw new IOException("Root tag must be a named compound tag");
		}
		in.readUTF();
		NBTTagCompound compound = new NBTTagCompound();
		compound.read(in);
		return compound;
	}
}
