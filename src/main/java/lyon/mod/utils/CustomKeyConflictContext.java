/*
 * Defines key conflict contexts for Forge key bindings: isActive says when a binding in the
 * context can fire, and conflicts says which other contexts may not share its key. The three
 * contexts other than AOM_UNIVERSAL are active only while Minecraft.func_71410_x().field_71462_r
 * is null. The two mode contexts also need the shared static flag
 * KeyBindingHandler.isODMGearModeActive to be true.
 */
package lyon.mod.utils;

import lyon.mod.utils.handlers.KeyBindingHandler;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.settings.IKeyConflictContext;

public enum CustomKeyConflictContext implements IKeyConflictContext
{
	AOM_UNIVERSAL 
	{
        public boolean isActive() 
        {
            return true;
        }

        public boolean conflicts(IKeyConflictContext other) 
        {
            // Every context except the two mode ones conflicts with this one, this one included.
            return (other != ODMGearModeDefault) && other != ODMGearModeAdvanced;
        }
    },
	ODMGearBase
	{
        public boolean isActive() 
        {
            return Minecraft.func_71410_x().field_71462_r == null;
        }

        public boolean conflicts(IKeyConflictContext other) 
        {
            return other == ODMGearBase || other == ODMGearModeDefault || other == ODMGearModeAdvanced;
        }
    },
	ODMGearModeDefault 
	{
        public boolean isActive() 
        {
            return Minecraft.func_71410_x().field_71462_r == null && KeyBindingHandler.isODMGearModeActive;
        }

        public boolean conflicts(IKeyConflictContext other) 
        {
            return other == ODMGearModeDefault;
        }
    },
	ODMGearModeAdvanced 
	{
        public boolean isActive() 
        {
            return Minecraft.func_71410_x().field_71462_r == null && KeyBindingHandler.isODMGearModeActive;
        }

        public boolean conflicts(IKeyConflictContext other) 
        {
            return other == ODMGearModeAdvanced;
        }
    }
}
