package obfuscated

/**
 * Documented marker for classes and annotation classes.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class ExperimentalMarker6
