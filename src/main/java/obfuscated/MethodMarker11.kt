/*
 * Marker annotation for functions that is kept in class files but is not visible through
 * reflection.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarker11
