/*
 * Marker annotation kept in class files but not visible through reflection.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.TYPE)
@TypeUseMarker
@RetentionMarker
@MetaAnnotation
annotation class MethodTypeUseAnnotation
