/*
 * Documented function and constructor annotation, stored in binaries but hidden from reflection.
 */
package obfuscated

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@RetentionMarker
@AnnotationMarker
@MetaAnnotation
annotation class MethodMarker7()
