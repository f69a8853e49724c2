/*
 * Marker annotation for fields, kept at runtime so reflection can find it; AOMConfig puts it on
 * two options.
 */
package lyon.mod.utils.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SyncToClient {}
