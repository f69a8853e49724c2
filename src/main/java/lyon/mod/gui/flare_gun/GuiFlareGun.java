/*
 * Flare gun screen, titled with the held gun's display name.
 */
package lyon.mod.gui.flare_gun;

import lyon.mod.gui.GuiContainerBase;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiFlareGun extends GuiContainerBase
{
	public GuiFlareGun(ContainerFlareGun container)
	{
		super(container, "flare_gun", container.getGun().func_82833_r());
	}
}
