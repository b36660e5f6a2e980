/*
 * Annotation for classes, kept in compiled classes but not visible at runtime.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@RetentionMarker
@TypeQualifierMarker
@MetaAnnotation
@TargetMarker
@ClassMarker
annotation class TypeMarker
