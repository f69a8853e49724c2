/*
 * Describes the mod's particle types, each with a name, a numeric id from 30 to 32, a flag for
 * ignoring range and an argument count, and offers lookups by id and by name.
 */
package lyon.mod.utils.enums;

import javax.annotation.Nullable;

public class EnumParticles 
{
	public enum EnumAOMParticleTypes
	{
		FLARE_SMOKE("flare_smoke", 30, false),
		GAS("gas", 31, false),
		BOOST("boost", 32, false);
		
		private final String name;
		private final int id;
		private final boolean ignoreRange;
		private final int argumentCount;
		
		private EnumAOMParticleTypes(String name, int id, boolean ignoreRange, int argumentCount)
		{
			this.name = name;
			this.id = id;
			this.ignoreRange = ignoreRange;
			this.argumentCount = argumentCount;
		}
		
		/**
		 * The three-argument form sets the argument count to 0, which every current constant uses.
		 */
		private EnumAOMParticleTypes(String name, int id, boolean ignoreRange)
		{
			this(name, id, ignoreRange, 0);
		}
		
		public String getParticleName()
		{
			return this.name;
		}
		
		public int getParticleID()
		{
			return this.id;
		}
		
		public boolean getIgnoreRange()
		{
			return this.ignoreRange;
		}
		
		public int getArgumentCount()
		{
			return this.argumentCount;
		}
		
		@Nullable
		public static EnumAOMParticleTypes getParticleFromID(int id)
		{
			return values()[id];
		}
		
		@Nullable
		public static EnumAOMParticleTypes getParticleByName(String name)
		{
			// Searches linearly and compares names with equals; when nothing matches, a null name
			// included, the result is null.
			for(int i = 0; i < values().length; i++) {if(values()[i].getParticleName().equals(name)) {return values()[i];}}
			
			return null;
		}
	}
}
