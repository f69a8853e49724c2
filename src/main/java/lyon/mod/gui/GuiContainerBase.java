/*
 * Client screen shared by the mod's containers. It darkens the world, draws slots and items
 * through GuiContainer, then the tooltip of the hovered item. The background is a texture drawn at
 * the screen's top-left at its full size, and the title goes in its corner.
 */
package lyon.mod.gui;

import lyon.mod.utils.Reference;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Draws the background texture and the title of the mod's container screens.
 */
@SideOnly(Side.CLIENT)
public class GuiContainerBase extends GuiContainer
{
	protected ResourceLocation texture;
	protected String title;
	
	public GuiContainerBase(Container container, String textureName, String title)
	{
		super(container);
		// For example, "blast_furnace" resolves to textures/gui/blast_furnace.png in the mod's
		// domain.
		this.texture = new ResourceLocation(Reference.MODID, "textures/gui/" + textureName + ".png");
		this.title = title;
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// Darkening must come before super, which draws the background layer and slots on top; the
		// tooltip comes last so nothing covers it.
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_191948_b(mouseX, mouseY);
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		this.field_146297_k.func_110434_K().func_110577_a(texture);
		// Copies the texture region from (0, 0) of the screen's width and height to the screen's
		// top-left corner.
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		// Coordinates are relative to the screen's top-left corner, as foreground drawing is.
		this.field_146289_q.func_78276_b(title, 8, 6, 4210752);
	}
}
