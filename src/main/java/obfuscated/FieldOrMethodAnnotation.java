/*
 * Marker annotation for fields and methods; with CLASS retention it is kept in class files but
 * cannot be read by reflection at runtime.
 */
package obfuscated;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface FieldOrMethodAnnotation {
}
