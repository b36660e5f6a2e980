/*
 * Function annotation kept in compiled class files but not visible to runtime reflection.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@RetentionMarker
@MetaAnnotation
annotation class MethodAnnotation4
