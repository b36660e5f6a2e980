/*
 * Deprecated marker annotation that is kept only in source and cannot be seen through reflection
 * at run time.
 */
package obfuscated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
@Retention(RetentionPolicy.SOURCE)
public @interface SourceOnlyMarker {
}
