/*
 * Declares a documented, deprecated annotation that may be applied only to types.
 */
package obfuscated;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE})
@Deprecated
public @interface ApiMarker {}
