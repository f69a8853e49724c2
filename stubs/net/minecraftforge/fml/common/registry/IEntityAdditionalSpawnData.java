/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraftforge.fml.common.registry;

import io.netty.buffer.ByteBuf;

/** Extra data written by the server entity and read by its client copy when the client copy is spawned. */
public interface IEntityAdditionalSpawnData
{
	void writeSpawnData(ByteBuf buffer);

	void readSpawnData(ByteBuf additionalData);
}
