/*
 * Annotation for annotation classes, kept in binary output, that nests a two-level Severity enum.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@RetentionMarker
@ReleaseMarker
@MetaAnnotation
annotation class DiagnosticAnnotation {
    enum class Severity {
        WARNING,
        ERROR
    }
}
