package obfuscated

/**
 * Marker for classes and functions, kept in the class files but not at runtime.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class RetentionAnnotation
