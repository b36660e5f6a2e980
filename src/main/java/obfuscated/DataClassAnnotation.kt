/*
 * Declares a class-only annotation that is kept in the binary but cannot be seen through runtime
 * reflection.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@TypeMarker
annotation class DataClassAnnotation
