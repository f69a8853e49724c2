/*
 * Iceburst canister screen, titled with the held canister's display name.
 */
package lyon.mod.gui.iceburst_canister;

import lyon.mod.gui.GuiContainerBase;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiIceburstCanister extends GuiContainerBase
{
	public GuiIceburstCanister(ContainerIceburstCanister container)
	{
		super(container, "iceburst_canister", container.getCanister().func_82833_r());
	}
}
