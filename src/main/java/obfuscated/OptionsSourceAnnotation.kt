/*
 * Declares a function and constructor annotation that the compiler discards, so it exists only in
 * source.
 */
package obfuscated

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class OptionsSourceAnnotation
