/*
 * Groups three unrelated enums: titan body parts with a name and id, projectile types with an id
 * and a parameter count, and special equipment slots with an index.
 */
package lyon.mod.utils.enums;

public class EnumEntitys
{
	public static enum EntityTitanParts
	{
		HEAD("head", 0),
		;
		
		private int ID;
		private String name;

		private EntityTitanParts(String name, int ID)
		{
			this.ID = ID;
			this.name = name;
		}

		public String getName()
		{
			return this.name;
		}

		public int getID()
		{
			return this.ID;
		}

		/**
		 * Returns the lowercase name given here instead of the constant's name.
		 */
		@Override
		public String toString() { return this.getName();}
	}
	
	public static enum Projectiles
	{
		FLARE(0, 2),
		BULLET(1, 1),
		HIGH_EXPLOSIVE_SHELL(2, 0),
		GRAPESHOT(3, 0),
		HOOK(4, 1);

		private int ID, paramSize;

		private Projectiles(int ID, int paramSize)
		{
			this.ID = ID;
			this.paramSize = paramSize;
		}

		public int getID()
		{
			return this.ID;
		}
		
		public int getParamSize()
		{
			return this.paramSize;
		}

		public static Projectiles getByID(int ID)
		{
			// The bounds check relies on each id being equal to the constant's position, 0 to 4;
			// an id out of that range returns null without a scan.
			if(ID < 0 || ID >= Projectiles.values().length)
			{
				return null;
			}
			
			for(int i = 0; i < Projectiles.values().length; i++)
			{
				if(Projectiles.values()[i].getID() == ID) { return Projectiles.values()[i];}
			}
			
			return null;
		}
	}
	
	public static enum SpecialEquipmentSlot
	{
		BELT(0),
		ODM_GEAR(1);
		
		private int slot;
		
		private SpecialEquipmentSlot(int slot)
		{
			this.slot = slot;
		}
		
		public int getSlot()
		{
			return this.slot;
		}
		
		public static SpecialEquipmentSlot getSlotByID(int slot)
		{
			// Returns null for an index that matches no slot, such as 2.
			for(SpecialEquipmentSlot s : SpecialEquipmentSlot.values()) {if(s.getSlot() == slot) { return s; }}
			
			return null;
		}
	}
}
