/*
 * Memberless, documented annotation carrying MetaMarker, retained at runtime so reflection can see
 * it.
 */
package obfuscated;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@MetaMarker
public @interface RuntimeMarker2 {
}
