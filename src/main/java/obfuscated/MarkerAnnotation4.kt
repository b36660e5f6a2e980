package obfuscated

/**
 * Marker for classes, fields and functions.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
@MarkerMeta
@ToolingMeta
@ScopeMeta
annotation class MarkerAnnotation4
