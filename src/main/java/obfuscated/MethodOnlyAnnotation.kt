/*
 * Declares a marker annotation, kept at runtime, that may be placed only on functions and
 * constructors.
 */
package obfuscated

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@AnnotationMarker
@ExecutableMarker
annotation class MethodOnlyAnnotation
