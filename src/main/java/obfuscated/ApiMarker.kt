/*
 * Annotation for classes and functions, kept in compiled output but not visible to reflection at
 * runtime.
 */
package obfuscated

@MetaAnnotation
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class ApiMarker
