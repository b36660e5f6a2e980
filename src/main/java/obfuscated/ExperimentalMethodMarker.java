/*
 * An annotation that may be placed only on methods and on other annotation types.
 */
package obfuscated;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.ANNOTATION_TYPE})
public @interface ExperimentalMethodMarker {
}
