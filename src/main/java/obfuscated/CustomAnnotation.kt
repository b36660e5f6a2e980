/*
 * Declares a function-only annotation whose ignoreOverrideAttempts flag defaults to false.
 */
package obfuscated

@Target(AnnotationTarget.FUNCTION)
@AnnotationMarker
@MetaMarker
annotation class CustomAnnotation(val ignoreOverrideAttempts: Boolean = false)
