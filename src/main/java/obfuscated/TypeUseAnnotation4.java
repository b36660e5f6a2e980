/*
 * Declares an element-free annotation for type uses. It is documented and kept at runtime, so
 * reflection can read it.
 */
package obfuscated;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

 @Documented
 @Retention(RetentionPolicy.RUNTIME)
 @Target(ElementType.TYPE_USE)
public @interface TypeUseAnnotation4 {}
