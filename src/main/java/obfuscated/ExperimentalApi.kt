package obfuscated

/**
 * Marker for functions and constructors, kept in class files but not visible through reflection.
 */
@MarkerAnnotation
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@RetentionMarker
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalApi
