package obfuscated

/**
 * Marker annotation that is kept in source only.
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR
)
/**
 * Source retention means the annotation is absent from compiled output and cannot be read at
 * runtime.
 */
annotation class SourceOnlyAnnotation
