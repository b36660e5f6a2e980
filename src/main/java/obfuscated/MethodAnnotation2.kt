/*
 * Declares a function-only annotation that is kept in class files but cannot be seen through
 * runtime reflection.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@TargetMarker
public annotation class MethodAnnotation2
