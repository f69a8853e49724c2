/*
 * Builds the container for a GUI id on the server. On the client it wraps that same container in
 * its matching screen, so both sides build the container the same way. Block GUIs need a tile
 * entity of the expected type at x, y, z, and item GUIs need the item in one of the player's
 * hands. A failed check or an unknown id returns null, and then no GUI opens.
 */
package lyon.mod.utils.handlers;

import lyon.mod.blocks.blast_furnace.TileEntityBlastFurnace;
import lyon.mod.blocks.vaporator.TileEntityVaporator;
import lyon.mod.gui.blast_furnace.ContainerBlastFurnace;
import lyon.mod.gui.blast_furnace.GuiBlastFurnace;
import lyon.mod.gui.flare_gun.ContainerFlareGun;
import lyon.mod.gui.flare_gun.GuiFlareGun;
import lyon.mod.gui.iceburst_canister.ContainerIceburstCanister;
import lyon.mod.gui.iceburst_canister.GuiIceburstCanister;
import lyon.mod.gui.vaporator.ContainerVaporator;
import lyon.mod.gui.vaporator.GuiVaporator;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.Reference;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * Opens the mod's containers on the server and their screens on the client, by the GUI ids in
 * Reference. Blocks' GUIs find their tile entity at x, y, z; items' GUIs use the held item.
 */
public class GuiHandler implements IGuiHandler
{
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		// The lookup runs for every id, item GUIs included. A missing tile entity is null, which
		// fails every instanceof check below.
		TileEntity tileentity = world.func_175625_s(new BlockPos(x, y, z));
		switch (ID)
		{
			case Reference.GUI_BLAST_FURNACE:
				return tileentity instanceof TileEntityBlastFurnace ? new ContainerBlastFurnace(player.field_71071_by, (TileEntityBlastFurnace) tileentity) : null;
			case Reference.GUI_FLARE_GUN:
				// The hand goes to the container so that it works on the stack in that hand.
				EnumHand gunHand = getHandHolding(player, ItemInit.FLARE_GUN);
				return gunHand != null ? new ContainerFlareGun(player, gunHand) : null;
			case Reference.GUI_VAPORATOR:
				return tileentity instanceof TileEntityVaporator ? new ContainerVaporator(player.field_71071_by, (TileEntityVaporator) tileentity) : null;
			case Reference.GUI_ICEBURST_CONTAINER:
				EnumHand canisterHand = getHandHolding(player, ItemInit.ICEBURST_CANISTER);
				return canisterHand != null ? new ContainerIceburstCanister(player, canisterHand) : null;
			default:
				return null;
		}
	}
	
	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		// The server method is reused here, and the container's type picks the screen; a null
		// container matches no type, so the result is null.
		Object container = getServerGuiElement(ID, player, world, x, y, z);
		if (container instanceof ContainerBlastFurnace) return new GuiBlastFurnace((ContainerBlastFurnace) container);
		if (container instanceof ContainerFlareGun) return new GuiFlareGun((ContainerFlareGun) container);
		if (container instanceof ContainerVaporator) return new GuiVaporator((ContainerVaporator) container);
		if (container instanceof ContainerIceburstCanister) return new GuiIceburstCanister((ContainerIceburstCanister) container);
		return null;
	}
	
	/**
	 * The main hand first, as the item is used from it first; null when neither hand holds the item.
	 */
	private static EnumHand getHandHolding(EntityPlayer player, Item item)
	{
		if (player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b() == item) return EnumHand.MAIN_HAND;
		if (player.func_184586_b(EnumHand.OFF_HAND).func_77973_b() == item) return EnumHand.OFF_HAND;
		return null;
	}
}
