/*
 * Annotation for classes and functions, recorded in class files but invisible to reflection.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@RetentionMarker
@MetaMarker
@TargetMarker
annotation class MarkerAnnotation
