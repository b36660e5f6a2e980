/*
 * Annotation for classes, functions, parameters, constructors and annotation classes, stored in
 * class files but not visible to reflection.
 */
package obfuscated

@QualifierMarker
@Target(
        AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.ANNOTATION_CLASS
)
@Retention(AnnotationRetention.BINARY)
@MetaAnnotation
@RetentionMarker
@MustBeDocumented
annotation class TypeUseMarker4
