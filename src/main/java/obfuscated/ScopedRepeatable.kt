/*
 * A source-only, repeatable annotation for classes, functions and constructors.
 */
package obfuscated

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@AnnotationMarker
annotation class ScopedRepeatable
