/*
 * A source-only annotation for methods, parameters and fields; the compiler discards it, so it
 * never reaches class files.
 */
package obfuscated;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
@Keep2
public @interface ExperimentalMarker4 {
}
