/*
 * Documented function annotation, stored in binary output but not visible through reflection.
 */
package obfuscated

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@ClassMarker
@RetentionMarker
@NullabilityMarker
annotation class MethodMarkerAnnotation
