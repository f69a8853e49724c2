package lyon.mod.blocks.air_light;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

/**
 * Removes its light block on the first server tick that follows a tick without a refresh: the
 * held lamp calls setFirstTick(true) each tick it points here.
 */
public class TileEntityAirLight extends TileEntity implements ITickable
{
	private boolean firstTick = true;
	
	public void setFirstTick(boolean firstTick)
	{
		this.firstTick = firstTick;
	}
	
	@Override
	public void func_73660_a()
	{
		if(!field_145850_b.field_72995_K)
		{
			if(firstTick)
			{
				firstTick = false;
			}
			else
			{
				field_145850_b.func_175698_g(field_174879_c);
			}
		}
	}
}
