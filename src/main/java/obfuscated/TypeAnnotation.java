/*
 * Marker annotation for types and type uses. It is kept in class files but cannot be seen through
 * reflection at runtime, and it appears in generated docs.
 */
package obfuscated;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.TYPE_USE})
public @interface TypeAnnotation {
}
