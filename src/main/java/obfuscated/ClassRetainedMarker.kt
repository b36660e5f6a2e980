package obfuscated

/**
 * BINARY retention keeps the annotation in class files but not visible through reflection.
 * Binary retention keeps it in class files but hides it from reflection.
 */
@RetentionMarker
@MarkerAnnotation
@Retention(AnnotationRetention.BINARY)
@TargetMarker
@MetaMarker
@ApiMarker
annotation class ClassRetainedMarker
