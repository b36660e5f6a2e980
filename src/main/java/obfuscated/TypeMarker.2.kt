package obfuscated

/**
 * Recorded in class files but not visible to reflection; applies only to classes.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@RetentionMarker
@MetaAnnotation
@TargetMarker
@ClassMarker
annotation class TypeMarker
