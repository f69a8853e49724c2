/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.network.datasync;

/** Key of one synced entity value: an id unique within the entity's class chain and its serializer. */
public class DataParameter<T>
{
	private final int id;
	private final DataSerializer<T> serializer;

	public DataParameter(int id, DataSerializer<T> serializer)
	{
		this.id = id;
		this.serializer = serializer;
	}

	public int func_187155_a()
	{
		return this.id;
	}

	public DataSerializer<T> func_187156_b()
	{
		return this.serializer;
	}
}
