/*
 * Declares a documented marker annotation, kept in class files but not visible to reflection.
 */
package obfuscated

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@ApiMarker
@StabilityMarker
@VisibilityMarker
@UsageMarker
annotation class MarkerAnnotation7
