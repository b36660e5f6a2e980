package obfuscated

/**
 * BINARY retention keeps the annotation in class files but not visible through reflection.
 */
@Retention(AnnotationRetention.BINARY)
@RetentionMarker
@TargetMarker
annotation class ClassRetainedMarker
