package obfuscated

/**
 * Marks a constructor parameter or property that never holds null.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class NonNullAnnotation
