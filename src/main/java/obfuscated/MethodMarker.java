/*
 * Annotation for methods, recorded in class files but not visible through reflection at runtime,
 * and itself marked with MetaMarker.
 */
package obfuscated;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@MetaMarker
public @interface MethodMarker {
}
