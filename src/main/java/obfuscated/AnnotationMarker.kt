/*
 * Declares a documented BINARY-retained annotation for annotation classes, constructors, fields,
 * functions and parameters, and nests two annotations, Primary and Secondary.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.ANNOTATION_CLASS,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER
)
@MetaMarker
@QualifierMarker
@InternalMarker
@MustBeDocumented
annotation class AnnotationMarker {
    /**
     * Primary and Secondary have RUNTIME retention, so reflection can read them, unlike the
     * BINARY-retained outer annotation.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
    @InternalMarker
    annotation class Primary

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
    @InternalMarker
    annotation class Secondary
}
