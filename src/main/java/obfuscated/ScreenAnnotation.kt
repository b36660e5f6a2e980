/*
 * Marker for classes, fields and functions, kept in class files but not at runtime.
 */
package obfuscated

@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
)
@Retention(AnnotationRetention.BINARY)
@RetentionMarker
@MetaAnnotation
@MarkerC
annotation class ScreenAnnotation()
