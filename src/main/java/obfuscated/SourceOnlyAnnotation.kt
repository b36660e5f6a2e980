package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Source-only annotation for classes, functions and constructors.
 * Marker annotation that is kept in source only.
 * Source retention means the annotation is absent from compiled output and cannot be read at
 * runtime.
 */
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class SourceOnlyAnnotation
