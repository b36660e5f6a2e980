/*
 * Function annotation kept in compiled binaries but not visible through reflection.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.FUNCTION])
@RetentionMarker
@MetaAnnotation
annotation class MethodMarker10
