/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.common.network;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ByteBufUtils
{
	public static void writeVarInt(ByteBuf to, int toWrite, int maxSize)
	{
		// maxSize is ignored here, so any int is written in as many bytes as it needs, while Forge
		// rejects a value that needs more bytes than maxSize.
		while ((toWrite & -128) != 0)
		{
			to.writeByte(toWrite & 127 | 128);
			toWrite >>>= 7;
		}
		to.writeByte(toWrite);
	}

	public static int readVarInt(ByteBuf buf, int maxSize)
	{
		int result = 0;
		for (int i = 0; ; i++)
		{
			if (i >= maxSize)
			{
				throw new IllegalArgumentException("VarInt longer than " + maxSize + " bytes");
			}
			byte b = buf.readByte();
			result |= (b & 127) << (7 * i);
			if ((b & 128) == 0)
			{
				return result;
			}
		}
	}

	public static void writeUTF8String(ByteBuf to, String string)
	{
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		writeVarInt(to, bytes.length, 3);
		to.writeBytes(bytes);
	}

	public static String readUTF8String(ByteBuf from)
	{
		int length = readVarInt(from, 3);
		String string = from.toString(from.readerIndex(), length, StandardCharsets.UTF_8);
		from.skipBytes(length);
		return string;
	}

	/** A null tag is written as a single end byte and read back as null. */
	public static void writeTag(ByteBuf to, NBTTagCompound tag)
	{
		if (tag == null)
		{
			to.writeByte(0);
			return;
		}
		try
		{
			CompressedStreamTools.func_74800_a(tag, new ByteBufOutputStream(to));
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static NBTTagCompound readTag(ByteBuf from)
	{
		if (from.getByte(from.readerIndex()) == 0)
		{
			from.skipBytes(1);
			return null;
		}
		try
		{
			return CompressedStreamTools.func_74794_a(new ByteBufInputStream(from));
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** Item registry name, count, damage and the item's share tag, as the network copies a stack. */
	public static void writeItemStack(ByteBuf to, ItemStack stack)
	{
		// Unlike Forge, which writes a numeric item id, a byte count and a short damage, this stub
		// writes the registry name and var-int count and damage, so the bytes differ from Forge's.
		if (stack.func_190926_b())
		{
			writeUTF8String(to, "");
			return;
		}
		writeUTF8String(to, stack.func_77973_b().getRegistryName().toString());
		writeVarInt(to, stack.func_190916_E(), 5);
		writeVarInt(to, stack.func_77952_i(), 5);
		writeTag(to, stack.func_77973_b().getNBTShareTag(stack));
	}

	public static ItemStack readItemStack(ByteBuf from)
	{
		String name = readUTF8String(from);
		if (name.isEmpty())
		{
			return ItemStack.field_190927_a;
		}
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
		ItemStack stack = new ItemStack(item, readVarInt(from, 5), readVarInt(from, 5));
		item.readNBTShareTag(stack, readTag(from));
		return stack;
	}
}
