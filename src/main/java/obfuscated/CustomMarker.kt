/*
 * Repeatable marker annotation, kept at runtime, for classes and functions, and itself annotated
 * with OnConstructor.
 */
package obfuscated

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@OnConstructor
@Repeatable
annotation class CustomMarker
