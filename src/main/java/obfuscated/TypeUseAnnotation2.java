/*
 * Annotation without members, applicable to types, recorded in class files but not kept for
 * runtime reflection.
 */
package obfuscated;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface TypeUseAnnotation2 {
}
