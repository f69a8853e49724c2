package lyon.mod.utils.enums;

public class EnumMain
{
	/**
	 * Which of the two hooks (or both) an action is meant for.
	 */
	public static enum EnumHands
	{
		LEFT(0),
		RIGHT(1),
		BOTH(2);
		
		private int ID;
		
		private EnumHands(int ID)
		{
			this.ID = ID;
		}
		
		public int getID()
		{
			return this.ID;
		}
		
		/**
		 * Returns null for an unknown id.
		 */
		public static EnumHands getHandByID(int ID)
		{
			for(EnumHands h : EnumHands.values()) { if(h.getID() == ID) { return h; } }
			
			return null;
		}
	}
}
