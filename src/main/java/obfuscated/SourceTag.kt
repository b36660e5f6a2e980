/*
 * Annotation for classes and functions, kept in compiled output but invisible to runtime
 * reflection.
 */
package obfuscated

@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
)
@Retention(AnnotationRetention.BINARY)
@ScopeMarker
@TargetMarker
@RetentionMarker
annotation class SourceTag
