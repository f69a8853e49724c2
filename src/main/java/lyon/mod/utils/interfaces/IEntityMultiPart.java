package lyon.mod.utils.interfaces;

import lyon.mod.entity.entity_part.EntityPart;

import net.minecraft.util.DamageSource;

/**
 * Entities built from EntityParts; a part forwards the damage it takes to its parent.
 */
public interface IEntityMultiPart
{
	public void attackEntityFromPart(EntityPart part, DamageSource source, float damage);
	
	public void render(float partialTicks);
}
