/*
 * Annotation with no elements, kept in class files but not readable by reflection at runtime.
 */
package obfuscated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
@MetaMarker
public @interface RuntimeHintAnnotation {
}
