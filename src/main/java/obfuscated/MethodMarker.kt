/*
 * Function annotation kept in class files but not visible through reflection.
 */
package obfuscated

@Target(
  AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.BINARY)
@RetentionMarker
@MetaMarker
annotation class MethodMarker
