/*
 * Stand-in for Minecraft 1.12.2 / Forge, written from the mod's calls.
 */
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats
{
	public static final VertexFormat field_181706_f = new VertexFormat();
	public static final VertexFormat field_181711_k = new VertexFormat();
}
