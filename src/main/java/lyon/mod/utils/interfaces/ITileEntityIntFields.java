package lyon.mod.utils.interfaces;

/**
 * Tile entities whose int values are read and written by index, for GUIs and sync packets.
 */
public interface ITileEntityIntFields
{
	public int getField(int index);
	
	public void setField(int index, int value);
}
