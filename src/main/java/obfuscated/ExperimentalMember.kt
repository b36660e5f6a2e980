package obfuscated

/**
 * Marker for fields and functions, kept in class files but not visible through reflection.
 */
@MarkerAnnotation
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@RetentionMarker
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMember
