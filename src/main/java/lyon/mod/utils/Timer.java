package lyon.mod.utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Runs a task once delay updates have passed after startTimer. A CUSTOM timer is updated by its
 * owner; a WORLD_TICK timer updates itself at the end of every server tick while it runs.
 */
public class Timer
{
	private static final List<Timer> WORLD_TICK_TIMERS = new ArrayList<Timer>();
	
	static
	{
		MinecraftForge.EVENT_BUS.register(Timer.class);
	}
	
	private final UpdateTypes type;
	private final int delay;
	private final boolean repeat;
	private final Runnable task;
	private int time = 0;
	private boolean isRunning = false;
	
	public Timer(UpdateTypes type, int delay, boolean repeat, Runnable task)
	{
		this.type = type;
		this.delay = delay;
		this.repeat = repeat;
		this.task = task;
	}
	
	/**
	 * (Re)starts counting from 0.
	 */
	public void startTimer()
	{
		time = 0;
		isRunning = true;
		if(type == UpdateTypes.WORLD_TICK && !WORLD_TICK_TIMERS.contains(this))
		{
			WORLD_TICK_TIMERS.add(this);
		}
	}
	
	/**
	 * Counts one step; when delay is reached the task runs, and the timer stops unless it repeats.
	 */
	public void update()
	{
		if(isRunning && ++time >= delay)
		{
			if(repeat)
			{
				time = 0;
			}
			else
			{
				isRunning = false;
				WORLD_TICK_TIMERS.remove(this);
			}
			task.run();
		}
	}
	
	public int getDelay()
	{
		return delay;
	}
	
	public int getTime()
	{
		return time;
	}
	
	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event)
	{
		if(event.phase == TickEvent.Phase.END)
		{
			// A copy, since finished timers leave the list and tasks may start new ones.
			for(Timer t : new ArrayList<Timer>(WORLD_TICK_TIMERS))
			{
				t.update();
			}
		}
	}
	
	public static enum UpdateTypes
	{
		WORLD_TICK,
		CUSTOM;
	}
}
