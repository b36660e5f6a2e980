/*
 * Documented marker for functions, kept in class files but invisible to runtime reflection.
 */
package obfuscated

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@AnnotatedMarker
@MarkerGroup
@MarkerKind
annotation class DocumentedFunctionMarker
