/*
 * Annotation for type declarations only; it is recorded in class files but cannot be read through
 * reflection at runtime.
 */
package obfuscated;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@interface TypeOnlyAnnotation {
}
