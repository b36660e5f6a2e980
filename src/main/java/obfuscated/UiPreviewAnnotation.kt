/*
 * Declares a documented annotation for classes, functions, parameters, constructors and
 * annotations, kept in class files but not visible to reflection.
 */
package obfuscated

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.CONSTRUCTOR,
        AnnotationTarget.ANNOTATION_CLASS)
@AnnotationMarker
@RetentionMarker
@TargetMarker
annotation class `UiPreviewAnnotation`
