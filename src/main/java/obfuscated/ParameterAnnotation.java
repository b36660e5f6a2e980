/*
 * Annotation marked with @InjectQualifier, usable on parameters, methods and fields, with default
 * CLASS retention.
 */
package obfuscated;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@InjectQualifier
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface ParameterAnnotation {
}
