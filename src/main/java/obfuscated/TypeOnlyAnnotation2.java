/*
 * Marker annotation with no elements, allowed only on type declarations.
 */
package obfuscated;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface TypeOnlyAnnotation2 {
}
