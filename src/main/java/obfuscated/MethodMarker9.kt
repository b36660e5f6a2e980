/*
 * Declares a function annotation kept in compiled binaries but not visible through reflection.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarker9
