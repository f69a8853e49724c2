package lyon.mod.gui.tabbed_survival.tabs;

/**
 * A tab of the tabbed survival inventory; only the slots of the active tab are shown and used.
 */
public class SurvivalTab
{
	private final String label;
	private boolean isActive;
	
	public SurvivalTab(String label)
	{
		this.label = label;
	}
	
	public String getLabel()
	{
		return label;
	}
	
	public boolean isActive()
	{
		return isActive;
	}
	
	public void setActive(boolean isActive)
	{
		this.isActive = isActive;
	}
}
