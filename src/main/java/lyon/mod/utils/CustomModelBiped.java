/*
 * A ModelBiped whose render override draws only the six listed parts, each at the given scale.
 */
package lyon.mod.utils;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;

public class CustomModelBiped extends ModelBiped 
{
	
    public CustomModelBiped(float modelSize)
    {
    	super(modelSize);
    }
    
    /**
     * The superclass render is not called, and every argument except scale goes unused here.
     */
    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.field_78115_e.func_78785_a(scale);
        this.field_78116_c.func_78785_a(scale);
        this.field_178724_i.func_78785_a(scale);
        this.field_178722_k.func_78785_a(scale);
        this.field_178723_h.func_78785_a(scale);
        this.field_178721_j.func_78785_a(scale);
    }
    
}
