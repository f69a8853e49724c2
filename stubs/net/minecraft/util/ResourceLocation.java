/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.util;

/** A "domain:path" name; the domain defaults to minecraft. */
public class ResourceLocation implements Comparable<ResourceLocation>
{
	protected final String field_110626_a;
	protected final String field_110625_b;

	public ResourceLocation(String location)
	{
		int colon = location.indexOf(':');
		// A one-letter domain is kept here; Minecraft treats it as minecraft, keeping only domains
		// of two letters or more.
		this.field_110626_a = colon > 0 ? location.substring(0, colon).toLowerCase() : "minecraft";
		this.field_110625_b = (colon >= 0 ? location.substring(colon + 1) : location).toLowerCase();
	}

	public ResourceLocation(String domain, String path)
	{
		this.field_110626_a = domain == null || domain.isEmpty() ? "minecraft" : domain.toLowerCase();
		this.field_110625_b = path.toLowerCase();
	}

	@Override
	public String toString()
	{
		return field_110626_a + ":" + field_110625_b;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof ResourceLocation && toString().equals(other.toString());
	}

	@Override
	public int hashCode()
	{
		return toString().hashCode();
	}

	@Override
	public int compareTo(ResourceLocation other)
	{
		int c = field_110626_a.compareTo(other.field_110626_a);
		return c != 0 ? c : field_110625_b.compareTo(other.field_110625_b);
	}
}
