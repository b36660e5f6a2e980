/*
 * Opt-in requirement annotation for classes, fields and functions, retained in compiled binaries.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@RequiresOptIn
annotation class ApiMarker4
