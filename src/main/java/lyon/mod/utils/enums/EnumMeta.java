package lyon.mod.utils.enums;

public class EnumMeta
{
	/**
	 * Shared by the enums whose constants are the metadata variants of one item; the id is the
	 * metadata, the name the variant's suffix.
	 */
	public static interface IMetaType
	{
		public int getID();
		
		public String getName();
	}
	
	public static enum FlareTypes implements IMetaType
	{
		EMPTY(0, "empty"),
		RED(1, "red"),
		GREEN(2, "green"),
		BLACK(3, "black");
		
		private int ID;
		private String name;
		
		private FlareTypes(int ID, String name)
		{
			this.ID = ID;
			this.name = name;
		}
		
		@Override
		public int getID()
		{
			return this.ID;
		}
		
		@Override
		public String getName()
		{
			return this.name;
		}
	}
	
	public static enum SyringeTypes implements IMetaType
	{
		EMPTY(0, "empty"),
		TITAN(1, "titan");
		
		private int ID;
		private String name;
		
		private SyringeTypes(int ID, String name)
		{
			this.ID = ID;
			this.name = name;
		}
		
		@Override
		public int getID()
		{
			return this.ID;
		}
		
		@Override
		public String getName()
		{
			return this.name;
		}
	}
	
	/**
	 * The rifle's "State" counts up one per tick from LOADINGSTART to LOADED, so the gap between
	 * the two ids is the reload time in ticks.
	 */
	public static enum RifleStates implements IMetaType
	{
		EMPTY(0, "empty"),
		LOADINGSTART(1, "loading"),
		LOADED(21, "loaded");
		
		private int ID;
		private String name;
		
		private RifleStates(int ID, String name)
		{
			this.ID = ID;
			this.name = name;
		}
		
		@Override
		public int getID()
		{
			return this.ID;
		}
		
		@Override
		public String getName()
		{
			return this.name;
		}
	}
}
