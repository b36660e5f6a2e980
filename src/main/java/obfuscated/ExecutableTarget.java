/*
 * Marker annotation with no elements, allowed only on methods and constructors.
 */
package obfuscated;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Target;

@Inherited
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ExecutableTarget {
}
